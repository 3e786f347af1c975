/*
 * Binds the ui_bind_bank layout: a LinearLayout root with four edit fields, a nested title bar, a
 * selectable RelativeLayout row and four text views. Inflation and binding share one path, since
 * both inflate overloads end in bind. bind resolves the ten children one at a time in field order.
 * It either returns a binding holding all of them or throws for the first one that is absent.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

/**
 * The constructor is private, so only bind can assemble these fields, and it does so only after
 * every lookup succeeds.
 */
public final class UiBindBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIdNo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOpenBank;

  @NonNull
  public final EditText etSmsCode;

  /**
   * Holds the title bar's own binding, created from the view with id included.
   */
  @NonNull
  public final BaseTitleUiBinding included;

  @NonNull
  public final RelativeLayout reSelectType;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelTwo;

  private UiBindBankBinding(@NonNull LinearLayout rootView, @NonNull EditText etIdNo,
      @NonNull EditText etName, @NonNull EditText etOpenBank, @NonNull EditText etSmsCode,
      @NonNull BaseTitleUiBinding included, @NonNull RelativeLayout reSelectType,
      @NonNull TextView tvCardType, @NonNull TextView tvCommit, @NonNull TextView tvLabel,
      @NonNull TextView tvLabelTwo) {
    this.rootView = rootView;
    this.etIdNo = etIdNo;
    this.etName = etName;
    this.etOpenBank = etOpenBank;
    this.etSmsCode = etSmsCode;
    this.included = included;
    this.reSelectType = reSelectType;
    this.tvCardType = tvCardType;
    this.tvCommit = tvCommit;
    this.tvLabel = tvLabel;
    this.tvLabelTwo = tvLabelTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBindBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, the one combination that never touches a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBindBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here, which keeps the parent's layout params and leaves the
    // add to the check below.
    View root = inflater.inflate(R.layout.ui_bind_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBindBankBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The four edit fields are looked up before the title bar, so a missing etIdNo is reported
    // even when later views are also missing.
    missingId: {
      id = R.id.etIdNo;
      EditText etIdNo = ViewBindings.findChildViewById(rootView, id);
      if (etIdNo == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etOpenBank;
      EditText etOpenBank = ViewBindings.findChildViewById(rootView, id);
      if (etOpenBank == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The title bar binding is made right after its container is found, and the remaining
      // lookups continue afterwards.
      BaseTitleUiBinding binding_included = BaseTitleUiBinding.bind(included);

      id = R.id.reSelectType;
      RelativeLayout reSelectType = ViewBindings.findChildViewById(rootView, id);
      if (reSelectType == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelTwo;
      TextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      // The cast assumes the inflated or supplied root is a LinearLayout.
      return new UiBindBankBinding((LinearLayout) rootView, etIdNo, etName, etOpenBank, etSmsCode,
          binding_included, reSelectType, tvCardType, tvCommit, tvLabel, tvLabelTwo);
    }
    // id holds whichever lookup broke out, for instance R.id.tvCardType if that label is absent.
    // getResourceName turns it into a readable package:id/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
