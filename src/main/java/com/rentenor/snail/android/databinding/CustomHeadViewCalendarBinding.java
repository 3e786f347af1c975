/*
 * Inflates or wraps the custom_head_view_calendar layout, whose root is a RelativeLayout, and
 * holds its nextMonth and prevMonth images and the titleLabel text. Both inflate overloads pass
 * through bind, which looks up the three children and either builds the binding or throws naming
 * the first absent id.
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

public final class CustomHeadViewCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field names are camel case, while the resource ids looked up in bind are snake case:
   * next_month, prev_month and title_label.
   */
  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final ImageView prevMonth;

  @NonNull
  public final TextView titleLabel;

  private CustomHeadViewCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView nextMonth, @NonNull ImageView prevMonth, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.nextMonth = nextMonth;
    this.prevMonth = prevMonth;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHeadViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHeadViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent only for layout params. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.custom_head_view_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHeadViewCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.next_month;
      ImageView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.prev_month;
      ImageView prevMonth = ViewBindings.findChildViewById(rootView, id);
      if (prevMonth == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. A root of another type passes the id checks and then
      // fails this cast.
      return new CustomHeadViewCalendarBinding((RelativeLayout) rootView, nextMonth, prevMonth, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
