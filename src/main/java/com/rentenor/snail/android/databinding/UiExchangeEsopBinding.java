/*
 * Binds the ui_exchange_esop layout, a LinearLayout root with an input field, an icon, two text
 * views and a nested title section. inflate delegates to bind, which finds each view by id in
 * field order and wraps the include view in BaseTitleUiBinding. bind then either builds an
 * instance with final fields or throws, naming the first view that is absent.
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

public final class UiExchangeEsopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvGetNum;

  @NonNull
  public final TextView tvLabel;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private UiExchangeEsopBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull BaseTitleUiBinding include, @NonNull ImageView ivIcon, @NonNull TextView tvGetNum,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.include = include;
    this.ivIcon = ivIcon;
    this.tvGetNum = tvGetNum;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiExchangeEsopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiExchangeEsopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than the parent, which
    // is what bind needs to cast.
    View root = inflater.inflate(R.layout.ui_exchange_esop, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiExchangeEsopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The first lookup that returns null ends the block with id still set to that view's id.
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Reached only if include exists; the nested binding, not the raw view, is kept.
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvGetNum;
      TextView tvGetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGetNum == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded.
      return new UiExchangeEsopBinding((LinearLayout) rootView, etInput, binding_include, ivIcon,
          tvGetNum, tvLabel);
    }
    // Example: a missing tvLabel leaves id = R.id.tvLabel, which getResourceName expands to a name
    // of the form package:id/tvLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
