/*
 * Binds adapter_classify_left, a LinearLayout holding a plain View named iv and a TextView title.
 * inflate builds the tree and passes it to bind, which looks up iv and tvTitle as children.
 * llParent is taken from the root itself, so llParent and getRoot() refer to the same object.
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

public final class AdapterClassifyLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class with this id, and callers must cast for
   * anything beyond View methods.
   */
  @NonNull
  public final View iv;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvTitle;

  private AdapterClassifyLeftBinding(@NonNull LinearLayout rootView, @NonNull View iv,
      @NonNull LinearLayout llParent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.llParent = llParent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClassifyLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClassifyLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_classify_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClassifyLeftBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If both iv and tvTitle are absent, iv is reported, since its break comes first.
    missingId: {
      id = R.id.iv;
      View iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // llParent is taken from the root instead of being searched, so it needs no null check and
      // can never be the reported missing view; a root that is not a LinearLayout throws
      // ClassCastException here, before tvTitle is checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // llParent and rootView are the same object, so the constructor stores one view in two
      // fields.
      return new AdapterClassifyLeftBinding((LinearLayout) rootView, iv, llParent, tvTitle);
    }
    // Turns the id of the failed lookup into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
