/*
 * Wraps the register_invited_code_new layout, giving typed references to its root LinearLayout and
 * eight child views. Both inflate methods create the layout and then hand it to bind. bind is also
 * the entry point for a view that is already inflated: it finds each child by id and passes them
 * to the private constructor. Because bind throws as soon as one id is absent, every field of a
 * returned instance refers to a real view, and the class keeps no other state.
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

public final class RegisterInvitedCodeNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInvitedCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdSure;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout reAddressSelect;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final View viewHeight;

  private RegisterInvitedCodeNewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInvitedCode, @NonNull EditText etPwd, @NonNull EditText etPwdSure,
      @NonNull ImageView ivCancel, @NonNull LinearLayout reAddressSelect,
      @NonNull TextView tvAddress, @NonNull TextView tvLogin, @NonNull View viewHeight) {
    this.rootView = rootView;
    this.etInvitedCode = etInvitedCode;
    this.etPwd = etPwd;
    this.etPwdSure = etPwdSure;
    this.ivCancel = ivCancel;
    this.reAddressSelect = reAddressSelect;
    this.tvAddress = tvAddress;
    this.tvLogin = tvLogin;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterInvitedCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterInvitedCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so its layout params are applied while the
    // view stays detached. The view is added afterwards only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.register_invited_code_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterInvitedCodeNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // id is assigned before each lookup, so after a break it still names the child that failed. If
    // etInvitedCode is found but etPwd is not, the jump happens with id equal to R.id.etPwd and
    // later ids are never checked.
    missingId: {
      id = R.id.etInvitedCode;
      EditText etInvitedCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvitedCode == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdSure;
      EditText etPwdSure = ViewBindings.findChildViewById(rootView, id);
      if (etPwdSure == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.reAddressSelect;
      LinearLayout reAddressSelect = ViewBindings.findChildViewById(rootView, id);
      if (reAddressSelect == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // The three EditText arguments share a type, so their order must match the constructor's
      // parameters or fields get the wrong views.
      return new RegisterInvitedCodeNewBinding((LinearLayout) rootView, etInvitedCode, etPwd,
          etPwdSure, ivCancel, reAddressSelect, tvAddress, tvLogin, viewHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
