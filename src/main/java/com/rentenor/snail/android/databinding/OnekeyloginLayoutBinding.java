/*
 * Binds the onekeylogin_layout, whose root is a RelativeLayout, to its one required child
 * tvOtherPhoneCode. With a single view to check, bind tests it directly instead of using a labeled
 * block. When the view is absent, it throws a NullPointerException carrying the resource name.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class OnekeyloginLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOtherPhoneCode;

  private OnekeyloginLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOtherPhoneCode) {
    this.rootView = rootView;
    this.tvOtherPhoneCode = tvOtherPhoneCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnekeyloginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnekeyloginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned root is the RelativeLayout itself; it is
    // added to parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.onekeylogin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnekeyloginLayoutBinding bind(@NonNull View rootView) {
    TextView tvOtherPhoneCode = ViewBindings.findChildViewById(rootView, R.id.tvOtherPhoneCode);
    if (tvOtherPhoneCode == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvOtherPhoneCode);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a RelativeLayout; a different root type throws
    // ClassCastException even though tvOtherPhoneCode was found.
    return new OnekeyloginLayoutBinding((RelativeLayout) rootView, tvOtherPhoneCode);
  }
}
