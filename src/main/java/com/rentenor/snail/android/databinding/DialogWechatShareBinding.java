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

/**
 * A view binding for the layout dialog_wechat_share.xml
 */
public final class DialogWechatShareBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  /**
   * The binding view with ID tvWechatCircle.
   */
  @NonNull
  public final TextView tvWechatCircle;

  /**
   * The binding view with ID tvWechatFriend.
   */
  @NonNull
  public final TextView tvWechatFriend;

  /**
   * Private so that instances come only from bind, which has already checked that every required
   * view exists.
   */
  private DialogWechatShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWechatCircle,
      @NonNull TextView tvWechatFriend) {
    this.rootView = rootView;
    this.tvWechatCircle = tvWechatCircle;
    this.tvWechatFriend = tvWechatFriend;
  }

  /**
   * Gets the root view of this binding as a LinearLayout.
   *
   * @return the root view of this binding as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent always false lets the parent supply layout params without
    // adding the view, so bind runs before any attach. Passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_wechat_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Views are looked up in field order, so the first missing ID in that order is the one
    // reported.
    missingId: {
      id = R.id.tvWechatCircle;
      TextView tvWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatCircle == null) {
        break missingId;
      }

      id = R.id.tvWechatFriend;
      TextView tvWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatFriend == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other root type
      // throws ClassCastException here, not the missing-view error.
      return new DialogWechatShareBinding((LinearLayout) rootView, tvWechatCircle, tvWechatFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view ends here, and the message carries the full resource name of the
    // first ID not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
