/*
 * Inflates the version_upgrade_dialog layout and exposes its progress row, progress bar and text
 * views as typed final fields. Both inflate overloads end in bind, which looks up each required id
 * in order and constructs the holder only after all are found. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the LinearLayout root, which
 * callers can set as a dialog's content.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class VersionUpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * The field name is the camel-case form of the layout id number_progress_bar, as tvPercent is
   * for tv_percent.
   */
  @NonNull
  public final ProgressBar numberProgressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvVersion;

  private VersionUpgradeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar numberProgressBar,
      @NonNull TextView tvContent, @NonNull TextView tvPercent, @NonNull TextView tvSure,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llProgress = llProgress;
    this.numberProgressBar = numberProgressBar;
    this.tvContent = tvContent;
    this.tvPercent = tvPercent;
    this.tvSure = tvSure;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params until someone attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; attaching, when asked for,
    // happens below.
    View root = inflater.inflate(R.layout.version_upgrade_dialog, parent, false);
    // A true attachToParent requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionUpgradeDialogBinding bind(@NonNull View rootView) {
    // id always holds the id being checked, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.number_progress_bar;
      // Assigning the generic result to ProgressBar adds a cast; a different view class under this
      // id throws ClassCastException rather than breaking out.
      ProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new VersionUpgradeDialogBinding((LinearLayout) rootView, llProgress, numberProgressBar,
          tvContent, tvPercent, tvSure, tvVersion);
    }
    // The message carries the full "package:id/name" resource name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
