/*
 * Wraps the real-name authentication dialog layout so code reaches its cancel icon and commit text
 * as fields. inflate builds the layout and calls bind. bind requires both children and throws on
 * the first one missing, then stores them with the root in an immutable binding.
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

public final class DialogRealnameAuthenticatuonBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind assumes the inflated root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvCommit;

  private DialogRealnameAuthenticatuonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealnameAuthenticatuonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealnameAuthenticatuonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the addView below so this call returns the inflated root, not the
    // parent. A null parent is only valid when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_realname_authenticatuon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealnameAuthenticatuonBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it identifies ivCancel or tvCommit, whichever is
    // checked first and found missing.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogRealnameAuthenticatuonBinding((LinearLayout) rootView, ivCancel, tvCommit);
    }
    // Builds the exception text from the resource name of the missing ID, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
