/*
 * Gives typed access to the views of the adapter_team_dirext layout, a LinearLayout holding two
 * ImageViews and fourteen TextViews. Callers either inflate through one of the inflate overloads
 * or pass an already inflated tree to bind, and both paths end in bind. bind searches each id in a
 * fixed order. It either returns a binding with all sixteen fields set or throws naming the first
 * absent id. The fields are final, so one binding stays tied to one view tree.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class AdapterTeamDirextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvDirectHigh;

  @NonNull
  public final TextView tvHighAch;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvteamnum;

  /**
   * Only bind calls this, after all sixteen lookups have succeeded. The arguments are stored as
   * given, in the order bind passes them.
   */
  private AdapterTeamDirextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivLevel, @NonNull TextView tvCallPhone, @NonNull TextView tvDirectHigh,
      @NonNull TextView tvHighAch, @NonNull TextView tvLevelName, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvOne, @NonNull TextView tvPhone,
      @NonNull TextView tvSignStatus, @NonNull TextView tvThree, @NonNull TextView tvTime,
      @NonNull TextView tvTwo, @NonNull TextView tvUid, @NonNull TextView tvteamnum) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLevel = ivLevel;
    this.tvCallPhone = tvCallPhone;
    this.tvDirectHigh = tvDirectHigh;
    this.tvHighAch = tvHighAch;
    this.tvLevelName = tvLevelName;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOne = tvOne;
    this.tvPhone = tvPhone;
    this.tvSignStatus = tvSignStatus;
    this.tvThree = tvThree;
    this.tvTime = tvTime;
    this.tvTwo = tvTwo;
    this.tvUid = tvUid;
    this.tvteamnum = tvteamnum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTeamDirextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTeamDirextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item root itself. Attaching, when
    // requested, is done by addView on the next lines, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_team_dirext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Views inflated here go through the same lookup path as views callers inflate themselves and
    // pass to bind.
    return bind(root);
  }

  @NonNull
  public static AdapterTeamDirextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves the id of
    // the view that was not found. For example, with tvHighAch absent, ivHead through tvDirectHigh
    // succeed, the fifth lookup breaks, and the message names R.id.tvHighAch. The later lookups
    // are never tried.
    missingId: {
      id = R.id.ivHead;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast to the declared type, so a view of another type under this id fails with
      // ClassCastException rather than the missing-view error.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tvCallPhone;
      TextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tvDirectHigh;
      TextView tvDirectHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectHigh == null) {
        break missingId;
      }

      id = R.id.tvHighAch;
      TextView tvHighAch = ViewBindings.findChildViewById(rootView, id);
      if (tvHighAch == null) {
        break missingId;
      }

      id = R.id.tvLevelName;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSignStatus;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvUid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tvteamnum;
      TextView tvteamnum = ViewBindings.findChildViewById(rootView, id);
      if (tvteamnum == null) {
        break missingId;
      }

      // All sixteen views exist at this point, so the only remaining failure is the LinearLayout
      // cast of the root.
      return new AdapterTeamDirextBinding((LinearLayout) rootView, ivHead, ivLevel, tvCallPhone,
          tvDirectHigh, tvHighAch, tvLevelName, tvName, tvNum, tvOne, tvPhone, tvSignStatus,
          tvThree, tvTime, tvTwo, tvUid, tvteamnum);
    }
    // This is reached only by a break, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
