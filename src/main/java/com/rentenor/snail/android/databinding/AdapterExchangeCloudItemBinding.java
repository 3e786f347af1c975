/*
 * Binds the ImageView and eight TextViews of one adapter_exchange_cloud_item row to final fields,
 * so code filling the row reads them directly. inflate creates the view from the layout and hands
 * it to bind. bind checks the nine ids in turn, from ivLevel to tvYunlizhi, and stops at the first
 * one not found. When all are found, it passes the nine views and the cast root to the private
 * constructor.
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

/**
 * Binds the adapter_exchange_cloud_item layout: one cloud warehouse that can be exchanged.
 */
public final class AdapterExchangeCloudItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-text child. It is found with the same generic lookup, whose return type is
   * inferred from the ImageView variable it is assigned to.
   */
  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvChiyouNum;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvYunlizhi;

  private AdapterExchangeCloudItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLevel, @NonNull TextView tvChiyouNum, @NonNull TextView tvCommit,
      @NonNull TextView tvIncome, @NonNull TextView tvPrice, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalNum, @NonNull TextView tvYunlizhi) {
    // The constructor only stores references. All null checks happen in bind before it is called,
    // which is why every field can be marked NonNull.
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.tvChiyouNum = tvChiyouNum;
    this.tvCommit = tvCommit;
    this.tvIncome = tvIncome;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalNum = tvTotalNum;
    this.tvYunlizhi = tvYunlizhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExchangeCloudItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExchangeCloudItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_exchange_cloud_item, parent, false);
    // The row is attached by hand after inflating with attachToRoot false. That way inflate still
    // returns the row root rather than the parent, and bind gets the right view whether or not the
    // row was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExchangeCloudItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump past the return to shared error code with one
    // break, and id carries the last id tried out of the block. If tvPrice were missing, ivLevel
    // through tvIncome would be found first and the message would name tvPrice.
    missingId: {
      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tvChiyouNum;
      TextView tvChiyouNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChiyouNum == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tvYunlizhi;
      TextView tvYunlizhi = ViewBindings.findChildViewById(rootView, id);
      if (tvYunlizhi == null) {
        break missingId;
      }

      return new AdapterExchangeCloudItemBinding((LinearLayout) rootView, ivLevel, tvChiyouNum,
          tvCommit, tvIncome, tvPrice, tvTime, tvTitle, tvTotalNum, tvYunlizhi);
    }
    // The resource name is looked up only on failure, so the normal path skips it. The result,
    // such as package:id/tvYunlizhi, is appended to the fixed prefix and thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
