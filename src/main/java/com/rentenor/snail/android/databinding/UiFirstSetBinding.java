/*
 * Binds the ui_first_set layout into one object of typed view references. The layout holds two
 * ConstraintLayout groups, a LinearLayout, an ImageView, many TextViews and a nested title
 * section. Its root is a SmartRefreshLayout, and the smartRefresh field points at that same root.
 * inflate builds the tree detached, adds it to a parent if asked, and calls bind. bind checks the
 * required ids in a fixed order, converts the include view into a BaseTitleUiBinding and passes
 * every reference to the private constructor. A missing view raises a NullPointerException that
 * names it, so callers never get a binding with null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UiFirstSetBinding implements ViewBinding {
  /**
   * Also stored in smartRefresh; both refer to the view passed to bind.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Fields are declared in the same order that bind looks them up and the constructor takes them,
   * which makes the long argument list easy to check.
   */
  @NonNull
  public final ConstraintLayout conFriend;

  @NonNull
  public final ConstraintLayout conYKaDetail;

  /**
   * Nested binding for the view with id include; its own fields come from BaseTitleUiBinding.bind.
   */
  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llSet;

  /**
   * Alias of rootView, set by a cast in bind rather than by a search.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPersonalNum;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSmallFlowVal;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvYKaBalance;

  @NonNull
  public final TextView tvalreadyReleaseNum;

  @NonNull
  public final TextView tvcloudWarehouseNum;

  @NonNull
  public final TextView tvfive;

  @NonNull
  public final TextView tvfour;

  @NonNull
  public final TextView tvone;

  @NonNull
  public final TextView tvsix;

  @NonNull
  public final TextView tvthree;

  @NonNull
  public final TextView tvtwo;

  @NonNull
  public final TextView tvwaitReleaseNum;

  private UiFirstSetBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout conFriend, @NonNull ConstraintLayout conYKaDetail,
      @NonNull BaseTitleUiBinding include, @NonNull ImageView ivHead, @NonNull LinearLayout llSet,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvExchange,
      @NonNull TextView tvLabel, @NonNull TextView tvNickName, @NonNull TextView tvPersonalNum,
      @NonNull TextView tvPoint, @NonNull TextView tvSmallFlowVal, @NonNull TextView tvStock,
      @NonNull TextView tvWallet, @NonNull TextView tvYKaBalance,
      @NonNull TextView tvalreadyReleaseNum, @NonNull TextView tvcloudWarehouseNum,
      @NonNull TextView tvfive, @NonNull TextView tvfour, @NonNull TextView tvone,
      @NonNull TextView tvsix, @NonNull TextView tvthree, @NonNull TextView tvtwo,
      @NonNull TextView tvwaitReleaseNum) {
    // Plain reference assignments: the fields point at the live views in the tree, so later
    // changes to those views show through the binding.
    this.rootView = rootView;
    this.conFriend = conFriend;
    this.conYKaDetail = conYKaDetail;
    this.include = include;
    this.ivHead = ivHead;
    this.llSet = llSet;
    this.smartRefresh = smartRefresh;
    this.tvExchange = tvExchange;
    this.tvLabel = tvLabel;
    this.tvNickName = tvNickName;
    this.tvPersonalNum = tvPersonalNum;
    this.tvPoint = tvPoint;
    this.tvSmallFlowVal = tvSmallFlowVal;
    this.tvStock = tvStock;
    this.tvWallet = tvWallet;
    this.tvYKaBalance = tvYKaBalance;
    this.tvalreadyReleaseNum = tvalreadyReleaseNum;
    this.tvcloudWarehouseNum = tvcloudWarehouseNum;
    this.tvfive = tvfive;
    this.tvfour = tvfour;
    this.tvone = tvone;
    this.tvsix = tvsix;
    this.tvthree = tvthree;
    this.tvtwo = tvtwo;
    this.tvwaitReleaseNum = tvwaitReleaseNum;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFirstSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFirstSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root instead of parent, which bind needs because
    // it casts that root to SmartRefreshLayout.
    View root = inflater.inflate(R.layout.ui_first_set, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at addView with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFirstSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit: any null lookup breaks to the throw below with id
    // holding that view's id.
    missingId: {
      id = R.id.conFriend;
      ConstraintLayout conFriend = ViewBindings.findChildViewById(rootView, id);
      if (conFriend == null) {
        break missingId;
      }

      id = R.id.conYKaDetail;
      ConstraintLayout conYKaDetail = ViewBindings.findChildViewById(rootView, id);
      if (conYKaDetail == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Created only after include was found; the include field keeps this nested binding.
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llSet;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      // No id is assigned for this step, so the root is never reported as missing; a root of
      // another type throws ClassCastException here instead.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tvExchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPersonalNum;
      TextView tvPersonalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalNum == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvSmallFlowVal;
      TextView tvSmallFlowVal = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallFlowVal == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tvYKaBalance;
      TextView tvYKaBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvYKaBalance == null) {
        break missingId;
      }

      id = R.id.tvalreadyReleaseNum;
      TextView tvalreadyReleaseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvalreadyReleaseNum == null) {
        break missingId;
      }

      id = R.id.tvcloudWarehouseNum;
      TextView tvcloudWarehouseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvcloudWarehouseNum == null) {
        break missingId;
      }

      // The six short-named text views are searched in the order written here, so if both tvsix
      // and tvfour were absent, tvfour would be the one reported.
      id = R.id.tvfive;
      TextView tvfive = ViewBindings.findChildViewById(rootView, id);
      if (tvfive == null) {
        break missingId;
      }

      id = R.id.tvfour;
      TextView tvfour = ViewBindings.findChildViewById(rootView, id);
      if (tvfour == null) {
        break missingId;
      }

      id = R.id.tvone;
      TextView tvone = ViewBindings.findChildViewById(rootView, id);
      if (tvone == null) {
        break missingId;
      }

      id = R.id.tvsix;
      TextView tvsix = ViewBindings.findChildViewById(rootView, id);
      if (tvsix == null) {
        break missingId;
      }

      id = R.id.tvthree;
      TextView tvthree = ViewBindings.findChildViewById(rootView, id);
      if (tvthree == null) {
        break missingId;
      }

      id = R.id.tvtwo;
      TextView tvtwo = ViewBindings.findChildViewById(rootView, id);
      if (tvtwo == null) {
        break missingId;
      }

      id = R.id.tvwaitReleaseNum;
      TextView tvwaitReleaseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvwaitReleaseNum == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it and smartRefresh are the same
      // reference.
      return new UiFirstSetBinding((SmartRefreshLayout) rootView, conFriend, conYKaDetail,
          binding_include, ivHead, llSet, smartRefresh, tvExchange, tvLabel, tvNickName,
          tvPersonalNum, tvPoint, tvSmallFlowVal, tvStock, tvWallet, tvYKaBalance,
          tvalreadyReleaseNum, tvcloudWarehouseNum, tvfive, tvfour, tvone, tvsix, tvthree, tvtwo,
          tvwaitReleaseNum);
    }
    // Example: a layout lacking only tvwaitReleaseNum passes every earlier check, and the message
    // ends with a name of the form package:id/tvwaitReleaseNum.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind, so a layout change that removes a required view fails there rather than
    // later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
