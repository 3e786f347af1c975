/*
 * Gives typed access to the views of the activity_account_pwd_login layout: two EditText inputs,
 * three ImageViews, a nested LinearLayout, four TextViews and a plain View. inflate creates the
 * tree from that layout and hands its root to bind, and bind can also be called directly on a tree
 * the caller inflated. bind resolves all eleven children in a fixed order and either returns an
 * instance with every field filled or throws naming the first absent view. Fields are final, so a
 * different tree needs a new binding.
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

public final class ActivityAccountPwdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivSelcet;

  /**
   * register is a LinearLayout found by id among the children, separate from the root LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout register;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvForgetPwd;

  /**
   * viewHeight is typed as plain View, so bind accepts any view class under that id, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View viewHeight;

  private ActivityAccountPwdLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull ImageView ivCancel, @NonNull ImageView ivEye,
      @NonNull ImageView ivSelcet, @NonNull LinearLayout register, @NonNull TextView tvCodeLogin,
      @NonNull TextView tvCommit, @NonNull TextView tvContent, @NonNull TextView tvForgetPwd,
      @NonNull View viewHeight) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivCancel = ivCancel;
    this.ivEye = ivEye;
    this.ivSelcet = ivSelcet;
    this.register = register;
    this.tvCodeLogin = tvCodeLogin;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
    this.tvForgetPwd = tvForgetPwd;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot fixed to false makes this call return the layout root, which
    // bind needs; the optional attach is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountPwdLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in field order, so that order decides which id is reported when several are
    // absent: if both etPwd and tvCommit are missing, the error names etPwd and tvCommit is never
    // searched.
    missingId: {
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

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ivSelcet;
      ImageView ivSelcet = ViewBindings.findChildViewById(rootView, id);
      if (ivSelcet == null) {
        break missingId;
      }

      id = R.id.register;
      LinearLayout register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.tvCodeLogin;
      TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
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

      id = R.id.viewHeight;
      // Last lookup; a null here means the ten views before it were all found.
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // Every argument passed here was null-checked above; the root is cast, so a root of any
      // other type than LinearLayout throws ClassCastException.
      return new ActivityAccountPwdLoginBinding((LinearLayout) rootView, etPhone, etPwd, ivCancel,
          ivEye, ivSelcet, register, tvCodeLogin, tvCommit, tvContent, tvForgetPwd, viewHeight);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
