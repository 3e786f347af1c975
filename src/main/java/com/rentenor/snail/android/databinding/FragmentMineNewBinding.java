/*
 * Holds typed references to the views of the fragment_mine_new layout, whose root is a
 * SmartRefreshLayout. Callers either inflate the layout through one of the two inflate overloads
 * or pass an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by id in a fixed order and passes the results to the private constructor. If any child is
 * absent, bind throws with the resource name of the first id it could not find, so a binding
 * object exists only when every field is non-null. The fields are final and set once, so the
 * binding reflects the view tree as it was at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.textview.BadgeView;

public final class FragmentMineNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as smartRefresh,
   * because bind casts the root for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final BadgeView badAll;

  @NonNull
  public final BadgeView badDone;

  @NonNull
  public final BadgeView badGetGood;

  @NonNull
  public final BadgeView badPay;

  @NonNull
  public final BadgeView badSendgood;

  @NonNull
  public final ImageView ivAreaIspActiveIcon;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivnews;

  @NonNull
  public final LinearLayout llOrderAll;

  @NonNull
  public final LinearLayout llOrderFinish;

  @NonNull
  public final LinearLayout llOrderGetGood;

  @NonNull
  public final LinearLayout llOrderPay;

  @NonNull
  public final LinearLayout llSendGood;

  @NonNull
  public final LinearLayout llivAreaIspActiveIcon;

  @NonNull
  public final RelativeLayout retitle;

  /**
   * Not searched for among the children: bind takes it from the root view itself, so this field
   * and getRoot() refer to the one SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAccountSafety;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvInvited;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOpenYunCang;

  @NonNull
  public final TextView tvServiceProvider;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvaboutus;

  @NonNull
  public final TextView tvonline;

  @NonNull
  public final TextView tvpointpeigu;

  @NonNull
  public final TextView tvsign;

  @NonNull
  public final TextView tvyannjiuyuan;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewHeight;

  /**
   * Only bind calls this, after confirming every child view was found, so the arguments arrive
   * non-null and in the same order bind looked them up.
   */
  private FragmentMineNewBinding(@NonNull SmartRefreshLayout rootView, @NonNull BadgeView badAll,
      @NonNull BadgeView badDone, @NonNull BadgeView badGetGood, @NonNull BadgeView badPay,
      @NonNull BadgeView badSendgood, @NonNull ImageView ivAreaIspActiveIcon,
      @NonNull ImageView ivHead, @NonNull ImageView ivSet, @NonNull ImageView ivnews,
      @NonNull LinearLayout llOrderAll, @NonNull LinearLayout llOrderFinish,
      @NonNull LinearLayout llOrderGetGood, @NonNull LinearLayout llOrderPay,
      @NonNull LinearLayout llSendGood, @NonNull LinearLayout llivAreaIspActiveIcon,
      @NonNull RelativeLayout retitle, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvAccountSafety, @NonNull TextView tvAddress, @NonNull TextView tvInvited,
      @NonNull TextView tvLevelName, @NonNull TextView tvLoginOut, @NonNull TextView tvNickName,
      @NonNull TextView tvOpenYunCang, @NonNull TextView tvServiceProvider, @NonNull TextView tvUid,
      @NonNull TextView tvaboutus, @NonNull TextView tvonline, @NonNull TextView tvpointpeigu,
      @NonNull TextView tvsign, @NonNull TextView tvyannjiuyuan, @NonNull View viewBottom,
      @NonNull View viewHeight) {
    this.rootView = rootView;
    this.badAll = badAll;
    this.badDone = badDone;
    this.badGetGood = badGetGood;
    this.badPay = badPay;
    this.badSendgood = badSendgood;
    this.ivAreaIspActiveIcon = ivAreaIspActiveIcon;
    this.ivHead = ivHead;
    this.ivSet = ivSet;
    this.ivnews = ivnews;
    this.llOrderAll = llOrderAll;
    this.llOrderFinish = llOrderFinish;
    this.llOrderGetGood = llOrderGetGood;
    this.llOrderPay = llOrderPay;
    this.llSendGood = llSendGood;
    this.llivAreaIspActiveIcon = llivAreaIspActiveIcon;
    this.retitle = retitle;
    this.smartRefresh = smartRefresh;
    this.tvAccountSafety = tvAccountSafety;
    this.tvAddress = tvAddress;
    this.tvInvited = tvInvited;
    this.tvLevelName = tvLevelName;
    this.tvLoginOut = tvLoginOut;
    this.tvNickName = tvNickName;
    this.tvOpenYunCang = tvOpenYunCang;
    this.tvServiceProvider = tvServiceProvider;
    this.tvUid = tvUid;
    this.tvaboutus = tvaboutus;
    this.tvonline = tvonline;
    this.tvpointpeigu = tvpointpeigu;
    this.tvsign = tvsign;
    this.tvyannjiuyuan = tvyannjiuyuan;
    this.viewBottom = viewBottom;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // The covariant return type lets callers use SmartRefreshLayout methods on the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params from the root element's layout
    // attributes. The returned root therefore has none until the caller adds getRoot() to a
    // container, and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the inflater returns the layout root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_mine_new, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the same missing-view checks apply whether the layout
    // was inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static FragmentMineNewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, which the code after the block uses for the error message.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw. Reaching the return means every lookup succeeded.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so when several ids are
      // absent only the earliest in this sequence is reported. For example, if badDone and tvUid
      // are both absent, the message names badDone.
      id = R.id.badAll;
      // findChildViewById searches beneath rootView for the id and returns null when no such view
      // exists, which is the only failure signal checked here.
      BadgeView badAll = ViewBindings.findChildViewById(rootView, id);
      if (badAll == null) {
        break missingId;
      }

      id = R.id.badDone;
      BadgeView badDone = ViewBindings.findChildViewById(rootView, id);
      if (badDone == null) {
        break missingId;
      }

      id = R.id.badGetGood;
      BadgeView badGetGood = ViewBindings.findChildViewById(rootView, id);
      if (badGetGood == null) {
        break missingId;
      }

      id = R.id.badPay;
      BadgeView badPay = ViewBindings.findChildViewById(rootView, id);
      if (badPay == null) {
        break missingId;
      }

      id = R.id.badSendgood;
      BadgeView badSendgood = ViewBindings.findChildViewById(rootView, id);
      if (badSendgood == null) {
        break missingId;
      }

      id = R.id.ivAreaIspActiveIcon;
      ImageView ivAreaIspActiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAreaIspActiveIcon == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivnews;
      ImageView ivnews = ViewBindings.findChildViewById(rootView, id);
      if (ivnews == null) {
        break missingId;
      }

      id = R.id.llOrderAll;
      LinearLayout llOrderAll = ViewBindings.findChildViewById(rootView, id);
      if (llOrderAll == null) {
        break missingId;
      }

      id = R.id.llOrderFinish;
      LinearLayout llOrderFinish = ViewBindings.findChildViewById(rootView, id);
      if (llOrderFinish == null) {
        break missingId;
      }

      id = R.id.llOrderGetGood;
      LinearLayout llOrderGetGood = ViewBindings.findChildViewById(rootView, id);
      if (llOrderGetGood == null) {
        break missingId;
      }

      id = R.id.llOrderPay;
      LinearLayout llOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPay == null) {
        break missingId;
      }

      id = R.id.llSendGood;
      LinearLayout llSendGood = ViewBindings.findChildViewById(rootView, id);
      if (llSendGood == null) {
        break missingId;
      }

      id = R.id.llivAreaIspActiveIcon;
      LinearLayout llivAreaIspActiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (llivAreaIspActiveIcon == null) {
        break missingId;
      }

      id = R.id.retitle;
      RelativeLayout retitle = ViewBindings.findChildViewById(rootView, id);
      if (retitle == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast rather than searched for. A root of
      // any other type makes this cast throw ClassCastException before the remaining lookups run.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tvAccountSafety;
      TextView tvAccountSafety = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSafety == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvInvited;
      TextView tvInvited = ViewBindings.findChildViewById(rootView, id);
      if (tvInvited == null) {
        break missingId;
      }

      id = R.id.tvLevelName;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tvLoginOut;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOpenYunCang;
      TextView tvOpenYunCang = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenYunCang == null) {
        break missingId;
      }

      id = R.id.tvServiceProvider;
      TextView tvServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProvider == null) {
        break missingId;
      }

      id = R.id.tvUid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tvaboutus;
      TextView tvaboutus = ViewBindings.findChildViewById(rootView, id);
      if (tvaboutus == null) {
        break missingId;
      }

      id = R.id.tvonline;
      TextView tvonline = ViewBindings.findChildViewById(rootView, id);
      if (tvonline == null) {
        break missingId;
      }

      id = R.id.tvpointpeigu;
      TextView tvpointpeigu = ViewBindings.findChildViewById(rootView, id);
      if (tvpointpeigu == null) {
        break missingId;
      }

      id = R.id.tvsign;
      TextView tvsign = ViewBindings.findChildViewById(rootView, id);
      if (tvsign == null) {
        break missingId;
      }

      id = R.id.tvyannjiuyuan;
      TextView tvyannjiuyuan = ViewBindings.findChildViewById(rootView, id);
      if (tvyannjiuyuan == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Several neighbours
      // share a type, such as the five BadgeViews, so a swapped pair would still compile but bind
      // the wrong view.
      return new FragmentMineNewBinding((SmartRefreshLayout) rootView, badAll, badDone, badGetGood,
          badPay, badSendgood, ivAreaIspActiveIcon, ivHead, ivSet, ivnews, llOrderAll, llOrderFinish,
          llOrderGetGood, llOrderPay, llSendGood, llivAreaIspActiveIcon, retitle, smartRefresh,
          tvAccountSafety, tvAddress, tvInvited, tvLevelName, tvLoginOut, tvNickName, tvOpenYunCang,
          tvServiceProvider, tvUid, tvaboutus, tvonline, tvpointpeigu, tvsign, tvyannjiuyuan,
          viewBottom, viewHeight);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the message
    // identifies the view rather than a bare integer. For example, a failed tvUid lookup gives
    // com.rentenor.snail.android:id/tvUid.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no throws clause and propagates to whoever called bind
    // or inflate. No partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
