/*
 * Binds the adapter_order_expand_red_packet layout, whose LinearLayout root also serves as the
 * llParent field, plus a selection image and four text views. The inflate overloads produce the
 * root and call bind. bind resolves the children in a fixed order and throws if any one is absent,
 * so a binding is built only from a complete layout.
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

public final class AdapterOrderExpandRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelcet;

  /**
   * Same object as rootView and getRoot(); bind assigns it from the root rather than looking it
   * up.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private AdapterOrderExpandRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelcet, @NonNull LinearLayout llParent, @NonNull TextView tvLabel,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSelcet = ivSelcet;
    this.llParent = llParent;
    this.tvLabel = tvLabel;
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
  public static AdapterOrderExpandRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderExpandRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; attachToParent decides whether it is then added to parent,
    // which must be non-null in that case.
    View root = inflater.inflate(R.layout.adapter_order_expand_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderExpandRedPacketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivSelcet;
      ImageView ivSelcet = ViewBindings.findChildViewById(rootView, id);
      if (ivSelcet == null) {
        break missingId;
      }

      // No lookup or null check here: llParent is the root view itself, so it cannot be missing,
      // and id still holds ivSelcet's id until the next step overwrites it.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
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

      // The root is cast here and again above for llParent; both casts need a LinearLayout root or
      // throw ClassCastException.
      return new AdapterOrderExpandRedPacketBinding((LinearLayout) rootView, ivSelcet, llParent,
          tvLabel, tvMoney, tvName, tvTime);
    }
    // Resolves id to its name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
