/*
 * Binds the notice_ui layout: a nested BaseTitleUiBinding under id include, ivNodata, a
 * RecyclerView and a SmartRefreshLayout. inflate inflates the layout unattached, optionally adds
 * the root to parent afterwards, then calls bind. bind checks the views in declaration order and
 * stops at the first missing one. The instance is built only after all four lookups succeed, with
 * the root cast to LinearLayout.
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

public final class NoticeUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private NoticeUiBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleUiBinding include,
      @NonNull ImageView ivNodata, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.include = include;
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
  public static NoticeUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated layout root instead of parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.notice_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeUiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // include is confirmed non-null before BaseTitleUiBinding.bind runs on it, and that call
      // happens before the remaining three views are checked.
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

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

      return new NoticeUiBinding((LinearLayout) rootView, binding_include, ivNodata, recyclerView,
          smartRefresh);
    }
    // Reached only through a break; getResourceName turns the int id into a readable
    // package:type/entry name for the message. For example, if only smartRefresh is missing, id is
    // R.id.smartRefresh here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
