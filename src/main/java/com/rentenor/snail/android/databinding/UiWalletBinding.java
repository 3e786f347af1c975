/*
 * Inflates the ui_wallet layout and keeps typed references to its child views so callers skip
 * repeated id lookups. Both inflate overloads end in bind, which resolves each required child by
 * id in a fixed order and wraps the included title layout in its own BaseTitleUiBinding. The
 * holder is built only once every lookup succeeds; otherwise bind throws a NullPointerException
 * naming the first absent id. getRoot returns the top LinearLayout, which callers set as content
 * or add to a container.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class UiWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final LinearLayout llChooseBank;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvLabel;

  private UiWalletBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
      @NonNull BaseTitleUiBinding include, @NonNull LinearLayout llChooseBank,
      @NonNull TextView tvAll, @NonNull TextView tvCommit, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.include = include;
    this.llChooseBank = llChooseBank;
    this.tvAll = tvAll;
    this.tvCommit = tvCommit;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so whoever displays it
    // must supply them or accept the defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // a non-null parent still lets its layout params apply. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.ui_wallet, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiWalletBinding bind(@NonNull View rootView) {
    // id always holds the id being checked, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.etNum;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Title-bar views are reached through this nested binding rather than through fields of this
      // class.
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

      id = R.id.llChooseBank;
      LinearLayout llChooseBank = ViewBindings.findChildViewById(rootView, id);
      if (llChooseBank == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UiWalletBinding((LinearLayout) rootView, etNum, binding_include, llChooseBank,
          tvAll, tvCommit, tvLabel);
    }
    // getResourceName returns the full "package:id/name" form, so a missing tvAll gives a message
    // ending in ":id/tvAll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
