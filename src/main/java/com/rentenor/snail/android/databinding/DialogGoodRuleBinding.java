/*
 * Gives GoodRuleDialog typed access to its sixteen child views plus the LinearLayout root. inflate
 * builds the view tree and passes its root to bind. bind resolves each child by id and calls the
 * private constructor only after every one is found. A single absent view stops the whole lookup
 * with a NullPointerException, so a partly filled binding is never created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

/**
 * Holds the views of R.layout.dialog_good_rule (GoodRuleDialog): spec picture, price and label,
 * the address row, the spec list, the quantity row and the commit button.
 */
public final class DialogGoodRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the quantity text. GoodRuleDialog parses it with toInt and rewrites it after each plus,
   * minus or spec change.
   */
  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivHead;

  /**
   * This is the whole address row. Its click is passed on to the dialog's address listener, and
   * showType hides it in cart mode.
   */
  @NonNull
  public final RelativeLayout reAddressSelect;

  /**
   * Shown together with tvAddress when an address id is set. Otherwise it is hidden and
   * tvNoAddress is shown instead.
   */
  @NonNull
  public final RelativeLayout reHaveAddress;

  @NonNull
  public final RelativeLayout reNumView;

  /**
   * In GoodRuleDialog's init this gets a LinearLayoutManager and a RuleItemAdapter over the
   * attribute list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddress;

  /**
   * showType switches its text between buy-now and add-to-cart. Its click runs the dialog's commit
   * checks.
   */
  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoAddress;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPrice;

  /**
   * Shows either the chosen spec with its stock or the text saying that no such spec exists.
   */
  @NonNull
  public final TextView tvRuleLabel;

  /**
   * This constructor is private, so bind is the only place a binding is created, and only after
   * all lookups succeed.
   */
  private DialogGoodRuleBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
      @NonNull ImageView ivCancel, @NonNull ImageView ivHead,
      @NonNull RelativeLayout reAddressSelect, @NonNull RelativeLayout reHaveAddress,
      @NonNull RelativeLayout reNumView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddress, @NonNull TextView tvCommit, @NonNull TextView tvMinus,
      @NonNull TextView tvName, @NonNull TextView tvNoAddress, @NonNull TextView tvPhone,
      @NonNull TextView tvPlus, @NonNull TextView tvPrice, @NonNull TextView tvRuleLabel) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.ivCancel = ivCancel;
    this.ivHead = ivHead;
    this.reAddressSelect = reAddressSelect;
    this.reHaveAddress = reHaveAddress;
    this.reNumView = reNumView;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvCommit = tvCommit;
    this.tvMinus = tvMinus;
    this.tvName = tvName;
    this.tvNoAddress = tvNoAddress;
    this.tvPhone = tvPhone;
    this.tvPlus = tvPlus;
    this.tvPrice = tvPrice;
    this.tvRuleLabel = tvRuleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent because addView is called on it. The inflater
   * itself never attaches the view; it only uses the parent for layout params.
   */
  @NonNull
  public static DialogGoodRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_good_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodRuleBinding bind(@NonNull View rootView) {
    // After a break, id holds the first absent view, in field order.
    int id;
    missingId: {
      id = R.id.etNum;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.reAddressSelect;
      RelativeLayout reAddressSelect = ViewBindings.findChildViewById(rootView, id);
      if (reAddressSelect == null) {
        break missingId;
      }

      id = R.id.reHaveAddress;
      RelativeLayout reHaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (reHaveAddress == null) {
        break missingId;
      }

      id = R.id.reNumView;
      RelativeLayout reNumView = ViewBindings.findChildViewById(rootView, id);
      if (reNumView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tvMinus;
      TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoAddress;
      TextView tvNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAddress == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRuleLabel;
      TextView tvRuleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleLabel == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root. Any other view type fails here with
      // ClassCastException.
      return new DialogGoodRuleBinding((LinearLayout) rootView, etNum, ivCancel, ivHead,
          reAddressSelect, reHaveAddress, reNumView, recyclerView, tvAddress, tvCommit, tvMinus,
          tvName, tvNoAddress, tvPhone, tvPlus, tvPrice, tvRuleLabel);
    }
    // Only the first absent id is reported. If both tvPhone and tvPrice are missing, the message
    // names tvPhone, because the lookup stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
