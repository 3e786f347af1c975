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
 * A view binding for the layout fragment_dashang.xml
 */
public final class FragmentDashangBinding implements ViewBinding {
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
   * smartRefresh and rootView get the same object from bind, so both fields name a single view.
   */
  private FragmentDashangBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView ivNodata,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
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
  public static FragmentDashangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; it is added only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashangBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Only ivNodata and recyclerView are looked up; smartRefresh is never searched for as a child.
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

      // smartRefresh is the root itself, not a child, so it has no null check. A root that is not
      // a SmartRefreshLayout throws ClassCastException.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentDashangBinding((SmartRefreshLayout) rootView, ivNodata, recyclerView,
          smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reachable only for ivNodata or recyclerView, the only two views that are searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
