/*
 * Binds the ui_cloud_dashang layout: a LinearLayout root holding three edit fields, a nested title
 * bar, a level image, an inner LinearLayout and eight text views. Either inflate overload creates
 * the tree and passes its root to bind. bind must find all fourteen children and stores each in a
 * final public field that callers read directly. Nothing is cached between calls, so each bind
 * call repeats every lookup and makes a new binding object.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

/**
 * The root and all fourteen children are fixed at construction, with no setters, so a new view
 * tree needs a new binding.
 */
public final class UiCloudDashangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final ImageView ivLevel;

  /**
   * An inner container separate from rootView, found by id like the other children.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvLookInfo;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvbalance;

  @NonNull
  public final TextView tvrate;

  private UiCloudDashangBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etCode, @NonNull EditText etNum, @NonNull BaseTitleUiBinding include,
      @NonNull ImageView ivLevel, @NonNull LinearLayout llInfo, @NonNull TextView tvCommit,
      @NonNull TextView tvGetCode, @NonNull TextView tvLevelName, @NonNull TextView tvLookInfo,
      @NonNull TextView tvNickName, @NonNull TextView tvPhone, @NonNull TextView tvbalance,
      @NonNull TextView tvrate) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etNum = etNum;
    this.include = include;
    this.ivLevel = ivLevel;
    this.llInfo = llInfo;
    this.tvCommit = tvCommit;
    this.tvGetCode = tvGetCode;
    this.tvLevelName = tvLevelName;
    this.tvLookInfo = tvLookInfo;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvbalance = tvbalance;
    this.tvrate = tvrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCloudDashangBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCloudDashangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Attachment is done by
    // addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_cloud_dashang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCloudDashangBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The label lets any failed lookup skip the constructor call and go on to the error code after
    // the block.
    missingId: {
      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etNum;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include container becomes a nested binding before ivLevel is searched.
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.llInfo;
      // findChildViewById returns a generic type, so an id that names a view other than a
      // LinearLayout fails with ClassCastException at this assignment.
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLevelName;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tvLookInfo;
      TextView tvLookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLookInfo == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvbalance;
      TextView tvbalance = ViewBindings.findChildViewById(rootView, id);
      if (tvbalance == null) {
        break missingId;
      }

      id = R.id.tvrate;
      TextView tvrate = ViewBindings.findChildViewById(rootView, id);
      if (tvrate == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException.
      return new UiCloudDashangBinding((LinearLayout) rootView, etAccount, etCode, etNum,
          binding_include, ivLevel, llInfo, tvCommit, tvGetCode, tvLevelName, tvLookInfo,
          tvNickName, tvPhone, tvbalance, tvrate);
    }
    // If tvrate were the only missing view, all thirteen earlier lookups would pass, the last
    // would break out, and the message would end with id/tvrate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
