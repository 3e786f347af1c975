/*
 * Binds the forgotten-password page's LinearLayout root to its close ImageView and its spacer
 * view. inflate inflates the page and passes the root to bind. bind checks both children in field
 * order and throws, naming the first one it cannot find.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

/**
 * Binds the ui_forget_pwd layout: the forgotten-password page with its status-bar spacer and close
 * button.
 */
public final class UiForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * This field is typed as a plain View, so any widget with this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View viewHeight;

  private UiForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull View viewHeight) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_forget_pwd, parent, false);
    // The view is inflated unattached and then added by hand, so attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiForgetPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // The cast requires the page root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new UiForgetPwdBinding((LinearLayout) rootView, ivCancel, viewHeight);
    }
    // If ivCancel is absent, the viewHeight lookup never runs, so the message names ivCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
