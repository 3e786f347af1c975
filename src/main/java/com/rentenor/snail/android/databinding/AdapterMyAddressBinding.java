/*
 * Gives typed access to the editAddress ImageView and the three TextViews of one
 * adapter_my_address row. inflate builds the view from the layout and delegates to bind. bind
 * searches under the root for editAddress, tvAddress, tvName and tvStatus in that order, then
 * builds the binding or throws with the first missing id.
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

/**
 * Binds the adapter_my_address layout: one saved address with its default badge and edit button.
 */
public final class AdapterMyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, unlike the other three children, because bind assigns its lookup result to an
   * ImageView variable.
   */
  @NonNull
  public final ImageView editAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private AdapterMyAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView editAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.editAddress = editAddress;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a non-null parent, the row is inflated with that parent's
    // params and then added once by addView. With false, it is returned detached.
    View root = inflater.inflate(R.layout.adapter_my_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks to the code after this block with id set to the failed one. If
    // editAddress is found but tvAddress is not, the message names tvAddress, and tvName and
    // tvStatus are never searched.
    missingId: {
      id = R.id.editAddress;
      ImageView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new AdapterMyAddressBinding((LinearLayout) rootView, editAddress, tvAddress, tvName,
          tvStatus);
    }
    // getResourceName turns the stored numeric id into a name such as package:id/tvStatus for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
