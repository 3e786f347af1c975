/*
 * Binds a login layout whose root is a LinearLayout. It exposes two EditTexts, two ImageViews, a
 * nested LinearLayout, five TextViews and one plain View as non-null fields. The inflate overloads
 * create the root and pass it to bind. bind looks up the eleven children in declaration order and
 * builds the binding only if all of them exist. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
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

public final class UiPhoneMsgCodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMsgCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSelcet;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final TextView tvAccountPwd;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final View viewHeight;

  /**
   * Private, and called only from bind after all eleven lookups succeed. Five of the parameters
   * are TextViews in a row, so their order must match the call in bind exactly.
   */
  private UiPhoneMsgCodeLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etMsgCode,
      @NonNull EditText etPhone, @NonNull ImageView ivCancel, @NonNull ImageView ivSelcet,
      @NonNull LinearLayout llRegister, @NonNull TextView tvAccountPwd, @NonNull TextView tvCommit,
      @NonNull TextView tvContent, @NonNull TextView tvForgetPwd, @NonNull TextView tvGetCode,
      @NonNull View viewHeight) {
    this.rootView = rootView;
    this.etMsgCode = etMsgCode;
    this.etPhone = etPhone;
    this.ivCancel = ivCancel;
    this.ivSelcet = ivSelcet;
    this.llRegister = llRegister;
    this.tvAccountPwd = tvAccountPwd;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
    this.tvForgetPwd = tvForgetPwd;
    this.tvGetCode = tvGetCode;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPhoneMsgCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPhoneMsgCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned, not the parent. Attaching is done
    // separately below. That requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_phone_msg_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPhoneMsgCodeLoginBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed. For
    // example, if etPhone is absent, etMsgCode has already been found, and id equals R.id.etPhone
    // when control leaves the block.
    missingId: {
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

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivSelcet;
      ImageView ivSelcet = ViewBindings.findChildViewById(rootView, id);
      if (ivSelcet == null) {
        break missingId;
      }

      id = R.id.llRegister;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.tvAccountPwd;
      TextView tvAccountPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPwd == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvForgetPwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      // Typed as a plain View, so any view class under this id passes. For the other lookups, a
      // view of the wrong class throws ClassCastException on assignment.
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point. A root of another type fails with
      // ClassCastException after every child was found.
      return new UiPhoneMsgCodeLoginBinding((LinearLayout) rootView, etMsgCode, etPhone, ivCancel,
          ivSelcet, llRegister, tvAccountPwd, tvCommit, tvContent, tvForgetPwd, tvGetCode,
          viewHeight);
    }
    // Reached only through a break. The resource name makes the exception message identify the
    // missing view by its id name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
