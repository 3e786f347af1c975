/*
 * Links the adapter_course_item layout to typed fields for a row's cover, title and visit count.
 * inflate creates the layout and hands its root to bind. bind finds ivHead, tvTitle and tvVisitNum
 * by id under that root, in that order. Any absent id stops binding with a NullPointerException
 * that carries the id's resource name. Because of this, every field of a returned binding is
 * non-null.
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
 * Binds the adapter_course_item layout: one academy course row with a cover, a title and a visit count.
 */
public final class AdapterCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisitNum;

  private AdapterCourseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvTitle, @NonNull TextView tvVisitNum) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvTitle = tvTitle;
    this.tvVisitNum = tvVisitNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so layout_ attributes on its XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true the root is
    // added afterwards, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCourseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so leaving this block by break keeps the id that was not found
    // for the error message.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVisitNum;
      TextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNum == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another view type fails here with
      // ClassCastException.
      return new AdapterCourseItemBinding((LinearLayout) rootView, ivHead, tvTitle, tvVisitNum);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
