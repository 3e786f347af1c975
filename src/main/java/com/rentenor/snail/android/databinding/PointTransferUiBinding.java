/*
 * Maps the point_transfer_ui layout, rooted at a LinearLayout, to thirteen typed fields. These are
 * three EditTexts, an included header bound through BaseTitleUiBinding, an ImageView, an inner
 * LinearLayout and seven TextViews. Callers inflate or bind once and then read the fields
 * directly. bind checks each id in declaration order and either returns a complete holder or
 * throws a NullPointerException naming the first absent id.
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

public final class PointTransferUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNum;

  /**
   * Holds the nested binding found under R.id.include, not the raw view; other layouts in this
   * package use the id included instead.
   */
  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final ImageView ivLevel;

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

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each field stays
   * non-null for the binding's lifetime.
   */
  private PointTransferUiBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etCode, @NonNull EditText etNum, @NonNull BaseTitleUiBinding include,
      @NonNull ImageView ivLevel, @NonNull LinearLayout llInfo, @NonNull TextView tvCommit,
      @NonNull TextView tvGetCode, @NonNull TextView tvLevelName, @NonNull TextView tvLookInfo,
      @NonNull TextView tvNickName, @NonNull TextView tvPhone, @NonNull TextView tvbalance) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointTransferUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the root's layout_
    // attributes then have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointTransferUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater apply the parent's layout params
    // without attaching. The addView below attaches instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.point_transfer_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointTransferUiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.etAccount;
      // Each lookup assigns through a generic method, so a view with this id that is not an
      // EditText fails with a ClassCastException rather than a break.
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
      // The included header is converted to its own binding before the later lookups, which still
      // search from rootView.
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.llInfo;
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

      // This is the last of thirteen checks. If everything else is present but tvbalance is
      // absent, id is R.id.tvbalance when the block is left, so the message names that id.
      id = R.id.tvbalance;
      TextView tvbalance = ViewBindings.findChildViewById(rootView, id);
      if (tvbalance == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; another root type fails here with a
      // ClassCastException.
      return new PointTransferUiBinding((LinearLayout) rootView, etAccount, etCode, etNum,
          binding_include, ivLevel, llInfo, tvCommit, tvGetCode, tvLevelName, tvLookInfo, tvNickName,
          tvPhone, tvbalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
