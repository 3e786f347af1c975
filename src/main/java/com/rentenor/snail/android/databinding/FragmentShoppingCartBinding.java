/*
 * Gives typed access to the thirteen views of the fragment_shopping_cart layout. The layout is
 * inflated without attaching, the optional attach is done by hand, and the root goes to bind. bind
 * finds each view under its id in a fixed order and throws at the first one that is absent. Only
 * when every lookup succeeds are the references stored in a new binding, whose getRoot returns the
 * RelativeLayout root.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentShoppingCartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind's cast guarantees it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llHaveData;

  @NonNull
  public final RelativeLayout reNoData;

  /**
   * Declared as SwipeRecyclerView, so a view of another class under R.id.recyclerView fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExposure;

  @NonNull
  public final TextView tvJieSuan;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final View viewHeight;

  /**
   * Only bind calls this, after confirming that every view exists, so no field is ever null.
   * Adding a view means changing the fields, this signature and the call in bind together.
   */
  private FragmentShoppingCartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAllSelect, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llHaveData, @NonNull RelativeLayout reNoData,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvExposure,
      @NonNull TextView tvJieSuan, @NonNull TextView tvPrice, @NonNull TextView tvSize,
      @NonNull View viewHeight) {
    this.rootView = rootView;
    this.ivAllSelect = ivAllSelect;
    this.llAllSelect = llAllSelect;
    this.llHaveData = llHaveData;
    this.reNoData = reNoData;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvExposure = tvExposure;
    this.tvJieSuan = tvJieSuan;
    this.tvPrice = tvPrice;
    this.tvSize = tvSize;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating against a null parent without attaching. The root is then created
    // without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout parameters. Attaching is
    // deferred so that the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, since addView is called on
      // parent unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the missing view's
    // resource id. Falling off the block's end is impossible, because the block ends in a return.
    missingId: {
      id = R.id.ivAllSelect;
      ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.llAllSelect;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.llHaveData;
      LinearLayout llHaveData = ViewBindings.findChildViewById(rootView, id);
      if (llHaveData == null) {
        break missingId;
      }

      id = R.id.reNoData;
      RelativeLayout reNoData = ViewBindings.findChildViewById(rootView, id);
      if (reNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvExposure;
      TextView tvExposure = ViewBindings.findChildViewById(rootView, id);
      if (tvExposure == null) {
        break missingId;
      }

      id = R.id.tvJieSuan;
      TextView tvJieSuan = ViewBindings.findChildViewById(rootView, id);
      if (tvJieSuan == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentShoppingCartBinding((RelativeLayout) rootView, ivAllSelect, llAllSelect,
          llHaveData, reNoData, recyclerView, smartRefresh, tvDelete, tvEdit, tvExposure, tvJieSuan,
          tvPrice, tvSize, viewHeight);
    }
    // Turns the remembered numeric id into its resource name, so the exception text names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
