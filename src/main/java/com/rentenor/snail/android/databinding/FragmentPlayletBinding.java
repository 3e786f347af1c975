/*
 * Binds the fragment_playlet layout: a LinearLayout root with a Banner, a RecyclerView, a
 * SmartRefreshLayout, a TextView and a plain View found beneath it by id. Unlike the bindings
 * whose root is the refresh layout, here smartRefresh is located by lookup, so it is a different
 * object from getRoot(). inflate hands the new tree to bind, which checks the five ids in order
 * and throws, naming the first missing one, before any binding is built.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentPlayletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final View viewHeight;

  private FragmentPlayletBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvRefresh, @NonNull View viewHeight) {
    this.rootView = rootView;
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvRefresh = tvRefresh;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than the parent, and a non-null parent still
    // supplies layout params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_playlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up as a child, unlike in the bindings whose root is the refresh layout. If this id
      // is missing, the error names smartRefresh even when tvRefresh and viewHeight are also
      // missing.
      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // Reached only with all five views non-null. The root is cast to LinearLayout, so a layout
      // with a different root type throws ClassCastException here.
      return new FragmentPlayletBinding((LinearLayout) rootView, banner, recyclerView, smartRefresh,
          tvRefresh, viewHeight);
    }
    // For example, if only viewHeight is absent, id still holds R.id.viewHeight from the last
    // assignment, and the message ends in :id/viewHeight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
