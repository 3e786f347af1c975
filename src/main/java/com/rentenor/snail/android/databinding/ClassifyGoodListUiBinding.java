/*
 * Inflates or wraps the classify_good_list_ui layout and exposes its title bar, ivNodata image,
 * RecyclerView and SmartRefreshLayout as typed fields. The title bar is an included layout, so
 * bind finds its container and hands it to BaseTitleUiBinding.bind, nesting that binding as the
 * included field. The outer root must be a LinearLayout.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ClassifyGoodListUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding over the included title bar. Its views are reached as
   * included.tvTitle and so on, not as fields of this class.
   */
  @NonNull
  public final BaseTitleUiBinding included;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ClassifyGoodListUiBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleUiBinding included, @NonNull ImageView ivNodata,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.included = included;
    this.ivNodata = ivNodata;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyGoodListUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifyGoodListUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent for layout params but added only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.classify_good_list_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyGoodListUiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // This runs the title binding's own checks right away. A view missing inside the included
      // bar throws from that nested bind, naming its own id, before ivNodata here is looked up.
      // The included view must also be a LinearLayout to pass its cast.
      BaseTitleUiBinding binding_included = BaseTitleUiBinding.bind(included);

      id = R.id.ivNodata;
      ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new ClassifyGoodListUiBinding((LinearLayout) rootView, binding_included, ivNodata,
          recyclerView, smartRefresh);
    }
    // id still holds the resource id whose lookup returned null. For example, if only smartRefresh
    // is absent, the message names the smartRefresh id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
