/*
 * Binds the account_safe_about layout: inflate builds the tree from the resource and passes its
 * root to bind, which finds the title bar, three row layouts and three text views and stores them
 * in final fields. bind checks the views in declaration order and stops at the first absent one,
 * throwing a NullPointerException that names it, so a returned instance never has a null field.
 * getRoot exposes the same LinearLayout that was bound.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class AccountSafeAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleUiBinding included;

  @NonNull
  public final RelativeLayout rePwdSet;

  @NonNull
  public final RelativeLayout reSafePwd;

  @NonNull
  public final RelativeLayout reUnsubsrcibe;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPwdLabel;

  @NonNull
  public final TextView tvSafeLabel;

  private AccountSafeAboutBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleUiBinding included, @NonNull RelativeLayout rePwdSet,
      @NonNull RelativeLayout reSafePwd, @NonNull RelativeLayout reUnsubsrcibe,
      @NonNull TextView tvPhone, @NonNull TextView tvPwdLabel, @NonNull TextView tvSafeLabel) {
    this.rootView = rootView;
    this.included = included;
    this.rePwdSet = rePwdSet;
    this.reSafePwd = reSafePwd;
    this.reUnsubsrcibe = reUnsubsrcibe;
    this.tvPhone = tvPhone;
    this.tvPwdLabel = tvPwdLabel;
    this.tvSafeLabel = tvSafeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSafeAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent to borrow layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSafeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching happens in addView below, so passing true
    // for attachToParent together with a null parent fails at that call.
    View root = inflater.inflate(R.layout.account_safe_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSafeAboutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each break leaves the block with id still set to the failed lookup, skipping the constructor
    // and falling through to the error; e.g. if reSafePwd is missing, rePwdSet was already found
    // and the message names reSafePwd.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included view is wrapped in its nested BaseTitleUiBinding right away, before any of
      // the six later views is checked.
      BaseTitleUiBinding binding_included = BaseTitleUiBinding.bind(included);

      id = R.id.rePwdSet;
      RelativeLayout rePwdSet = ViewBindings.findChildViewById(rootView, id);
      if (rePwdSet == null) {
        break missingId;
      }

      id = R.id.reSafePwd;
      RelativeLayout reSafePwd = ViewBindings.findChildViewById(rootView, id);
      if (reSafePwd == null) {
        break missingId;
      }

      id = R.id.reUnsubsrcibe;
      RelativeLayout reUnsubsrcibe = ViewBindings.findChildViewById(rootView, id);
      if (reUnsubsrcibe == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPwdLabel;
      TextView tvPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLabel == null) {
        break missingId;
      }

      id = R.id.tvSafeLabel;
      TextView tvSafeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeLabel == null) {
        break missingId;
      }

      // Reaching here means all seven lookups succeeded; the root itself is cast, not searched, so
      // this binding works only on a tree whose root is a LinearLayout.
      return new AccountSafeAboutBinding((LinearLayout) rootView, binding_included, rePwdSet,
          reSafePwd, reUnsubsrcibe, tvPhone, tvPwdLabel, tvSafeLabel);
    }
    // Resolves the integer id left by the failed step to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
