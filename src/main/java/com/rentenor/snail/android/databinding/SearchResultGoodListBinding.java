/*
 * Wraps the search_result_good_list layout, exposing fifteen child views of its root LinearLayout:
 * three ImageViews, three LinearLayouts, six TextViews, a RecyclerView, a SmartRefreshLayout and a
 * plain View. inflate creates the layout detached and passes it to bind. bind looks the children
 * up in the order the fields are declared, stops at the first absent id and throws with that id's
 * resource name. A returned instance therefore has every field set and carries no further state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchResultGoodListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout llKeyword;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Found by its own id, separately from smartRefresh; bind does not check how the two are nested
   * in the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSale;

  /**
   * Typed only as View, so the lookup accepts any view class for this id.
   */
  @NonNull
  public final View viewHeight;

  /**
   * Private: instances come only from bind, after all fifteen lookups have succeeded.
   */
  private SearchResultGoodListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNodata, @NonNull ImageView ivPrice, @NonNull LinearLayout llChoose,
      @NonNull LinearLayout llKeyword, @NonNull LinearLayout llPrice,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvCancel, @NonNull TextView tvChoose, @NonNull TextView tvKeyword,
      @NonNull TextView tvNormal, @NonNull TextView tvPrice, @NonNull TextView tvSale,
      @NonNull View viewHeight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNodata = ivNodata;
    this.ivPrice = ivPrice;
    this.llChoose = llChoose;
    this.llKeyword = llKeyword;
    this.llPrice = llPrice;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvCancel = tvCancel;
    this.tvChoose = tvChoose;
    this.tvKeyword = tvKeyword;
    this.tvNormal = tvNormal;
    this.tvPrice = tvPrice;
    this.tvSale = tvSale;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is inflated without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching happens through addView
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.search_result_good_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultGoodListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each step stores the id before searching, so the break leaves id pointing at the failed
    // child. With tvCancel and tvSale both missing, the block breaks at tvCancel and never reaches
    // tvSale, so the message names tvCancel.
    missingId: {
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
      // llChoose throws ClassCastException, not the missing-view error.
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.llKeyword;
      LinearLayout llKeyword = ViewBindings.findChildViewById(rootView, id);
      if (llKeyword == null) {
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

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvKeyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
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

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // Six TextView and three ImageView arguments are positional, so a reordering that still
      // compiles would put views in the wrong fields.
      return new SearchResultGoodListBinding((LinearLayout) rootView, ivBack, ivNodata, ivPrice,
          llChoose, llKeyword, llPrice, recyclerView, smartRefresh, tvCancel, tvChoose, tvKeyword,
          tvNormal, tvPrice, tvSale, viewHeight);
    }
    // getResourceName converts the int id into its full resource name, so the NullPointerException
    // names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
