/*
 * Binds the sign-success dialog layout's commit text and its tvaa text view to fields. inflate
 * builds the layout and passes its root to bind. bind requires both IDs and throws on the first
 * one absent before creating the binding.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class DialogSignSuccessBinding implements ViewBinding {
  /**
   * The LinearLayout root given to bind; getRoot returns it for use as the dialog content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvaa;

  private DialogSignSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCommit,
      @NonNull TextView tvaa) {
    this.rootView = rootView;
    this.tvCommit = tvCommit;
    this.tvaa = tvaa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call yields the root; attaching happens via addView,
    // which requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessBinding bind(@NonNull View rootView) {
    // Set to each ID before its lookup, so on failure it names tvCommit or tvaa.
    int id;
    missingId: {
      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Checked after tvCommit, so it is reported only when tvCommit exists.
      id = R.id.tvaa;
      TextView tvaa = ViewBindings.findChildViewById(rootView, id);
      if (tvaa == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here despite both children being found.
      return new DialogSignSuccessBinding((LinearLayout) rootView, tvCommit, tvaa);
    }
    // For example, if tvaa is missing, the message ends in id/tvaa.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
