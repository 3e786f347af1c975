/*
 * Inflates or wraps the ui_point layout and exposes its required child views as final fields, with
 * a SmartRefreshLayout as the root. Both inflate overloads end in bind. bind resolves each child
 * by id, wraps the included title bar in a nested BaseTitleUiBinding, and calls the private
 * constructor only after every lookup succeeds. smartRefresh is not a separate child but the root
 * itself, so getRoot and smartRefresh return the same object.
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

public final class UiPointBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same reference as rootView, because bind casts the root instead of searching for a child.
   */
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

  private UiPointBinding(@NonNull SmartRefreshLayout rootView, @NonNull BaseTitleUiBinding include,
      @NonNull ImageView ivNodata, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvCommit,
      @NonNull TextView tvLabel, @NonNull TextView tvNum, @NonNull TextView tvTimeChoose) {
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

  @NonNull
  public static UiPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params. The view is added afterwards by addView when attachToParent is true, and that
   * case needs a non-null parent.
   */
  @NonNull
  public static UiPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPointBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup, so a break still holds the id that failed. For example,
    // a missing tvNum leaves R.id.tvNum, and only the first missing view in this order is
    // reported.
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

      // No id is set here because nothing is searched for; the cast throws ClassCastException if
      // rootView is not a SmartRefreshLayout.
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

      return new UiPointBinding((SmartRefreshLayout) rootView, binding_include, ivNodata,
          recyclerView, smartRefresh, tvCommit, tvLabel, tvNum, tvTimeChoose);
    }
    // Turns the numeric id into its resource name, of the form package:id/tvNum, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
