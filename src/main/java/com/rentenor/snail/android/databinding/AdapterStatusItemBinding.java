/*
 * Holds typed references to the views of the adapter_status_item layout so callers reach them
 * without repeated lookups. Both inflate overloads create the tree and hand it to bind. bind looks
 * up every child by id in a fixed order. It either throws naming the first id it could not find,
 * or builds one instance whose final fields stay tied to that tree.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class AdapterStatusItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivParent;

  @NonNull
  public final TextView tvAlreadyReleaseNum;

  @NonNull
  public final TextView tvBianHao;

  @NonNull
  public final TextView tvChiyouNum;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvSurplusDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeExchange;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind after each argument has been
   * found. It stores the references without checking them.
   */
  private AdapterStatusItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLevel,
      @NonNull ImageView ivParent, @NonNull TextView tvAlreadyReleaseNum,
      @NonNull TextView tvBianHao, @NonNull TextView tvChiyouNum, @NonNull TextView tvDayNum,
      @NonNull TextView tvIncome, @NonNull TextView tvSurplusDay, @NonNull TextView tvTime,
      @NonNull TextView tvTimeExchange, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.ivParent = ivParent;
    this.tvAlreadyReleaseNum = tvAlreadyReleaseNum;
    this.tvBianHao = tvBianHao;
    this.tvChiyouNum = tvChiyouNum;
    this.tvDayNum = tvDayNum;
    this.tvIncome = tvIncome;
    this.tvSurplusDay = tvSurplusDay;
    this.tvTime = tvTime;
    this.tvTimeExchange = tvTimeExchange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is inflated without layout parameters
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view returned is the item root itself rather than
    // the parent. The parent still shapes the root's layout parameters. Attaching is done by the
    // explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStatusItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the failing view. For example, if
    // ivLevel and ivParent are found but tvAlreadyReleaseNum is not, id still holds
    // R.id.tvAlreadyReleaseNum when control leaves the block. Later lookups are never tried, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivParent;
      ImageView ivParent = ViewBindings.findChildViewById(rootView, id);
      if (ivParent == null) {
        break missingId;
      }

      id = R.id.tvAlreadyReleaseNum;
      TextView tvAlreadyReleaseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyReleaseNum == null) {
        break missingId;
      }

      id = R.id.tvBianHao;
      TextView tvBianHao = ViewBindings.findChildViewById(rootView, id);
      if (tvBianHao == null) {
        break missingId;
      }

      id = R.id.tvChiyouNum;
      TextView tvChiyouNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChiyouNum == null) {
        break missingId;
      }

      id = R.id.tvDayNum;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvSurplusDay;
      TextView tvSurplusDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusDay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeExchange;
      TextView tvTimeExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeExchange == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This point is reached only when all eleven lookups returned non-null. The cast throws
      // ClassCastException if the root passed in is not a RelativeLayout.
      return new AdapterStatusItemBinding((RelativeLayout) rootView, ivLevel, ivParent,
          tvAlreadyReleaseNum, tvBianHao, tvChiyouNum, tvDayNum, tvIncome, tvSurplusDay, tvTime,
          tvTimeExchange, tvTitle);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
