/*
 * Binds the buy-quantity dialog layout, a number field with minus, plus, cancel and commit texts,
 * to typed fields. Either inflate overload builds the layout, and bind then checks the five
 * children in a fixed order. A missing child throws an exception naming its ID before any binding
 * is made. The private constructor receives the found views and never replaces them afterward.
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

public final class DialogShoppingCartBuyNumBinding implements ViewBinding {
  /**
   * Root from bind, which requires it to be a LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The editable number field; the binding only holds it and reads or sets no text.
   */
  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvPlus;

  private DialogShoppingCartBuyNumBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvMinus,
      @NonNull TextView tvPlus) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvMinus = tvMinus;
    this.tvPlus = tvPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShoppingCartBuyNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShoppingCartBuyNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the inflated root; parent, if given, only supplies layout
    // params. Attaching needs a non-null parent below.
    View root = inflater.inflate(R.layout.dialog_shopping_cart_buy_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShoppingCartBuyNumBinding bind(@NonNull View rootView) {
    // Records the ID under check so the exception after the block names the right view.
    int id;
    missingId: {
      id = R.id.etNum;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // tvMinus is checked before tvPlus, so if both are missing the error reports tvMinus.
      id = R.id.tvMinus;
      TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      // Every child was found; the root cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new DialogShoppingCartBuyNumBinding((LinearLayout) rootView, etNum, tvCancel, tvCommit,
          tvMinus, tvPlus);
    }
    // For example, if only tvPlus is absent, id is R.id.tvPlus and the message ends in id/tvPlus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
