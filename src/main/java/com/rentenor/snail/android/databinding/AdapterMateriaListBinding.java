/*
 * Caches two ImageViews and six TextViews of one adapter_materia_list row as final, non-null
 * fields. Both inflate overloads end in bind, which can also wrap a view inflated elsewhere. bind
 * resolves the eight ids in a fixed order under the root. It returns a complete binding or throws
 * on the first id it cannot find, so no partly bound instance leaves this class.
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
 * Binds the adapter_materia_list layout: one material post with avatar, texts, picture, copy and share.
 */
public final class AdapterMateriaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivHead and ivHeadOne are separate ids, and each is required; both must exist under the root
   * for bind to succeed.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadOne;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTwo;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind and therefore has all eight views present.
   */
  private AdapterMateriaListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivHeadOne, @NonNull TextView tvContent, @NonNull TextView tvContentTwo,
      @NonNull TextView tvCopy, @NonNull TextView tvNickName, @NonNull TextView tvShare,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivHeadOne = ivHeadOne;
    this.tvContent = tvContent;
    this.tvContentTwo = tvContentTwo;
    this.tvCopy = tvCopy;
    this.tvNickName = tvNickName;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMateriaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the root is not attached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMateriaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_materia_list, parent, false);
    // When the flag is set, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMateriaListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before calling findChildViewById, so whichever lookup fails, id holds
    // that lookup's id when the block is left. A missing tvShare is reported even if tvTime is
    // also missing, because tvShare is checked earlier.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivHeadOne;
      ImageView ivHeadOne = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadOne == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentTwo;
      TextView tvContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTwo == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new AdapterMateriaListBinding((LinearLayout) rootView, ivHead, ivHeadOne, tvContent,
          tvContentTwo, tvCopy, tvNickName, tvShare, tvTime);
    }
    // Runs only after a break. getResourceName converts the stored id into a name such as
    // package:id/tvCopy for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
