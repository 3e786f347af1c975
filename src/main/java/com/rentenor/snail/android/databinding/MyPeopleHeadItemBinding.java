/*
 * Binds the my_people_head_item layout, a RelativeLayout root with one image child. Only ivHead is
 * looked up by id. reParent is the root itself, so getRoot and reParent return the same object.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class MyPeopleHeadItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout reParent;

  private MyPeopleHeadItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull RelativeLayout reParent) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.reParent = reParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPeopleHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPeopleHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and attachment, when asked for, happens through
    // addView so that bind gets the root.
    View root = inflater.inflate(R.layout.my_people_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPeopleHeadItemBinding bind(@NonNull View rootView) {
    // Holds the id being checked so the code after the block can name it, and only the ivHead
    // lookup can cause the break.
    int id;
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so the root is taken directly as reParent. No
      // null check is needed because it is the method's own argument.
      RelativeLayout reParent = (RelativeLayout) rootView;

      // A root that is not a RelativeLayout throws ClassCastException here, after ivHead was
      // found.
      return new MyPeopleHeadItemBinding((RelativeLayout) rootView, ivHead, reParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
