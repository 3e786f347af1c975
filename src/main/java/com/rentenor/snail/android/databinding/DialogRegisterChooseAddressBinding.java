/*
 * Binds the address-choice dialog layout, which has province, city and area labels, to fields.
 * inflate creates the view tree, and bind validates it before any binding object exists. bind
 * looks up seven children by ID in declaration order and uses the root itself as llParent. The
 * first child not found stops binding with an exception naming its ID. On success the private
 * constructor stores all nine references as final fields.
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

public final class DialogRegisterChooseAddressBinding implements ViewBinding {
  /**
   * The LinearLayout root from bind, returned by getRoot and also stored as llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Taken from the root view rather than found by ID, so llParent == rootView always holds.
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
  public final TextView tvProvince;

  @NonNull
  public final TextView tvSelectLabel;

  private DialogRegisterChooseAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llParent, @NonNull LinearLayout llTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvArea, @NonNull TextView tvCity,
      @NonNull TextView tvProvince, @NonNull TextView tvSelectLabel) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llParent = llParent;
    this.llTextView = llTextView;
    this.recyclerView = recyclerView;
    this.tvArea = tvArea;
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
  public static DialogRegisterChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so inflate returns the root itself. Attaching
    // happens separately, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_register_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterChooseAddressBinding bind(@NonNull View rootView) {
    // Holds the ID under test; on a break it is the one that caused the failure.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // Cast without a null check, since rootView is required non-null. This throws
      // ClassCastException before later lookups run if the root is another view type.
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

      // tvArea is checked before tvCity and tvProvince, so if several are missing the error names
      // tvArea.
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

      // All seven lookups succeeded; the root is passed in both the rootView and llParent
      // positions.
      return new DialogRegisterChooseAddressBinding((LinearLayout) rootView, ivCancel, llParent,
          llTextView, recyclerView, tvArea, tvCity, tvProvince, tvSelectLabel);
    }
    // For example, with every view but tvSelectLabel present, id is R.id.tvSelectLabel and the
    // message ends in id/tvSelectLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
