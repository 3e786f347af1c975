/*
 * Wraps the safe_pwd_set layout: its root LinearLayout, three EditText fields, three TextViews and
 * a nested title binding. Both inflate methods go through bind, which checks the seven child ids
 * in declaration order and stops at the first one absent. An instance therefore exists only when
 * every child was found.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class SafePwdSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdSure;

  /**
   * Holds the BaseTitleUiBinding made from the child with id included, not the raw View; the
   * title's own fields are reached through it.
   */
  @NonNull
  public final BaseTitleUiBinding included;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  private SafePwdSetBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPwd, @NonNull EditText etPwdSure,
      @NonNull BaseTitleUiBinding included, @NonNull TextView tvCommit,
      @NonNull TextView tvGetCode, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.etPwdSure = etPwdSure;
    this.included = included;
    this.tvCommit = tvCommit;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafePwdSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafePwdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView runs just when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.safe_pwd_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafePwdSetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // If tvCommit is the first absent child, the break leaves id at R.id.tvCommit, and the code
    // below reports that name even when tvPhone is missing too.
    missingId: {
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested bind runs right after the included view is found, before tvCommit, tvGetCode
      // and tvPhone are looked up.
      BaseTitleUiBinding binding_included = BaseTitleUiBinding.bind(included);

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

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new SafePwdSetBinding((LinearLayout) rootView, etCode, etPwd, etPwdSure,
          binding_included, tvCommit, tvGetCode, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the full resource name from
    // getResourceName rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
