/*
 * Binds adapter_shopping_cart, a RelativeLayout item that exposes sixteen child views: two images,
 * the llNumChange and llPrice layouts, the reHead and reTop sections, and ten text views. inflate
 * builds the tree and hands it to bind. bind looks up each child in field order and passes all of
 * them to the private constructor. The first child not found ends the lookups and raises an
 * exception with its resource name, so no partly bound object is ever returned.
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
import com.rentenor.snail.android.custom_view.RoundImageView;

public final class AdapterShoppingCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivHead;

  /**
   * Its lookup uses R.id.ivSelcet, so the layout id has this same spelling; changing the id in the
   * layout also means changing it in bind.
   */
  @NonNull
  public final ImageView ivSelcet;

  /**
   * llNumChange, llPrice, reHead and reTop are containers, yet bind finds them by id like any
   * other child, so each must carry its id in the layout.
   */
  @NonNull
  public final LinearLayout llNumChange;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout reHead;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvExposure;

  /**
   * tvMinus, tvNum and tvPlus are held as separate views; the binding keeps no count or listener
   * of its own.
   */
  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvNoGood;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvRuleLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Seventeen parameters in field order; the constructor is private, so bind is the only way to
   * get an instance, and bind calls it only after every lookup has succeeded.
   */
  private AdapterShoppingCartBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivHead, @NonNull ImageView ivSelcet,
      @NonNull LinearLayout llNumChange, @NonNull LinearLayout llPrice,
      @NonNull RelativeLayout reHead, @NonNull RelativeLayout reTop,
      @NonNull TextView tvContribution, @NonNull TextView tvExposure, @NonNull TextView tvMinus,
      @NonNull TextView tvNoGood, @NonNull TextView tvNum, @NonNull TextView tvPlus,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel, @NonNull TextView tvRuleLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSelcet = ivSelcet;
    this.llNumChange = llNumChange;
    this.llPrice = llPrice;
    this.reHead = reHead;
    this.reTop = reTop;
    this.tvContribution = tvContribution;
    this.tvExposure = tvExposure;
    this.tvMinus = tvMinus;
    this.tvNoGood = tvNoGood;
    this.tvNum = tvNum;
    this.tvPlus = tvPlus;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvRuleLabel = tvRuleLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the RelativeLayout root itself is returned for bind;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShoppingCartBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivHead;
      // Lookups follow field order, not layout order: if ivHead and tvTitle were both missing, the
      // message would name ivHead, the first one checked.
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivSelcet;
      ImageView ivSelcet = ViewBindings.findChildViewById(rootView, id);
      if (ivSelcet == null) {
        break missingId;
      }

      id = R.id.llNumChange;
      LinearLayout llNumChange = ViewBindings.findChildViewById(rootView, id);
      if (llNumChange == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.reHead;
      RelativeLayout reHead = ViewBindings.findChildViewById(rootView, id);
      if (reHead == null) {
        break missingId;
      }

      id = R.id.reTop;
      RelativeLayout reTop = ViewBindings.findChildViewById(rootView, id);
      if (reTop == null) {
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

      id = R.id.tvMinus;
      TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tvNoGood;
      TextView tvNoGood = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGood == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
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

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvRuleLabel;
      TextView tvRuleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleLabel == null) {
        break missingId;
      }

      // This is the last of sixteen lookups; a layout missing only tvTitle still runs the fifteen
      // before it and then throws.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only once every child is found, so a wrong root
      // type is reported only when all ids exist.
      return new AdapterShoppingCartBinding((RelativeLayout) rootView, ivHead, ivSelcet, llNumChange,
          llPrice, reHead, reTop, tvContribution, tvExposure, tvMinus, tvNoGood, tvNum, tvPlus,
          tvPrice, tvPriceLabel, tvRuleLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
