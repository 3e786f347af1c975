/*
 * Binds the ui_sign_task_day layout, whose root is a NestedScrollView, to fields for a
 * CalendarView, the included title bar, a RelativeLayout and three text views. inflate creates the
 * tree and bind finds six children by id in a set order, then constructs the binding. Any missing
 * child stops bind with an exception naming that id.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.rentenor.snail.android.R;

public final class UiSignTaskDayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CalendarView calendayView;

  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final RelativeLayout retop;

  @NonNull
  public final TextView tvCommit;

  /**
   * Looked up under the id tv_data_empty, so the field name and the layout id are spelled
   * differently.
   */
  @NonNull
  public final TextView tvDataEmpty;

  @NonNull
  public final TextView tvSignDays;

  private UiSignTaskDayBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarView calendayView, @NonNull BaseTitleUiBinding include,
      @NonNull RelativeLayout retop, @NonNull TextView tvCommit, @NonNull TextView tvDataEmpty,
      @NonNull TextView tvSignDays) {
    this.rootView = rootView;
    this.calendayView = calendayView;
    this.include = include;
    this.retop = retop;
    this.tvCommit = tvCommit;
    this.tvDataEmpty = tvDataEmpty;
    this.tvSignDays = tvSignDays;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSignTaskDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches. When attachToParent is true, the root is added to parent
   * afterwards, so parent must not be null in that case.
   */
  @NonNull
  public static UiSignTaskDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_sign_task_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSignTaskDayBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    // The checks run as calendayView, include, retop, tvCommit, tv_data_empty, tvSignDays; only
    // the first absent view is reported.
    missingId: {
      id = R.id.calendayView;
      CalendarView calendayView = ViewBindings.findChildViewById(rootView, id);
      if (calendayView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include view is handed to BaseTitleUiBinding.bind, so the title bar's children are
      // bound through their own binding class.
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

      id = R.id.retop;
      RelativeLayout retop = ViewBindings.findChildViewById(rootView, id);
      if (retop == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // A missing view here gives a message ending in id/tv_data_empty, the layout id, not the
      // field name.
      id = R.id.tv_data_empty;
      TextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      id = R.id.tvSignDays;
      TextView tvSignDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDays == null) {
        break missingId;
      }

      // rootView is cast to NestedScrollView; bind fails with ClassCastException if given a root
      // of another type.
      return new UiSignTaskDayBinding((NestedScrollView) rootView, calendayView, binding_include,
          retop, tvCommit, tvDataEmpty, tvSignDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
