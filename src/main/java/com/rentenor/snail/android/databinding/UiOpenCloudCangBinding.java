/*
 * Binds a layout whose root is a RelativeLayout and that holds two required children. One child is
 * an included title section that is itself wrapped in a BaseTitleUiBinding. The other is a
 * TextView. Both inflate overloads hand the new root to bind, and bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class UiOpenCloudCangBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The included section, exposed as its own binding. Its children are reached through this object
   * and not as fields here.
   */
  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final TextView tvCommit;

  private UiOpenCloudCangBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleUiBinding include, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.include = include;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiOpenCloudCangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiOpenCloudCangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_open_cloud_cang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiOpenCloudCangBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built before tvCommit is looked up. Any exception raised by
      // BaseTitleUiBinding.bind therefore surfaces before a missing tvCommit could be reported.
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a RelativeLayout throws ClassCastException
      // after both lookups have passed.
      return new UiOpenCloudCangBinding((RelativeLayout) rootView, binding_include, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
