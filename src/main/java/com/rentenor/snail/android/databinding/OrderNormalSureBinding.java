/*
 * Collects the twenty child views of the order_normal_sure layout into one object: a nested
 * BaseTitleUiBinding for the view with id included, plus image views, layouts, two RecyclerViews
 * and a set of TextViews. inflate produces the unattached root, optionally adds it to parent, and
 * passes it to bind. bind resolves the ids one by one in the order of the constructor parameters,
 * tracking the current id so the first absent view can be named in a NullPointerException. Only
 * when all lookups pass does it call the private constructor, so callers can use every field
 * without null checks.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class OrderNormalSureBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than the raw view with id included.
   */
  @NonNull
  public final BaseTitleUiBinding included;

  @NonNull
  public final ImageView ivHeadaa;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llHaveAddress;

  @NonNull
  public final RelativeLayout reAddAddress;

  @NonNull
  public final RelativeLayout reCoupon;

  @NonNull
  public final RelativeLayout reRedPacket;

  @NonNull
  public final RelativeLayout reYunkaPay;

  @NonNull
  public final RecyclerView recyclerViewGoodBasic;

  @NonNull
  public final RecyclerView recyclerViewPay;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommitOrder;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoAddress;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRedMoney;

  @NonNull
  public final TextView tvTotalOne;

  @NonNull
  public final TextView tvTotalTwo;

  /**
   * Parameter order matches the order in which bind looks the views up; every argument has already
   * passed its null check, so the constructor only stores them.
   */
  private OrderNormalSureBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleUiBinding included, @NonNull ImageView ivHeadaa, @NonNull ImageView ivRight,
      @NonNull LinearLayout llHaveAddress, @NonNull RelativeLayout reAddAddress,
      @NonNull RelativeLayout reCoupon, @NonNull RelativeLayout reRedPacket,
      @NonNull RelativeLayout reYunkaPay, @NonNull RecyclerView recyclerViewGoodBasic,
      @NonNull RecyclerView recyclerViewPay, @NonNull TextView tvAddress,
      @NonNull TextView tvCommitOrder, @NonNull TextView tvCouponMoney, @NonNull TextView tvFreight,
      @NonNull TextView tvName, @NonNull TextView tvNoAddress, @NonNull TextView tvPhone,
      @NonNull TextView tvRedMoney, @NonNull TextView tvTotalOne, @NonNull TextView tvTotalTwo) {
    this.rootView = rootView;
    this.included = included;
    this.ivHeadaa = ivHeadaa;
    this.ivRight = ivRight;
    this.llHaveAddress = llHaveAddress;
    this.reAddAddress = reAddAddress;
    this.reCoupon = reCoupon;
    this.reRedPacket = reRedPacket;
    this.reYunkaPay = reYunkaPay;
    this.recyclerViewGoodBasic = recyclerViewGoodBasic;
    this.recyclerViewPay = recyclerViewPay;
    this.tvAddress = tvAddress;
    this.tvCommitOrder = tvCommitOrder;
    this.tvCouponMoney = tvCouponMoney;
    this.tvFreight = tvFreight;
    this.tvName = tvName;
    this.tvNoAddress = tvNoAddress;
    this.tvPhone = tvPhone;
    this.tvRedMoney = tvRedMoney;
    this.tvTotalOne = tvTotalOne;
    this.tvTotalTwo = tvTotalTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderNormalSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderNormalSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; passing parent still lets
    // LayoutParams be generated from the layout's attributes.
    View root = inflater.inflate(R.layout.order_normal_sure, parent, false);
    // When true, parent must be non-null; the root is added as its last child after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderNormalSureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so a break always leaves id pointing at the view
    // that failed, and the lookups after it never run.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested binding is created as soon as included is found, before the nineteen remaining
      // lookups, so any exception from BaseTitleUiBinding.bind surfaces first.
      BaseTitleUiBinding binding_included = BaseTitleUiBinding.bind(included);

      id = R.id.ivHeadaa;
      ImageView ivHeadaa = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadaa == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llHaveAddress;
      // Each local's declared type acts as the cast from the generic lookup; a view under this id
      // that is not a LinearLayout throws ClassCastException here instead of taking the
      // missing-view path.
      LinearLayout llHaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (llHaveAddress == null) {
        break missingId;
      }

      id = R.id.reAddAddress;
      RelativeLayout reAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (reAddAddress == null) {
        break missingId;
      }

      id = R.id.reCoupon;
      RelativeLayout reCoupon = ViewBindings.findChildViewById(rootView, id);
      if (reCoupon == null) {
        break missingId;
      }

      id = R.id.reRedPacket;
      RelativeLayout reRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (reRedPacket == null) {
        break missingId;
      }

      id = R.id.reYunkaPay;
      RelativeLayout reYunkaPay = ViewBindings.findChildViewById(rootView, id);
      if (reYunkaPay == null) {
        break missingId;
      }

      id = R.id.recyclerViewGoodBasic;
      RecyclerView recyclerViewGoodBasic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGoodBasic == null) {
        break missingId;
      }

      id = R.id.recyclerViewPay;
      RecyclerView recyclerViewPay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPay == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCommitOrder;
      TextView tvCommitOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitOrder == null) {
        break missingId;
      }

      id = R.id.tvCouponMoney;
      TextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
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

      id = R.id.tvRedMoney;
      TextView tvRedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRedMoney == null) {
        break missingId;
      }

      id = R.id.tvTotalOne;
      TextView tvTotalOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOne == null) {
        break missingId;
      }

      id = R.id.tvTotalTwo;
      TextView tvTotalTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTwo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root cast requires order_normal_sure
      // to have a LinearLayout root.
      return new OrderNormalSureBinding((LinearLayout) rootView, binding_included, ivHeadaa,
          ivRight, llHaveAddress, reAddAddress, reCoupon, reRedPacket, reYunkaPay,
          recyclerViewGoodBasic, recyclerViewPay, tvAddress, tvCommitOrder, tvCouponMoney,
          tvFreight, tvName, tvNoAddress, tvPhone, tvRedMoney, tvTotalOne, tvTotalTwo);
    }
    // For example, if every view through tvPhone exists but tvRedMoney does not, id equals
    // R.id.tvRedMoney and the message ends with its resource entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown after the labeled block ends, so this is the single exit for all twenty missing-view
    // cases.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
