/*
 * Wraps the image_item_view layout, whose root is itself a RoundImageView, so bind does no child
 * lookups and the same view serves as both getRoot and ivHead.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentenor.snail.android.R;
import com.rentenor.snail.android.custom_view.RoundImageView;

public final class ImageItemViewBinding implements ViewBinding {
  @NonNull
  private final RoundImageView rootView;

  @NonNull
  public final RoundImageView ivHead;

  private ImageItemViewBinding(@NonNull RoundImageView rootView, @NonNull RoundImageView ivHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and the view is attached to it by addView below
    // only when that is requested.
    View root = inflater.inflate(R.layout.image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemViewBinding bind(@NonNull View rootView) {
    // Casting null does not fail, so without this check the casts below would pass null through
    // and the binding would hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivHead is the root object itself, not a child, and a root of any other type throws
    // ClassCastException here.
    RoundImageView ivHead = (RoundImageView) rootView;

    return new ImageItemViewBinding((RoundImageView) rootView, ivHead);
  }
}
