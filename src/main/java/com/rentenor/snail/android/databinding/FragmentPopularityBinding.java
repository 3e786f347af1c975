/*
 * Gives typed access to the views of the fragment_popularity layout so that callers do not repeat
 * findViewById lookups. inflate builds the view tree from the layout resource and hands its root
 * to bind. bind looks up twelve child views by id, stops at the first one it cannot find, and
 * otherwise passes them all to the private constructor. After that the object only holds these
 * references, and getRoot returns the RelativeLayout at the top of the tree.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;
import com.rentenor.snail.android.custom_view.DragFloatActionButton;
import com.rentenor.snail.android.custom_view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentPopularityBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and reached only through getRoot, and it is always a
   * RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragFloatActionButton actionOnline;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RoundImageView bannerWaistline;

  @NonNull
  public final RecyclerView recrclerViewJing;

  @NonNull
  public final RecyclerView recyclerViewMain;

  @NonNull
  public final RecyclerView recyclerViewTodayHot;

  @NonNull
  public final RecyclerView recyclerViewTodayNew;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewHeight;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null.
   * The argument order must match the constructor call at the end of bind.
   */
  private FragmentPopularityBinding(@NonNull RelativeLayout rootView,
      @NonNull DragFloatActionButton actionOnline, @NonNull Banner banner,
      @NonNull RoundImageView bannerWaistline, @NonNull RecyclerView recrclerViewJing,
      @NonNull RecyclerView recyclerViewMain, @NonNull RecyclerView recyclerViewTodayHot,
      @NonNull RecyclerView recyclerViewTodayNew, @NonNull AppCompatSeekBar seekBar,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvClassify,
      @NonNull TextView tvSearch, @NonNull View viewHeight) {
    this.rootView = rootView;
    this.actionOnline = actionOnline;
    this.banner = banner;
    this.bannerWaistline = bannerWaistline;
    this.recrclerViewJing = recrclerViewJing;
    this.recyclerViewMain = recyclerViewMain;
    this.recyclerViewTodayHot = recyclerViewTodayHot;
    this.recyclerViewTodayNew = recyclerViewTodayNew;
    this.seekBar = seekBar;
    this.smartRefresh = smartRefresh;
    this.tvClassify = tvClassify;
    this.tvSearch = tvSearch;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind. When the binding was built through inflate, that is the
    // layout's own root.
    return rootView;
  }

  @NonNull
  public static FragmentPopularityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from the
    // parent without adding the root to it. With true, the inflater would return the parent rather
    // than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_popularity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break at the first missing view leaves this block. Only the earliest absent id in this
    // order is reported: a layout lacking both banner and seekBar yields an error naming banner.
    missingId: {
      id = R.id.actionOnline;
      DragFloatActionButton actionOnline = ViewBindings.findChildViewById(rootView, id);
      if (actionOnline == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerWaistline;
      RoundImageView bannerWaistline = ViewBindings.findChildViewById(rootView, id);
      if (bannerWaistline == null) {
        break missingId;
      }

      id = R.id.recrclerViewJing;
      RecyclerView recrclerViewJing = ViewBindings.findChildViewById(rootView, id);
      if (recrclerViewJing == null) {
        break missingId;
      }

      id = R.id.recyclerViewMain;
      RecyclerView recyclerViewMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMain == null) {
        break missingId;
      }

      id = R.id.recyclerViewTodayHot;
      RecyclerView recyclerViewTodayHot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTodayHot == null) {
        break missingId;
      }

      id = R.id.recyclerViewTodayNew;
      RecyclerView recyclerViewTodayNew = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTodayNew == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvClassify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new FragmentPopularityBinding((RelativeLayout) rootView, actionOnline, banner,
          bannerWaistline, recrclerViewJing, recyclerViewMain, recyclerViewTodayHot,
          recyclerViewTodayNew, seekBar, smartRefresh, tvClassify, tvSearch, viewHeight);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
