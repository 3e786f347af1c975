/*
 * Binds the adapter_order_good_basic layout, whose root is a RelativeLayout, exposing a round head
 * image, a price LinearLayout and four text views. Callers either inflate the layout through one
 * of the two inflate methods or hand an existing root to bind. Either way, bind is the only place
 * the children are found, and the constructor runs only after all six lookups succeed.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;
import com.rentenor.snail.android.custom_view.RoundImageView;

public final class AdapterOrderGoodBasicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvExposure;

  @NonNull
  public final TextView tvGoodTitle;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  private AdapterOrderGoodBasicBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivHead, @NonNull LinearLayout llPrice,
      @NonNull TextView tvExposure, @NonNull TextView tvGoodTitle, @NonNull TextView tvNum,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llPrice = llPrice;
    this.tvExposure = tvExposure;
    this.tvGoodTitle = tvGoodTitle;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderGoodBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is created without container layout
    // params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderGoodBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent by
    // hand, and a null parent then throws.
    View root = inflater.inflate(R.layout.adapter_order_good_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderGoodBasicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so at a break it names the view just searched for. For
    // example, a layout that holds ivHead, llPrice, tvExposure and tvGoodTitle but lacks tvNum
    // fails with tvNum's name.
    missingId: {
      id = R.id.ivHead;
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvExposure;
      TextView tvExposure = ViewBindings.findChildViewById(rootView, id);
      if (tvExposure == null) {
        break missingId;
      }

      id = R.id.tvGoodTitle;
      TextView tvGoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodTitle == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; the cast throws ClassCastException for any other root
      // type.
      return new AdapterOrderGoodBasicBinding((RelativeLayout) rootView, ivHead, llPrice,
          tvExposure, tvGoodTitle, tvNum, tvPrice);
    }
    // Converting id to a name makes the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
