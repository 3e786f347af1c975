/*
 * Binds the adapter_yka_transfer_item layout: a LinearLayout root with seven TextViews, each
 * looked up by id. inflate creates the tree and passes it to bind. bind either returns a binding
 * whose fields point into that tree or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class AdapterYkaTransferItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNumAva;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTransferStatus;

  @NonNull
  public final TextView tvbalance;

  @NonNull
  public final TextView tvkehuode;

  @NonNull
  public final TextView tvxiaohui;

  /**
   * This private constructor is reached only from bind once every lookup has succeeded. It copies
   * the references and checks nothing.
   */
  private AdapterYkaTransferItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNumAva, @NonNull TextView tvOne, @NonNull TextView tvTime,
      @NonNull TextView tvTransferStatus, @NonNull TextView tvbalance, @NonNull TextView tvkehuode,
      @NonNull TextView tvxiaohui) {
    this.rootView = rootView;
    this.tvNumAva = tvNumAva;
    this.tvOne = tvOne;
    this.tvTime = tvTime;
    this.tvTransferStatus = tvTransferStatus;
    this.tvbalance = tvbalance;
    this.tvkehuode = tvkehuode;
    this.tvxiaohui = tvxiaohui;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterYkaTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterYkaTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, here it only shapes the root's layout parameters. The root is
    // attached by the explicit addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_yka_transfer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterYkaTransferItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // id. For example, if only tvbalance is missing, tvNumAva through tvTransferStatus succeed and
    // the message names R.id.tvbalance.
    missingId: {
      id = R.id.tvNumAva;
      TextView tvNumAva = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAva == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTransferStatus;
      TextView tvTransferStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferStatus == null) {
        break missingId;
      }

      id = R.id.tvbalance;
      TextView tvbalance = ViewBindings.findChildViewById(rootView, id);
      if (tvbalance == null) {
        break missingId;
      }

      id = R.id.tvkehuode;
      TextView tvkehuode = ViewBindings.findChildViewById(rootView, id);
      if (tvkehuode == null) {
        break missingId;
      }

      id = R.id.tvxiaohui;
      TextView tvxiaohui = ViewBindings.findChildViewById(rootView, id);
      if (tvxiaohui == null) {
        break missingId;
      }

      return new AdapterYkaTransferItemBinding((LinearLayout) rootView, tvNumAva, tvOne, tvTime,
          tvTransferStatus, tvbalance, tvkehuode, tvxiaohui);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
