/*
 * Gives typed access to the province/city dialog layout by turning a root view into one object
 * holding seven view references. inflate creates the layout and always routes through bind. bind
 * checks six child IDs in order and treats the root itself as llParent. A missing child aborts
 * binding with an exception naming that child, so a partly filled binding never exists. After
 * construction the fields are fixed and point into that one view tree.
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

public final class DialogProvinceCityBinding implements ViewBinding {
  /**
   * Same object as llParent, because bind passes the root cast twice.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Not looked up by ID: bind assigns it from the root view itself, so it is always the outer
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvSelectLabel;

  private DialogProvinceCityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCity, @NonNull TextView tvProvince,
      @NonNull TextView tvSelectLabel) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llParent = llParent;
    this.llTextView = llTextView;
    this.recyclerView = recyclerView;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
    this.tvSelectLabel = tvSelectLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProvinceCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned unattached and with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProvinceCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take layout params from parent
    // while inflate still returns the root. A true attachToParent with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.dialog_province_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProvinceCityBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked so the error after the block can report the first absent view.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The root needs no lookup, and this cast happens before the remaining children are checked.
      // A non-LinearLayout root therefore fails here with ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llTextView;
      LinearLayout llTextView = ViewBindings.findChildViewById(rootView, id);
      if (llTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tvSelectLabel;
      TextView tvSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLabel == null) {
        break missingId;
      }

      // The root is passed as both rootView and llParent.
      return new DialogProvinceCityBinding((LinearLayout) rootView, ivCancel, llParent, llTextView,
          recyclerView, tvCity, tvProvince, tvSelectLabel);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, e.g. one ending
    // in id/tvCity when only tvCity is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
