/*
 * Binds the set_user_nick layout: a LinearLayout root with an edit field, a nested title bar, a
 * delete image and two text views. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up the five required children and builds an unchanging binding from them.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class SetUserNickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final BaseTitleUiBinding included;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvLabelContent;

  @NonNull
  public final TextView tvMax;

  private SetUserNickBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull BaseTitleUiBinding included, @NonNull ImageView ivDelete,
      @NonNull TextView tvLabelContent, @NonNull TextView tvMax) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.included = included;
    this.ivDelete = ivDelete;
    this.tvLabelContent = tvLabelContent;
    this.tvMax = tvMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetUserNickBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetUserNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only on request, so a null parent is
    // valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.set_user_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetUserNickBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order starting with etContent, so the thrown message names the earliest
    // missing view in that order.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included title view becomes its own binding right away, and only that binding is kept,
      // not the raw view.
      BaseTitleUiBinding binding_included = BaseTitleUiBinding.bind(included);

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvLabelContent;
      TextView tvLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContent == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new SetUserNickBinding((LinearLayout) rootView, etContent, binding_included, ivDelete,
          tvLabelContent, tvMax);
    }
    // Reached only after a break, with id still holding the resource id of the failed lookup; it
    // is turned into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
