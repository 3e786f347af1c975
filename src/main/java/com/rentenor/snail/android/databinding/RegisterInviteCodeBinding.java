/*
 * Gives typed access to the register_invite_code layout under a LinearLayout root. Its views are
 * five EditTexts, two ImageViews, an inner LinearLayout, a RelativeLayout, three TextViews and one
 * plain View. There is no included layout, so nothing here is wrapped in a nested binding. Either
 * inflate overload passes the new root to bind, which checks all thirteen ids in order and builds
 * the holder only when every one is present.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class RegisterInviteCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInvitedCode;

  @NonNull
  public final EditText etMsgCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivlabel;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RelativeLayout reAddressSelect;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Typed as plain View, so any view type carrying this id satisfies the lookup, and no
   * ClassCastException can arise from it.
   */
  @NonNull
  public final View viewHeight;

  /**
   * Private and reached only from bind, after all thirteen lookups succeed, so every field is
   * non-null once set.
   */
  private RegisterInviteCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInvitedCode, @NonNull EditText etMsgCode, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull EditText etPwdAgain, @NonNull ImageView ivCancel,
      @NonNull ImageView ivlabel, @NonNull LinearLayout llLogin,
      @NonNull RelativeLayout reAddressSelect, @NonNull TextView tvAddress,
      @NonNull TextView tvCommit, @NonNull TextView tvGetCode, @NonNull View viewHeight) {
    this.rootView = rootView;
    this.etInvitedCode = etInvitedCode;
    this.etMsgCode = etMsgCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.ivCancel = ivCancel;
    this.ivlabel = ivlabel;
    this.llLogin = llLogin;
    this.reAddressSelect = reAddressSelect;
    this.tvAddress = tvAddress;
    this.tvCommit = tvCommit;
    this.tvGetCode = tvGetCode;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the root's layout_ attributes are then not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing false gives the root fitting layout params. The addView
    // below attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.register_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterInviteCodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.etInvitedCode;
      // The generic lookup casts on assignment, so a view with this id that is not an EditText
      // fails with a ClassCastException instead of breaking out.
      EditText etInvitedCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvitedCode == null) {
        break missingId;
      }

      id = R.id.etMsgCode;
      EditText etMsgCode = ViewBindings.findChildViewById(rootView, id);
      if (etMsgCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdAgain;
      EditText etPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivlabel;
      ImageView ivlabel = ViewBindings.findChildViewById(rootView, id);
      if (ivlabel == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.reAddressSelect;
      // reAddressSelect must be a RelativeLayout even though the root is a LinearLayout; each
      // child's type is checked independently of the root's.
      RelativeLayout reAddressSelect = ViewBindings.findChildViewById(rootView, id);
      if (reAddressSelect == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // The root cast is separate from the child checks. A layout whose root is not a LinearLayout
      // passes every lookup and then fails here with a ClassCastException.
      return new RegisterInviteCodeBinding((LinearLayout) rootView, etInvitedCode, etMsgCode,
          etPhone, etPwd, etPwdAgain, ivCancel, ivlabel, llLogin, reAddressSelect, tvAddress,
          tvCommit, tvGetCode, viewHeight);
    }
    // Suppose etPwd and tvAddress were both absent. The block is left at etPwd, the fourth check,
    // so only a name of the form package:id/etPwd appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
