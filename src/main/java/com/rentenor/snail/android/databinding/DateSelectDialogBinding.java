/*
 * Inflates or wraps the date_select_dialog layout and exposes the npDay, npMonth and npYear
 * pickers plus the tvSure text. inflate builds the tree and passes it to bind, which finds each
 * picker and the text view in turn and returns the binding, or throws if any is absent. No picker
 * ranges or values are set here; that is left to whoever holds the binding.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;
import com.loper7.date_time_picker.number_picker.NumberPicker;

public final class DateSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This NumberPicker is the imported library class, not android.widget.NumberPicker, so its API
   * is that library's.
   */
  @NonNull
  public final NumberPicker npDay;

  @NonNull
  public final NumberPicker npMonth;

  @NonNull
  public final NumberPicker npYear;

  @NonNull
  public final TextView tvSure;

  private DateSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker npDay,
      @NonNull NumberPicker npMonth, @NonNull NumberPicker npYear, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.npDay = npDay;
    this.npMonth = npMonth;
    this.npYear = npYear;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root that depend on a parent are not applied
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is npDay, npMonth, npYear, tvSure. The first null breaks out with id
    // pointing at that view, so the later views are not checked.
    missingId: {
      id = R.id.npDay;
      NumberPicker npDay = ViewBindings.findChildViewById(rootView, id);
      if (npDay == null) {
        break missingId;
      }

      id = R.id.npMonth;
      NumberPicker npMonth = ViewBindings.findChildViewById(rootView, id);
      if (npMonth == null) {
        break missingId;
      }

      id = R.id.npYear;
      NumberPicker npYear = ViewBindings.findChildViewById(rootView, id);
      if (npYear == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A root of another type throws ClassCastException
      // after all four lookups succeed.
      return new DateSelectDialogBinding((LinearLayout) rootView, npDay, npMonth, npYear, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
