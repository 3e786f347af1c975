/*
 * Binds adapter_select_area, a layout made of one TextView with no children, and exposes that view
 * both as the root and as tvName.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentenor.snail.android.R;

public final class AdapterSelectAreaBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, filled by casting the root in bind rather than by a child lookup.
   */
  @NonNull
  public final TextView tvName;

  private AdapterSelectAreaBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this call return the TextView itself; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectAreaBinding bind(@NonNull View rootView) {
    // This is the only null guard, since no lookup runs; a root that is not a TextView fails at
    // the next cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvName = (TextView) rootView;

    return new AdapterSelectAreaBinding((TextView) rootView, tvName);
  }
}
