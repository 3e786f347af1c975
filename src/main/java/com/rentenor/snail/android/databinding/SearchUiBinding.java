/*
 * Wraps the search_ui layout, holding an EditText, an ImageView, a LabelsView, a TextView and a
 * plain View under a root LinearLayout. inflate builds the layout detached and calls bind. bind
 * finds the five children by id in order and throws on the first one absent, so a returned
 * instance has every field set.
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
import com.rentenor.snail.android.custom_view.LabelsView;

public final class SearchUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivDelete;

  /**
   * bind assigns the found view to this type, so a view of another class under this id fails with
   * ClassCastException.
   */
  @NonNull
  public final LabelsView labelsViewHistory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewHeight;

  private SearchUiBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivDelete, @NonNull LabelsView labelsViewHistory,
      @NonNull TextView tvCancel, @NonNull View viewHeight) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivDelete = ivDelete;
    this.labelsViewHistory = labelsViewHistory;
    this.tvCancel = tvCancel;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; addView runs just when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Because id is set before each search, a layout missing ivDelete breaks out with id equal to
    // R.id.ivDelete, and the later three ids are never looked up.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.labelsViewHistory;
      LabelsView labelsViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (labelsViewHistory == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      return new SearchUiBinding((LinearLayout) rootView, etInput, ivDelete, labelsViewHistory,
          tvCancel, viewHeight);
    }
    // The full resource name replaces the bare int in the message, so the absent child can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
