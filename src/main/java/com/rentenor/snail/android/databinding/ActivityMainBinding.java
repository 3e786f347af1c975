/*
 * Binds the activity_main layout, which holds a FrameLayout plus five groups of LinearLayout,
 * ImageView and TextView named with the suffixes Live, Mine, Playlet, Popularity and Shopping.
 * inflate builds the tree and passes it to bind, which resolves sixteen children under the root
 * LinearLayout. bind looks them up by type rather than by group: the FrameLayout first, then all
 * ImageViews, then all LinearLayouts, then all TextViews. The first null stops the search and
 * raises a NullPointerException naming that id. Only the names link the three views of one group;
 * callers match them by suffix.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivPlaylet;

  @NonNull
  public final ImageView ivPopularity;

  @NonNull
  public final ImageView ivShopping;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llPlaylet;

  @NonNull
  public final LinearLayout llPopularity;

  @NonNull
  public final LinearLayout llShopping;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvPlaylet;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvShopping;

  /**
   * Parameters follow the same order as bind's lookups; since many share a type, swapping two
   * arguments of the same type would still compile and silently bind the wrong view to a field.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivLive, @NonNull ImageView ivMine, @NonNull ImageView ivPlaylet,
      @NonNull ImageView ivPopularity, @NonNull ImageView ivShopping,
      @NonNull LinearLayout llLive, @NonNull LinearLayout llMine,
      @NonNull LinearLayout llPlaylet, @NonNull LinearLayout llPopularity,
      @NonNull LinearLayout llShopping, @NonNull TextView tvLive, @NonNull TextView tvMine,
      @NonNull TextView tvPlaylet, @NonNull TextView tvPopularity, @NonNull TextView tvShopping) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivLive = ivLive;
    this.ivMine = ivMine;
    this.ivPlaylet = ivPlaylet;
    this.ivPopularity = ivPopularity;
    this.ivShopping = ivShopping;
    this.llLive = llLive;
    this.llMine = llMine;
    this.llPlaylet = llPlaylet;
    this.llPopularity = llPopularity;
    this.llShopping = llShopping;
    this.tvLive = tvLive;
    this.tvMine = tvMine;
    this.tvPlaylet = tvPlaylet;
    this.tvPopularity = tvPopularity;
    this.tvShopping = tvShopping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the layout root, not parent, comes back for bind;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Worked example: if only llMine is missing, frameLayout, the five ImageViews and llLive are
    // found first, the break at llMine skips the remaining eight lookups, and the message names
    // llMine.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // All five ImageViews are resolved before any LinearLayout, so a layout missing both an icon
      // and a container reports the icon.
      id = R.id.ivLive;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.ivMine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivPlaylet;
      ImageView ivPlaylet = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylet == null) {
        break missingId;
      }

      id = R.id.ivPopularity;
      ImageView ivPopularity = ViewBindings.findChildViewById(rootView, id);
      if (ivPopularity == null) {
        break missingId;
      }

      id = R.id.ivShopping;
      ImageView ivShopping = ViewBindings.findChildViewById(rootView, id);
      if (ivShopping == null) {
        break missingId;
      }

      // The five LinearLayouts are checked next; reaching this point means the FrameLayout and all
      // five ImageViews exist.
      id = R.id.llLive;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.llMine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.llPlaylet;
      LinearLayout llPlaylet = ViewBindings.findChildViewById(rootView, id);
      if (llPlaylet == null) {
        break missingId;
      }

      id = R.id.llPopularity;
      LinearLayout llPopularity = ViewBindings.findChildViewById(rootView, id);
      if (llPopularity == null) {
        break missingId;
      }

      id = R.id.llShopping;
      LinearLayout llShopping = ViewBindings.findChildViewById(rootView, id);
      if (llShopping == null) {
        break missingId;
      }

      // TextViews come last; reaching here means eleven of the sixteen views were found.
      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvPlaylet;
      TextView tvPlaylet = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylet == null) {
        break missingId;
      }

      id = R.id.tvPopularity;
      TextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.tvShopping;
      TextView tvShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvShopping == null) {
        break missingId;
      }

      // All sixteen references are non-null here; the root itself is cast, so bind requires a
      // LinearLayout root and throws ClassCastException otherwise.
      return new ActivityMainBinding((LinearLayout) rootView, frameLayout, ivLive, ivMine,
          ivPlaylet, ivPopularity, ivShopping, llLive, llMine, llPlaylet, llPopularity, llShopping,
          tvLive, tvMine, tvPlaylet, tvPopularity, tvShopping);
    }
    // Turns the id left by the failed lookup into a package:id/name string, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
