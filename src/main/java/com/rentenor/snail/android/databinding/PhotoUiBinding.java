/*
 * Gives typed access to the views of the photo_ui layout. Both inflate overloads create the view
 * tree and hand its root to bind. bind looks up each required child in a fixed order and wraps the
 * included view in its own BaseTitleUiBinding before building the holder. A missing child ends in
 * a NullPointerException naming that id, so a caller never receives a partly filled binding.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class PhotoUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTitleUiBinding included;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvSavePhoto;

  private PhotoUiBinding(@NonNull RelativeLayout rootView, @NonNull BaseTitleUiBinding included,
      @NonNull ImageView ivHead, @NonNull TextView tvSavePhoto) {
    this.rootView = rootView;
    this.included = included;
    this.ivHead = ivHead;
    this.tvSavePhoto = tvSavePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout params. Attaching is left
    // to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoUiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      BaseTitleUiBinding binding_included = BaseTitleUiBinding.bind(included);

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvSavePhoto;
      TextView tvSavePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePhoto == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new PhotoUiBinding((RelativeLayout) rootView, binding_included, ivHead, tvSavePhoto);
    }
    // Only the first missing id in check order is reported. If ivHead and tvSavePhoto are both
    // absent, id still holds R.id.ivHead, and the message ends with a name of the form
    // package:id/ivHead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
