/*
 * Wraps the self_support_good layout with typed references to fourteen child views of its root
 * LinearLayout: one EditText, three ImageViews, two LinearLayouts, five TextViews, a RecyclerView,
 * a SmartRefreshLayout and a plain View. Both inflate methods route through bind, which looks the
 * children up in field order and throws on the first missing id. Only a full set reaches the
 * private constructor, so the fields are never null and no other state is kept.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SelfSupportGoodBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSearch;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewHeight;

  /**
   * Private: the only caller is bind, once all fourteen lookups have returned views.
   */
  private SelfSupportGoodBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivNodata, @NonNull ImageView ivPrice,
      @NonNull LinearLayout llChoose, @NonNull LinearLayout llPrice,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvChoose, @NonNull TextView tvNormal, @NonNull TextView tvPrice,
      @NonNull TextView tvSale, @NonNull TextView tvSearch, @NonNull View viewHeight) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivNodata = ivNodata;
    this.ivPrice = ivPrice;
    this.llChoose = llChoose;
    this.llPrice = llPrice;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvChoose = tvChoose;
    this.tvNormal = tvNormal;
    this.tvPrice = tvPrice;
    this.tvSale = tvSale;
    this.tvSearch = tvSearch;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfSupportGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated without parent layout params and
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfSupportGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only borrows parent's layout params; the explicit
    // addView afterwards runs when attachToParent is true and needs parent non-null.
    View root = inflater.inflate(R.layout.self_support_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfSupportGoodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // id is updated before every search, so the break keeps the failed id. For example, a layout
    // with etSearch present but ivBack absent ends here with id equal to R.id.ivBack, skipping the
    // other twelve lookups.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.ivPrice;
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.llChoose;
      // Assigning the generic result to LinearLayout casts it, so a view of another class under
      // llChoose throws ClassCastException instead of reporting a missing id.
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // Arguments are positional and five are TextViews, so their order must follow the
      // constructor's parameter list exactly or views land in the wrong fields.
      return new SelfSupportGoodBinding((LinearLayout) rootView, etSearch, ivBack, ivNodata,
          ivPrice, llChoose, llPrice, recyclerView, smartRefresh, tvChoose, tvNormal, tvPrice,
          tvSale, tvSearch, viewHeight);
    }
    // Converts the int id to its full resource name, so the NullPointerException message
    // identifies which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
