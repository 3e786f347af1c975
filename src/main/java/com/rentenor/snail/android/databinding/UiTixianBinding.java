/*
 * Binds the ui_tixian layout, rooted in a SmartRefreshLayout, to the included title bar, an
 * empty-state image, a RecyclerView and four text views including tvCommit. inflate builds the
 * tree and calls bind. bind finds seven children by id in a fixed order, reuses the root as
 * smartRefresh, and constructs the binding only when nothing is missing. Because smartRefresh is
 * the root, getRoot and smartRefresh refer to one object.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UiTixianBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Built by BaseTitleUiBinding.bind from the found include view, so the title bar's inner views
   * are reached through this field.
   */
  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTimeChoose;

  private UiTixianBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull BaseTitleUiBinding include, @NonNull ImageView ivNodata,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvCommit, @NonNull TextView tvLabel, @NonNull TextView tvNum,
      @NonNull TextView tvTimeChoose) {
    this.rootView = rootView;
    this.include = include;
    this.ivNodata = ivNodata;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvCommit = tvCommit;
    this.tvLabel = tvLabel;
    this.tvNum = tvNum;
    this.tvTimeChoose = tvTimeChoose;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the returned root belongs to no hierarchy
   * yet.
   */
  @NonNull
  public static UiTixianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns this layout's root rather than the
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.ui_tixian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiTixianBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    // If several views are absent, only the first in the order include, ivNodata, recyclerView,
    // tvCommit, tvLabel, tvNum, tvTimeChoose is reported, because the break happens at the first
    // null.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

      id = R.id.ivNodata;
      ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup and no id change here: the root is reused, and a root of another type throws
      // ClassCastException.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTimeChoose;
      TextView tvTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoose == null) {
        break missingId;
      }

      return new UiTixianBinding((SmartRefreshLayout) rootView, binding_include, ivNodata,
          recyclerView, smartRefresh, tvCommit, tvLabel, tvNum, tvTimeChoose);
    }
    // Converts the id left by the break into a name such as package:id/tvTimeChoose for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
