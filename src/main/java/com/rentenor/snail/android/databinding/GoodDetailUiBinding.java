/*
 * Gives typed access to thirty views of the good_detail_ui layout. The inflate overloads build the
 * tree, optionally attach it to a parent, and pass the root to bind. bind looks up each view under
 * its id in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * When all are found, the private constructor stores the references, and getRoot returns the
 * RelativeLayout at the top of the layout.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rentenor.snail.android.R;

public final class GoodDetailUiBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the root, so this is always a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final LinearLayout llCartAndBuy;

  @NonNull
  public final LinearLayout llTimeCount;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout reBack;

  @NonNull
  public final RelativeLayout reBanner;

  @NonNull
  public final RelativeLayout reBottom;

  @NonNull
  public final RelativeLayout reRuleSelect;

  /**
   * The field name differs from its resource id, which is scroll_view, so renaming the id in the
   * layout must be matched in bind and not in this field name.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Although named like the other bindings' SmartRefreshLayout fields, this is the AndroidX
   * SwipeRefreshLayout. Code using it needs that class's API.
   */
  @NonNull
  public final SwipeRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvBannerNum;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyOnly;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvExposure;

  @NonNull
  public final TextView tvGoCart;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvJoinBuy;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRuleLabel;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvService;

  /**
   * Typed only as View, so any view class under R.id.viewHeight satisfies the lookup in bind; the
   * same holds for viewHeight2.
   */
  @NonNull
  public final View viewHeight;

  @NonNull
  public final View viewHeight2;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WebView webView;

  /**
   * Reached only from bind after all thirty lookups returned non-null. The parameters must stay in
   * the same order as the arguments in bind's final call, or views of the same type, such as the
   * many TextViews, would silently swap.
   */
  private GoodDetailUiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack2,
      @NonNull LinearLayout llCartAndBuy, @NonNull LinearLayout llTimeCount,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout reBack,
      @NonNull RelativeLayout reBanner, @NonNull RelativeLayout reBottom,
      @NonNull RelativeLayout reRuleSelect, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout smartRefresh, @NonNull TextView tvBannerNum,
      @NonNull TextView tvBuy, @NonNull TextView tvBuyOnly, @NonNull TextView tvContribution,
      @NonNull TextView tvExposure, @NonNull TextView tvGoCart, @NonNull TextView tvHour,
      @NonNull TextView tvJoinBuy, @NonNull TextView tvMinute, @NonNull TextView tvName,
      @NonNull TextView tvOldPrice, @NonNull TextView tvOne, @NonNull TextView tvPrice,
      @NonNull TextView tvRuleLabel, @NonNull TextView tvSecond, @NonNull TextView tvService,
      @NonNull View viewHeight, @NonNull View viewHeight2, @NonNull ViewPager2 viewPager,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack2 = ivBack2;
    this.llCartAndBuy = llCartAndBuy;
    this.llTimeCount = llTimeCount;
    this.llTitle = llTitle;
    this.reBack = reBack;
    this.reBanner = reBanner;
    this.reBottom = reBottom;
    this.reRuleSelect = reRuleSelect;
    this.scrollView = scrollView;
    this.smartRefresh = smartRefresh;
    this.tvBannerNum = tvBannerNum;
    this.tvBuy = tvBuy;
    this.tvBuyOnly = tvBuyOnly;
    this.tvContribution = tvContribution;
    this.tvExposure = tvExposure;
    this.tvGoCart = tvGoCart;
    this.tvHour = tvHour;
    this.tvJoinBuy = tvJoinBuy;
    this.tvMinute = tvMinute;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvOne = tvOne;
    this.tvPrice = tvPrice;
    this.tvRuleLabel = tvRuleLabel;
    this.tvSecond = tvSecond;
    this.tvService = tvService;
    this.viewHeight = viewHeight;
    this.viewHeight2 = viewHeight2;
    this.viewPager = viewPager;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that was handed to bind. After inflate, that is the layout root, not
    // any parent it was attached to.
    return rootView;
  }

  @NonNull
  public static GoodDetailUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The caller becomes responsible for
    // placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodDetailUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the returned view is the layout root
    // that bind expects, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.good_detail_ui, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodDetailUiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null breaks out. For example, a layout
    // missing both tvHour and webView reports only tvHour, because it is checked earlier.
    missingId: {
      id = R.id.ivBack2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.llCartAndBuy;
      LinearLayout llCartAndBuy = ViewBindings.findChildViewById(rootView, id);
      if (llCartAndBuy == null) {
        break missingId;
      }

      id = R.id.llTimeCount;
      LinearLayout llTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (llTimeCount == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.reBack;
      RelativeLayout reBack = ViewBindings.findChildViewById(rootView, id);
      if (reBack == null) {
        break missingId;
      }

      id = R.id.reBanner;
      RelativeLayout reBanner = ViewBindings.findChildViewById(rootView, id);
      if (reBanner == null) {
        break missingId;
      }

      id = R.id.reBottom;
      RelativeLayout reBottom = ViewBindings.findChildViewById(rootView, id);
      if (reBottom == null) {
        break missingId;
      }

      id = R.id.reRuleSelect;
      RelativeLayout reRuleSelect = ViewBindings.findChildViewById(rootView, id);
      if (reRuleSelect == null) {
        break missingId;
      }

      // Uses the snake_case id scroll_view, unlike the camelCase ids around it, so a missing
      // scroll view is reported under that name.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      // The declared type SwipeRefreshLayout decides the cast applied to the lookup result. A
      // different refresh widget under R.id.smartRefresh throws ClassCastException here.
      SwipeRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvBannerNum;
      TextView tvBannerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerNum == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvBuyOnly;
      TextView tvBuyOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyOnly == null) {
        break missingId;
      }

      id = R.id.tvContribution;
      TextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tvExposure;
      TextView tvExposure = ViewBindings.findChildViewById(rootView, id);
      if (tvExposure == null) {
        break missingId;
      }

      id = R.id.tvGoCart;
      TextView tvGoCart = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCart == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvJoinBuy;
      TextView tvJoinBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinBuy == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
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

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.viewHeight2;
      View viewHeight2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The last lookup. Passing it means that all thirty ids resolved under rootView.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a RelativeLayout, even
      // though every child was found.
      return new GoodDetailUiBinding((RelativeLayout) rootView, ivBack2, llCartAndBuy, llTimeCount,
          llTitle, reBack, reBanner, reBottom, reRuleSelect, scrollView, smartRefresh, tvBannerNum,
          tvBuy, tvBuyOnly, tvContribution, tvExposure, tvGoCart, tvHour, tvJoinBuy, tvMinute,
          tvName, tvOldPrice, tvOne, tvPrice, tvRuleLabel, tvSecond, tvService, viewHeight,
          viewHeight2, viewPager, webView);
    }
    // id keeps the value assigned just before the failed lookup. getResourceName converts it to a
    // package:type/entry name so that the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
