/*
 * Inflates or wraps the dialog_address_area_select layout and exposes its ivCancel icon, the
 * llTextView LinearLayout, a RecyclerView and five text views under a LinearLayout root. inflate
 * builds the tree and calls bind. bind finds eight descendants by id and takes llParent from the
 * root itself, then either returns the binding or throws naming the first missing id. The nine
 * public fields are fixed at construction, and llParent and getRoot() refer to the same object.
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

public final class DialogAddressAreaSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * This is not a separate child: bind assigns the root here, so this field and rootView are one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvSelectLabel;

  /**
   * The ten arguments follow the order of the fields. bind passes the root twice, once as rootView
   * and once as llParent.
   */
  private DialogAddressAreaSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llTextView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvArea, @NonNull TextView tvCity, @NonNull TextView tvDetail,
      @NonNull TextView tvProvince, @NonNull TextView tvSelectLabel) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llParent = llParent;
    this.llTextView = llTextView;
    this.recyclerView = recyclerView;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvDetail = tvDetail;
    this.tvProvince = tvProvince;
    this.tvSelectLabel = tvSelectLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params, but the inflater does not attach the view. addView happens only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_address_area_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressAreaSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the code after the block can report which of the
    // eight searches came back null.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The root is cast rather than searched because findChildViewById looks only below rootView,
      // and the root fills this role. A root that is not a LinearLayout fails here with
      // ClassCastException before llTextView is checked.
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

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all eight found views are non-null.
      id = R.id.tvSelectLabel;
      TextView tvSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLabel == null) {
        break missingId;
      }

      return new DialogAddressAreaSelectBinding((LinearLayout) rootView, ivCancel, llParent,
          llTextView, recyclerView, tvArea, tvCity, tvDetail, tvProvince, tvSelectLabel);
    }
    // For example, if tvCity is missing, tvArea has already passed, id equals R.id.tvCity, and
    // that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
