/*
 * Wraps the point_ui_new layout, rooted at a RelativeLayout, in fourteen typed view references,
 * including a nested BaseTitleUiBinding for the included view. inflate builds the tree and defers
 * to bind, which walks the ids in field order. bind stops at the first absent id and reports its
 * resource name; otherwise it hands every reference to the private constructor at once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PointUiNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding produced from the view with id include, so its children are reached
   * through it rather than through this class.
   */
  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivone;

  @NonNull
  public final LinearLayout llAvaJifenDetail;

  @NonNull
  public final LinearLayout llJifenDetail;

  /**
   * Both recyclerView and smartRefresh are fetched from this layout's root, so each must exist
   * somewhere in point_ui_new for bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvDuihuan;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvavailablePointsBalance;

  @NonNull
  public final TextView tvbalance;

  private PointUiNewBinding(@NonNull RelativeLayout rootView, @NonNull BaseTitleUiBinding include,
      @NonNull ImageView ivLevel, @NonNull ImageView ivNodata, @NonNull ImageView ivTwo,
      @NonNull ImageView ivone, @NonNull LinearLayout llAvaJifenDetail,
      @NonNull LinearLayout llJifenDetail, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvDuihuan,
      @NonNull TextView tvLevel, @NonNull TextView tvTransfer,
      @NonNull TextView tvavailablePointsBalance, @NonNull TextView tvbalance) {
    this.rootView = rootView;
    this.include = include;
    this.ivLevel = ivLevel;
    this.ivNodata = ivNodata;
    this.ivTwo = ivTwo;
    this.ivone = ivone;
    this.llAvaJifenDetail = llAvaJifenDetail;
    this.llJifenDetail = llJifenDetail;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvDuihuan = tvDuihuan;
    this.tvLevel = tvLevel;
    this.tvTransfer = tvTransfer;
    this.tvavailablePointsBalance = tvavailablePointsBalance;
    this.tvbalance = tvbalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointUiNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointUiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater. The addView below does the attaching, which
    // requires parent to be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.point_ui_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointUiNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view becomes a BaseTitleUiBinding right away, before the image lookups; the
      // lookups that follow still start from rootView.
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivNodata;
      ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivNodata == null) {
        break missingId;
      }

      // This id is iv_two while the field is ivTwo, so searching layout XML for ivTwo will not
      // find the view.
      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ivone;
      ImageView ivone = ViewBindings.findChildViewById(rootView, id);
      if (ivone == null) {
        break missingId;
      }

      id = R.id.llAvaJifenDetail;
      LinearLayout llAvaJifenDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAvaJifenDetail == null) {
        break missingId;
      }

      id = R.id.llJifenDetail;
      LinearLayout llJifenDetail = ViewBindings.findChildViewById(rootView, id);
      if (llJifenDetail == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      // SmartRefreshLayout comes from a separate library. The generic lookup casts to it, so a
      // view with this id of another type fails with a ClassCastException.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvDuihuan;
      TextView tvDuihuan = ViewBindings.findChildViewById(rootView, id);
      if (tvDuihuan == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tvavailablePointsBalance;
      TextView tvavailablePointsBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvavailablePointsBalance == null) {
        break missingId;
      }

      id = R.id.tvbalance;
      TextView tvbalance = ViewBindings.findChildViewById(rootView, id);
      if (tvbalance == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the RelativeLayout cast is the
      // one step left that can fail.
      return new PointUiNewBinding((RelativeLayout) rootView, binding_include, ivLevel, ivNodata,
          ivTwo, ivone, llAvaJifenDetail, llJifenDetail, recyclerView, smartRefresh, tvDuihuan,
          tvLevel, tvTransfer, tvavailablePointsBalance, tvbalance);
    }
    // Suppose ivNodata and tvLevel were both missing. The block is left at ivNodata, the third
    // check, and only its name, of the form package:id/ivNodata, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
