/*
 * Binds the order_used_redpacket_dialog layout: a Material TabLayout, two TextViews (tvNoUsed and
 * tvTitle) and a ViewPager2. inflate creates the root unattached, optionally adds it to parent,
 * then delegates to bind. bind looks the four views up in declaration order and breaks out of the
 * labeled block on the first missing one. That view's resource name is then reported in a
 * NullPointerException; otherwise bind builds the binding around the LinearLayout root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rentenor.snail.android.R;

public final class OrderUsedRedpacketDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNoUsed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private OrderUsedRedpacketDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvNoUsed, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvNoUsed = tvNoUsed;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderUsedRedpacketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderUsedRedpacketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the method gets back the dialog layout's root rather than parent,
    // and bind can cast it.
    View root = inflater.inflate(R.layout.order_used_redpacket_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderUsedRedpacketDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tabLayout;
      // tabLayout is checked first, so when it and other views are missing, only tabLayout is
      // named.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvNoUsed;
      TextView tvNoUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUsed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every local here has passed its null check, so the instance never carries a null view.
      return new OrderUsedRedpacketDialogBinding((LinearLayout) rootView, tabLayout, tvNoUsed,
          tvTitle, viewPager);
    }
    // getResourceName gives the package:type/entry form of id; for example, a missing viewPager
    // produces a message ending in its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
