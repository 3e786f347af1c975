/*
 * Holds the ten child views of one adapter_my_order card: one ImageView, the llOneProduct layout,
 * the recyclerViewMulti list and seven TextViews. inflate creates the card from the layout and
 * passes it to bind. bind looks up each id under the root in declaration order. It returns a
 * binding only when all ten are found and otherwise throws naming the first missing one.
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

/**
 * Binds the adapter_my_order layout: one order card with a single-product row or a strip of product
 * images, the total and the two action buttons.
 */
public final class AdapterMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Both llOneProduct and recyclerViewMulti must exist under the root; bind fails if either is
   * absent.
   */
  @NonNull
  public final LinearLayout llOneProduct;

  /**
   * The RecyclerView is bound like any other child. Nothing here sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerViewMulti;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all ten views.
   */
  private AdapterMyOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llOneProduct, @NonNull RecyclerView recyclerViewMulti,
      @NonNull TextView tvLabel, @NonNull TextView tvLeft, @NonNull TextView tvNum,
      @NonNull TextView tvPrice, @NonNull TextView tvRight, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.llOneProduct = llOneProduct;
    this.recyclerViewMulti = recyclerViewMulti;
    this.tvLabel = tvLabel;
    this.tvLeft = tvLeft;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvRight = tvRight;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned View is the card root and not the parent,
    // which is what bind requires.
    View root = inflater.inflate(R.layout.adapter_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any failed check skips the constructor call. With the lookups in sequence, a
    // missing tvPrice after six successful ones leaves id as R.id.tvPrice, and tvRight, tvStatus
    // and tvTitle are not searched.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.llOneProduct;
      LinearLayout llOneProduct = ViewBindings.findChildViewById(rootView, id);
      if (llOneProduct == null) {
        break missingId;
      }

      id = R.id.recyclerViewMulti;
      // The generic lookup infers RecyclerView from this variable, so a view with this id of
      // another type would fail the cast on assignment.
      RecyclerView recyclerViewMulti = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMulti == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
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

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterMyOrderBinding((LinearLayout) rootView, iv, llOneProduct, recyclerViewMulti,
          tvLabel, tvLeft, tvNum, tvPrice, tvRight, tvStatus, tvTitle);
    }
    // Only reached after a break. The stored id is turned into its resource name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
