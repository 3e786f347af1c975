/*
 * Wraps the adapter_today_new_hot layout, whose whole tree is a single RoundImageView. ivHead is
 * therefore the root view itself, and bind has no children to search.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentenor.snail.android.R;
import com.rentenor.snail.android.custom_view.RoundImageView;

public final class AdapterTodayNewHotBinding implements ViewBinding {
  @NonNull
  private final RoundImageView rootView;

  @NonNull
  public final RoundImageView ivHead;

  private AdapterTodayNewHotBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView ivHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTodayNewHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTodayNewHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only when asked. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_today_new_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTodayNewHotBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root come from the same cast. After the null check above, a root of any
    // other type fails here with ClassCastException.
    RoundImageView ivHead = (RoundImageView) rootView;

    return new AdapterTodayNewHotBinding((RoundImageView) rootView, ivHead);
  }
}
