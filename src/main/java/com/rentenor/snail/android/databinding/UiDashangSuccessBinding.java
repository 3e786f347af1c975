/*
 * Binds the ui_dashang_success layout into one object with final fields. Its LinearLayout root
 * holds a nested title section and two text views. inflate builds the tree and delegates to bind,
 * which looks up each child in a fixed order and throws if any is absent.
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

public final class UiDashangSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvRecord;

  private UiDashangSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleUiBinding include, @NonNull TextView tvCommit, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.include = include;
    this.tvCommit = tvCommit;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDashangSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDashangSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; attachment, when requested, happens afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.ui_dashang_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDashangSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so the error path after this block knows which view was
    // not found.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested title section is exposed as its own binding, built from the found view.
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type raises ClassCastException here,
      // after all lookups succeed.
      return new UiDashangSuccessBinding((LinearLayout) rootView, binding_include, tvCommit,
          tvRecord);
    }
    // If tvCommit is missing, id is R.id.tvCommit and tvRecord is never searched, so only the
    // first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
