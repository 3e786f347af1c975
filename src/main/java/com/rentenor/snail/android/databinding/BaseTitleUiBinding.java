/*
 * Inflates or wraps the base_title_ui layout and holds typed references to its back icon, two
 * title texts, a height view and its LinearLayout root. Both inflate overloads end in bind, which
 * is the only caller of the private constructor, so every instance has passed the same null
 * checks.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

/**
 * 通用标题类布局
 */
public final class BaseTitleUiBinding implements ViewBinding {
  /**
   * This is the same LinearLayout object as llParent, because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHeight;

  private BaseTitleUiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llParent, @NonNull TextView tvRightTitle, @NonNull TextView tvTitle,
      @NonNull View viewHeight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llParent = llParent;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. If attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.base_title_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleUiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id at the first view
    // that was not found, and the error below names that view.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root itself fills this role, so it is cast rather than searched, since
      // findChildViewById looks only among descendants. A root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tvRightTitle;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      return new BaseTitleUiBinding((LinearLayout) rootView, ivBack, llParent, tvRightTitle, tvTitle,
          viewHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
