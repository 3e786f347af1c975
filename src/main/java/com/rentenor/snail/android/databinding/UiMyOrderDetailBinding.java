/*
 * Wraps the inflated order-detail layout so callers reach each child view through a typed,
 * non-null field. Both inflate overloads feed the new root view into bind. bind looks up 43
 * children by id in a fixed order, then passes them to the private constructor. The first id it
 * cannot find stops the lookup and becomes the name in a NullPointerException. The root itself
 * must be a SwipeRefreshLayout: getRoot returns it, and the swipeRefresh field holds the same
 * object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

/**
 * An instance exists only once every required child has been found, so its fields are never null.
 * It holds no other state, and each field is fixed once the instance is built.
 */
public final class UiMyOrderDetailBinding implements ViewBinding {
  /**
   * Typed as the layout's root class, so getRoot can return a SwipeRefreshLayout without a cast at
   * the call site.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGoodTotal;

  @NonNull
  public final LinearLayout llGroupView;

  @NonNull
  public final LinearLayout llPeiSong;

  @NonNull
  public final LinearLayout llTimeCount;

  @NonNull
  public final LinearLayout llTimeCountPay;

  @NonNull
  public final RelativeLayout reCoupon;

  @NonNull
  public final RelativeLayout reDelivery;

  @NonNull
  public final RelativeLayout reGroupTeam;

  @NonNull
  public final RelativeLayout reRedPacket;

  /**
   * Both lists are only looked up here. The binding sets no adapter or layout manager on either
   * one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewGroup;

  /**
   * Not found by id: bind fills it by casting the root view, so it is the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvDeliveryMoney;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvGoodAddress;

  @NonNull
  public final TextView tvGoodMethod;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourPay;

  @NonNull
  public final TextView tvInvited;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMinutePay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderPayMethod;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTotalPrice;

  @NonNull
  public final TextView tvPackup;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRedMoney;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSecondPay;

  /**
   * Declared as a plain View, so whatever view type carries this id in the layout is accepted.
   */
  @NonNull
  public final View viewHeight;

  /**
   * Private, so bind is the only caller. Every argument is matched by position, and most of them
   * share the type TextView. Reordering this list without matching the call in bind still
   * compiles, but it leaves fields holding the wrong views.
   */
  private UiMyOrderDetailBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHead, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llGoodTotal, @NonNull LinearLayout llGroupView,
      @NonNull LinearLayout llPeiSong, @NonNull LinearLayout llTimeCount,
      @NonNull LinearLayout llTimeCountPay, @NonNull RelativeLayout reCoupon,
      @NonNull RelativeLayout reDelivery, @NonNull RelativeLayout reGroupTeam,
      @NonNull RelativeLayout reRedPacket, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewGroup, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAddress, @NonNull TextView tvCopy, @NonNull TextView tvCouponMoney,
      @NonNull TextView tvDeliveryMoney, @NonNull TextView tvExpand,
      @NonNull TextView tvGoodAddress, @NonNull TextView tvGoodMethod, @NonNull TextView tvHour,
      @NonNull TextView tvHourPay, @NonNull TextView tvInvited, @NonNull TextView tvLabel,
      @NonNull TextView tvLeft, @NonNull TextView tvMinute, @NonNull TextView tvMinutePay,
      @NonNull TextView tvName, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderPayMethod,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTotalPrice, @NonNull TextView tvPackup, @NonNull TextView tvPayMoney,
      @NonNull TextView tvPayTime, @NonNull TextView tvPhone, @NonNull TextView tvRedMoney,
      @NonNull TextView tvRight, @NonNull TextView tvSecond, @NonNull TextView tvSecondPay,
      @NonNull View viewHeight) {
    // No null checks are made here. The non-null guarantee comes entirely from bind, which returns
    // only after every lookup succeeded.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.llBottom = llBottom;
    this.llGoodTotal = llGoodTotal;
    this.llGroupView = llGroupView;
    this.llPeiSong = llPeiSong;
    this.llTimeCount = llTimeCount;
    this.llTimeCountPay = llTimeCountPay;
    this.reCoupon = reCoupon;
    this.reDelivery = reDelivery;
    this.reGroupTeam = reGroupTeam;
    this.reRedPacket = reRedPacket;
    this.recyclerView = recyclerView;
    this.recyclerViewGroup = recyclerViewGroup;
    this.swipeRefresh = swipeRefresh;
    this.tvAddress = tvAddress;
    this.tvCopy = tvCopy;
    this.tvCouponMoney = tvCouponMoney;
    this.tvDeliveryMoney = tvDeliveryMoney;
    this.tvExpand = tvExpand;
    this.tvGoodAddress = tvGoodAddress;
    this.tvGoodMethod = tvGoodMethod;
    this.tvHour = tvHour;
    this.tvHourPay = tvHourPay;
    this.tvInvited = tvInvited;
    this.tvLabel = tvLabel;
    this.tvLeft = tvLeft;
    this.tvMinute = tvMinute;
    this.tvMinutePay = tvMinutePay;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderPayMethod = tvOrderPayMethod;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTotalPrice = tvOrderTotalPrice;
    this.tvPackup = tvPackup;
    this.tvPayMoney = tvPayMoney;
    this.tvPayTime = tvPayTime;
    this.tvPhone = tvPhone;
    this.tvRedMoney = tvRedMoney;
    this.tvRight = tvRight;
    this.tvSecond = tvSecond;
    this.tvSecondPay = tvSecondPay;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // This is the same SwipeRefreshLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static UiMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root's
    // own layout_ attributes are dropped until the view is later added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built, and attachToRoot stays
    // false. This call therefore returns the layout root itself and not the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.ui_my_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException. The view is added before bind checks its children, so a bind failure
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. The lookups run in field order, and the
   * first missing one decides which id the exception names. For example, if both tvCopy and
   * tvPhone are absent, id still holds R.id.tvCopy when the block is left, so tvCopy is the one
   * reported.
   */
  @NonNull
  public static UiMyOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Every break jumps to the code after this block with id still set to the lookup that just
    // failed. Code past the block runs only in that case, because the success path returns from
    // inside the block.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById is generic, so the result is cast to the local's type on assignment. A
      // view of another class under this id throws ClassCastException instead of counting as
      // missing.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llGoodTotal;
      LinearLayout llGoodTotal = ViewBindings.findChildViewById(rootView, id);
      if (llGoodTotal == null) {
        break missingId;
      }

      id = R.id.llGroupView;
      LinearLayout llGroupView = ViewBindings.findChildViewById(rootView, id);
      if (llGroupView == null) {
        break missingId;
      }

      id = R.id.llPeiSong;
      LinearLayout llPeiSong = ViewBindings.findChildViewById(rootView, id);
      if (llPeiSong == null) {
        break missingId;
      }

      id = R.id.llTimeCount;
      LinearLayout llTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (llTimeCount == null) {
        break missingId;
      }

      id = R.id.llTimeCountPay;
      LinearLayout llTimeCountPay = ViewBindings.findChildViewById(rootView, id);
      if (llTimeCountPay == null) {
        break missingId;
      }

      id = R.id.reCoupon;
      RelativeLayout reCoupon = ViewBindings.findChildViewById(rootView, id);
      if (reCoupon == null) {
        break missingId;
      }

      id = R.id.reDelivery;
      RelativeLayout reDelivery = ViewBindings.findChildViewById(rootView, id);
      if (reDelivery == null) {
        break missingId;
      }

      id = R.id.reGroupTeam;
      RelativeLayout reGroupTeam = ViewBindings.findChildViewById(rootView, id);
      if (reGroupTeam == null) {
        break missingId;
      }

      id = R.id.reRedPacket;
      RelativeLayout reRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (reRedPacket == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewGroup;
      RecyclerView recyclerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroup == null) {
        break missingId;
      }

      // There is no lookup here and so no break. A root that is not a SwipeRefreshLayout throws
      // ClassCastException at this line.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvCouponMoney;
      TextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tvDeliveryMoney;
      TextView tvDeliveryMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMoney == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvGoodAddress;
      TextView tvGoodAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAddress == null) {
        break missingId;
      }

      id = R.id.tvGoodMethod;
      TextView tvGoodMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodMethod == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvHourPay;
      TextView tvHourPay = ViewBindings.findChildViewById(rootView, id);
      if (tvHourPay == null) {
        break missingId;
      }

      id = R.id.tvInvited;
      TextView tvInvited = ViewBindings.findChildViewById(rootView, id);
      if (tvInvited == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvMinutePay;
      TextView tvMinutePay = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutePay == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderPayMethod;
      TextView tvOrderPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayMethod == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalPrice;
      TextView tvOrderTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvPackup;
      TextView tvPackup = ViewBindings.findChildViewById(rootView, id);
      if (tvPackup == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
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

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvSecondPay;
      TextView tvSecondPay = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPay == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, all 43 found views are non-null.
      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // Reached only when no break fired. The root is cast a second time for the rootView
      // parameter and passed again as swipeRefresh, so both fields point to one object.
      return new UiMyOrderDetailBinding((SwipeRefreshLayout) rootView, ivBack, ivHead, llBottom,
          llGoodTotal, llGroupView, llPeiSong, llTimeCount, llTimeCountPay, reCoupon, reDelivery,
          reGroupTeam, reRedPacket, recyclerView, recyclerViewGroup, swipeRefresh, tvAddress, tvCopy,
          tvCouponMoney, tvDeliveryMoney, tvExpand, tvGoodAddress, tvGoodMethod, tvHour, tvHourPay,
          tvInvited, tvLabel, tvLeft, tvMinute, tvMinutePay, tvName, tvOrderNo, tvOrderPayMethod,
          tvOrderStatus, tvOrderTime, tvOrderTotalPrice, tvPackup, tvPayMoney, tvPayTime, tvPhone,
          tvRedMoney, tvRight, tvSecond, tvSecondPay, viewHeight);
    }
    // id is the resource id of the first view not found. getResourceName turns it into a name of
    // the form package:id/entry, such as one ending in id/tvCopy, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException instead of returning null, so callers never receive a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
