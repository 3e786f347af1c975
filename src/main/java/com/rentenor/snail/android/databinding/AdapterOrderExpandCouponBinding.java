/*
 * Binds the adapter_order_expand_coupon layout: a selection image and six text views under a
 * LinearLayout root. inflate creates the tree from the layout resource and defers to bind, which
 * looks up the seven children one at a time and builds the binding only when every lookup
 * succeeds. Otherwise it throws, so holders never see a partial set. The fields are final and set
 * once, so a binding stays tied to the views it was built from.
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

public final class AdapterOrderExpandCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelcet;

  @NonNull
  public final TextView tvCouponMan;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLimitStatus;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private AdapterOrderExpandCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelcet, @NonNull TextView tvCouponMan, @NonNull TextView tvLabel,
      @NonNull TextView tvLimitStatus, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSelcet = ivSelcet;
    this.tvCouponMan = tvCouponMan;
    this.tvLabel = tvLabel;
    this.tvLimitStatus = tvLimitStatus;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderExpandCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent, so the root gets no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderExpandCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView that follows does it
    // instead, and with attachToParent true a null parent would fail there.
    View root = inflater.inflate(R.layout.adapter_order_expand_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderExpandCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The label lets any failed lookup jump past the constructor call straight to the error path,
    // with id still set to that lookup's id. For example, if tvLabel is absent, ivSelcet and
    // tvCouponMan are found first and the break then reports tvLabel.
    missingId: {
      id = R.id.ivSelcet;
      ImageView ivSelcet = ViewBindings.findChildViewById(rootView, id);
      if (ivSelcet == null) {
        break missingId;
      }

      id = R.id.tvCouponMan;
      TextView tvCouponMan = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMan == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLimitStatus;
      TextView tvLimitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitStatus == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new AdapterOrderExpandCouponBinding((LinearLayout) rootView, ivSelcet, tvCouponMan,
          tvLabel, tvLimitStatus, tvMoney, tvName, tvTime);
    }
    // Reached only after a break; the message carries the resource name of the missing id rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
