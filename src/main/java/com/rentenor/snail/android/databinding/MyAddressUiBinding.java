/*
 * Binds the my_address_ui layout: a RelativeLayout root containing a RecyclerView inside a
 * SmartRefreshLayout setup, several image views, a nested RelativeLayout, a TextView and a plain
 * View. inflate produces the tree, and bind resolves every child by id, in field order, into final
 * fields. The first absent id aborts with a NullPointerException naming that resource. Each lookup
 * is typed, so the layout must declare a matching view class for every id or the assignment fails.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MyAddressUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddAddress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A RelativeLayout found below the root, separate from the root RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout retop;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAddAddress;

  /**
   * Typed as plain View, so a widget of any class with this id is accepted without a cast error.
   */
  @NonNull
  public final View viewHeight;

  private MyAddressUiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddAddress,
      @NonNull ImageView ivBack, @NonNull ImageView ivNodata, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout retop, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvAddAddress, @NonNull View viewHeight) {
    this.rootView = rootView;
    this.ivAddAddress = ivAddAddress;
    this.ivBack = ivBack;
    this.ivNodata = ivNodata;
    this.recyclerView = recyclerView;
    this.retop = retop;
    this.smartRefresh = smartRefresh;
    this.tvAddAddress = tvAddAddress;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAddressUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAddressUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams, and attaching is done by addView so that bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.my_address_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAddressUiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivAddAddress;
      ImageView ivAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAddress == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNodata;
      ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup casts to the assigned type, so a view with this id but a different
      // class throws ClassCastException instead of being treated as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retop;
      RelativeLayout retop = ViewBindings.findChildViewById(rootView, id);
      if (retop == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvAddAddress;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout, and it
      // is reached only after every lookup succeeded.
      return new MyAddressUiBinding((RelativeLayout) rootView, ivAddAddress, ivBack, ivNodata,
          recyclerView, retop, smartRefresh, tvAddAddress, viewHeight);
    }
    // Example: a layout that has every id before smartRefresh but lacks smartRefresh arrives here
    // with id equal to R.id.smartRefresh, and tvAddAddress and viewHeight are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
