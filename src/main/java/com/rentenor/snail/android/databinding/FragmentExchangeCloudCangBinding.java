package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

/**
 * A view binding for the layout fragment_exchange_cloud_cang.xml
 */
public final class FragmentExchangeCloudCangBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final RelativeLayout rootView;

  /**
   * The binding view with ID ivNodata.
   */
  @NonNull
  public final ImageView ivNodata;

  /**
   * The binding view with ID recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * There is no refresh layout in this binding, only the RelativeLayout root and two children.
   */
  private FragmentExchangeCloudCangBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNodata, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivNodata = ivNodata;
    this.recyclerView = recyclerView;
  }

  /**
   * Gets the root view of this binding as a RelativeLayout.
   *
   * @return the root view of this binding as a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeCloudCangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeCloudCangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only when attachToParent is true. A null parent with true
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_exchange_cloud_cang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeCloudCangBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // ivNodata is checked first, so when both views are absent its ID is the one reported.
    missingId: {
      id = R.id.ivNodata;
      ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or ClassCastException is thrown.
      return new FragmentExchangeCloudCangBinding((RelativeLayout) rootView, ivNodata,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of whichever of the two views was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
