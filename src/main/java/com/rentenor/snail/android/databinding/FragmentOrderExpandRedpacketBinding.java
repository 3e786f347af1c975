/*
 * Binds the fragment_order_expand_redpacket layout, whose root is a RelativeLayout, to an
 * ImageView and a RecyclerView found beneath it. Both inflate overloads end in bind, which looks
 * up ivNodata and then recyclerView and throws on the first one missing. Unlike the refresh-layout
 * bindings, the root is not also exposed as a named field.
 */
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

public final class FragmentOrderExpandRedpacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOrderExpandRedpacketBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNodata, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivNodata = ivNodata;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderExpandRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderExpandRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root and takes layout params from a non-null parent. The
    // attach step below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_expand_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderExpandRedpacketBinding bind(@NonNull View rootView) {
    int id;
    // If ivNodata is missing, the block is left before recyclerView is searched, so the message
    // names ivNodata even when both are absent.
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

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after both children were found.
      return new FragmentOrderExpandRedpacketBinding((RelativeLayout) rootView, ivNodata,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
