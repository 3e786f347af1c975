package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding for the layout fragment_dianhuafei_record.xml
 */
public final class FragmentDianhuafeiRecordBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final SmartRefreshLayout rootView;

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
   * The binding view with ID smartRefresh.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * As in the other refresh-layout binding, smartRefresh here is the same object as rootView.
   */
  private FragmentDianhuafeiRecordBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView ivNodata, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.ivNodata = ivNodata;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  /**
   * Gets the root view of this binding as a SmartRefreshLayout.
   *
   * @return the root view of this binding as a SmartRefreshLayout.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDianhuafeiRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDianhuafeiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_dianhuafei_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDianhuafeiRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Searches only ivNodata, then recyclerView; the refresh layout comes from the root instead.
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

      // The root doubles as smartRefresh. A root of another type throws ClassCastException instead
      // of the missing-view error.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentDianhuafeiRecordBinding((SmartRefreshLayout) rootView, ivNodata,
          recyclerView, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only ivNodata or recyclerView can be reported here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
