/*
 * Binds one adapter_mianzhi_item view: its root, the inner llParent layout and the tvMoney and
 * tvTitle texts. inflate creates the view and calls bind, which requires all three ids below the
 * root and throws on the first one missing.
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

/**
 * Binds the adapter_mianzhi_item layout: one top-up denomination cell.
 */
public final class AdapterMianzhiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llParent is a separate view from rootView. bind finds it with findChildViewById, which
   * searches only below the root, so a root carrying this id would not satisfy the lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  private AdapterMianzhiItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull TextView tvMoney, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMianzhiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMianzhiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_mianzhi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static AdapterMianzhiItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order llParent, tvMoney, tvTitle decides which id is reported when more than one view is
    // absent.
    missingId: {
      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails otherwise.
      return new AdapterMianzhiItemBinding((LinearLayout) rootView, llParent, tvMoney, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
