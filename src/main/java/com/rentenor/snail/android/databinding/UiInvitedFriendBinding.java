/*
 * Binds the invite page's LinearLayout root to an included title bar and four direct views. bind
 * first finds the include's root by id and wraps it with BaseTitleUiBinding.bind. It then resolves
 * the avatar, QR code, code and nickname views in that order. The first absent id stops the
 * lookups and is reported in a NullPointerException. inflate only inflates the page and passes its
 * root to bind.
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
 * Binds the ui_invited_friend layout: the invite page with the included title bar, the QR code,
 * the invitation code, nickname and avatar.
 */
public final class UiInvitedFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding returned for the include, not the raw included view.
   */
  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvInvitedCode;

  @NonNull
  public final TextView tvNickName;

  private UiInvitedFriendBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleUiBinding include, @NonNull ImageView ivHead, @NonNull ImageView ivQrcode,
      @NonNull TextView tvInvitedCode, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.include = include;
    this.ivHead = ivHead;
    this.ivQrcode = ivQrcode;
    this.tvInvitedCode = tvInvitedCode;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiInvitedFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiInvitedFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_invited_friend, parent, false);
    // attachToParent true needs a non-null parent, since the root is added to it by hand after
    // inflating unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiInvitedFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before ivHead is looked up. Any exception it throws therefore
      // surfaces ahead of a missing-view error for the later ids.
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tvInvitedCode;
      TextView tvInvitedCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedCode == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. The include field gets the nested binding, not the
      // included view.
      return new UiInvitedFriendBinding((LinearLayout) rootView, binding_include, ivHead, ivQrcode,
          tvInvitedCode, tvNickName);
    }
    // If the include is present but tvNickName is absent, every earlier lookup succeeds and the
    // message ends in id/tvNickName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
