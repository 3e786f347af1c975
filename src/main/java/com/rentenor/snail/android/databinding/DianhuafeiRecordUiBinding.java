package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rentenor.snail.android.R;

/**
 * A view binding for the layout dianhuafei_record_ui.xml
 */
public final class DianhuafeiRecordUiBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  /**
   * The binding for the root view of the layout base_title_ui.xml.
   */
  @NonNull
  public final BaseTitleUiBinding include;

  /**
   * The binding view with ID tabLayout.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The binding view with ID viewPager2.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private constructor; the nested title binding arrives already bound, so it is fully checked
   * before this object exists.
   */
  private DianhuafeiRecordUiBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleUiBinding include, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.include = include;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  /**
   * Gets the root view of this binding as a LinearLayout.
   *
   * @return the root view of this binding as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DianhuafeiRecordUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DianhuafeiRecordUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the view is only added by hand after a true
    // attachToParent. A null parent with true fails at addView.
    View root = inflater.inflate(R.layout.dianhuafei_record_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DianhuafeiRecordUiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // The lookup order here is include, tabLayout, then viewPager2. This order decides which ID is
    // reported when several are absent.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included layout is bound right away, so if base_title_ui lacks one of its own views,
      // its bind throws before tabLayout is checked.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DianhuafeiRecordUiBinding((LinearLayout) rootView, binding_include, tabLayout,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message names only the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
