/*
 * Binds the telephone_charge_ui layout, whose RelativeLayout root holds a nested title bar, a
 * TabLayout and a ViewPager2. The inflate overloads create the view tree and call bind. bind
 * requires all three children and returns them in final fields. The binding itself does not
 * connect the tabs to the pager.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rentenor.snail.android.R;

public final class TelephoneChargeUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private TelephoneChargeUiBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleUiBinding include, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.include = include;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelephoneChargeUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelephoneChargeUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; attachToParent with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.telephone_charge_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelephoneChargeUiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Three lookups run in order include, tabLayout, viewPager2. The first one that returns null
    // ends the block and leaves its id in id.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, the type getRoot returns.
      return new TelephoneChargeUiBinding((RelativeLayout) rootView, binding_include, tabLayout,
          viewPager2);
    }
    // For example, a layout lacking viewPager2 arrives here with id set to R.id.viewPager2, so the
    // exception message ends with id/viewPager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
