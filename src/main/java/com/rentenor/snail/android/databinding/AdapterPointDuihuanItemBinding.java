/*
 * Wraps the inflated adapter_point_duihuan_item layout, whose root is a LinearLayout, and holds a
 * rounded image and six text views found beneath that root. Callers can inflate, which creates the
 * view tree and hands it to bind, or they can call bind directly on a tree inflated elsewhere.
 * Both paths end in the private constructor, so after a successful bind every field is set once
 * and is non-null. If a required child is absent, construction stops with an exception that names
 * that child.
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
import com.rentenor.snail.android.custom_view.RoundImageView;

public final class AdapterPointDuihuanItemBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the root to that type, and getRoot returns this same
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvone;

  @NonNull
  public final TextView tvthree;

  @NonNull
  public final TextView tvtwo;

  private AdapterPointDuihuanItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivHead, @NonNull TextView tvCommit, @NonNull TextView tvNum,
      @NonNull TextView tvTitle, @NonNull TextView tvone, @NonNull TextView tvthree,
      @NonNull TextView tvtwo) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvCommit = tvCommit;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvone = tvone;
    this.tvthree = tvthree;
    this.tvtwo = tvtwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPointDuihuanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPointDuihuanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the inflated root itself, which bind needs; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.adapter_point_duihuan_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPointDuihuanItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivHead;
      // Children are looked up in field order, so the first absent one decides the message: if
      // tvNum and tvTitle were both missing, only tvNum would be named.
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvone;
      TextView tvone = ViewBindings.findChildViewById(rootView, id);
      if (tvone == null) {
        break missingId;
      }

      id = R.id.tvthree;
      TextView tvthree = ViewBindings.findChildViewById(rootView, id);
      if (tvthree == null) {
        break missingId;
      }

      id = R.id.tvtwo;
      TextView tvtwo = ViewBindings.findChildViewById(rootView, id);
      if (tvtwo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than the missing-view exception.
      return new AdapterPointDuihuanItemBinding((LinearLayout) rootView, ivHead, tvCommit, tvNum,
          tvTitle, tvone, tvthree, tvtwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
