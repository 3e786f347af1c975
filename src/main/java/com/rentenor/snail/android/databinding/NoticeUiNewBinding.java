/*
 * Gives typed access to the notice_ui_new layout: ivBack, the MagicIndicator magicTablayout,
 * viewHeight and the ViewPager2 viewPager. Both inflate overloads end in bind, which looks each
 * view up by id in a fixed order. It throws a NullPointerException naming the first view that is
 * absent. Because the constructor is private and bind calls it only after every check passes, each
 * public field is non-null once an instance exists.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rentenor.snail.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class NoticeUiNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicTablayout;

  @NonNull
  public final View viewHeight;

  @NonNull
  public final ViewPager2 viewPager;

  private NoticeUiNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull MagicIndicator magicTablayout, @NonNull View viewHeight,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.magicTablayout = magicTablayout;
    this.viewHeight = viewHeight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeUiNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; without a parent, the root's layout attributes
    // produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeUiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notice_ui_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeUiNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.magicTablayout;
      // findChildViewById is generic, so if the view with this id is not a MagicIndicator, the
      // assignment fails with ClassCastException rather than the missing-view error.
      MagicIndicator magicTablayout = ViewBindings.findChildViewById(rootView, id);
      if (magicTablayout == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new NoticeUiNewBinding((LinearLayout) rootView, ivBack, magicTablayout, viewHeight,
          viewPager);
    }
    // For example, if ivBack and magicTablayout exist but viewHeight does not, the checks stop at
    // viewHeight, viewPager is never looked up, and this names viewHeight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
