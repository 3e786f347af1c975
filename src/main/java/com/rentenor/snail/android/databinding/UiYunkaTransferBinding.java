/*
 * Inflates the ui_yunka_transfer layout and gathers typed references to its inputs, containers,
 * labels and divider for the screen code that drives them. Both inflate overloads end in bind,
 * which checks each required id in declaration order and wraps the included title layout in a
 * BaseTitleUiBinding. Construction happens only after every lookup has passed, so a holder never
 * carries a null field. The first missing id stops the walk and is reported by resource name in a
 * NullPointerException. getRoot returns the LinearLayout root for attaching or setting as content.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class UiYunkaTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final LinearLayout llrate;

  @NonNull
  public final RelativeLayout reExchange;

  @NonNull
  public final TextView tvAvaType;

  @NonNull
  public final TextView tvAvaYKaBalance;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvYKAType;

  @NonNull
  public final TextView tvYKaBalance;

  @NonNull
  public final TextView tvrate;

  @NonNull
  public final View viewLine;

  /**
   * The argument order matches the order of the lookups in bind, and the final constructor call
   * passes them back in that order.
   */
  private UiYunkaTransferBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etInput, @NonNull BaseTitleUiBinding include, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llTwo, @NonNull LinearLayout llrate,
      @NonNull RelativeLayout reExchange, @NonNull TextView tvAvaType,
      @NonNull TextView tvAvaYKaBalance, @NonNull TextView tvCommit, @NonNull TextView tvGetCode,
      @NonNull TextView tvPhone, @NonNull TextView tvYKAType, @NonNull TextView tvYKaBalance,
      @NonNull TextView tvrate, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etInput = etInput;
    this.include = include;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.llrate = llrate;
    this.reExchange = reExchange;
    this.tvAvaType = tvAvaType;
    this.tvAvaYKaBalance = tvAvaYKaBalance;
    this.tvCommit = tvCommit;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.tvYKAType = tvYKAType;
    this.tvYKaBalance = tvYKaBalance;
    this.tvrate = tvrate;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiYunkaTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are left to whoever later attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiYunkaTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.ui_yunka_transfer, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiYunkaTransferBinding bind(@NonNull View rootView) {
    // The walk visits ids in a fixed order, so the first absent one is reported. With both llOne
    // and tvPhone missing, the message names llOne, because llOne is checked first and the walk
    // stops there.
    int id;
    missingId: {
      id = R.id.etCode;
      // findChildViewById is generic, so assigning the result to an EditText adds a cast; a view
      // of another class under this id throws ClassCastException instead of returning null.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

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
      // The included view is turned into its own binding before the remaining lookups continue.
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

      id = R.id.llOne;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.llTwo;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.llrate;
      LinearLayout llrate = ViewBindings.findChildViewById(rootView, id);
      if (llrate == null) {
        break missingId;
      }

      id = R.id.reExchange;
      RelativeLayout reExchange = ViewBindings.findChildViewById(rootView, id);
      if (reExchange == null) {
        break missingId;
      }

      id = R.id.tvAvaType;
      TextView tvAvaType = ViewBindings.findChildViewById(rootView, id);
      if (tvAvaType == null) {
        break missingId;
      }

      id = R.id.tvAvaYKaBalance;
      TextView tvAvaYKaBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvaYKaBalance == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvYKAType;
      TextView tvYKAType = ViewBindings.findChildViewById(rootView, id);
      if (tvYKAType == null) {
        break missingId;
      }

      id = R.id.tvYKaBalance;
      TextView tvYKaBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvYKaBalance == null) {
        break missingId;
      }

      id = R.id.tvrate;
      TextView tvrate = ViewBindings.findChildViewById(rootView, id);
      if (tvrate == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // viewLine is typed as plain View, so any view class under this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new UiYunkaTransferBinding((LinearLayout) rootView, etCode, etInput, binding_include,
          llOne, llTwo, llrate, reExchange, tvAvaType, tvAvaYKaBalance, tvCommit, tvGetCode,
          tvPhone, tvYKAType, tvYKaBalance, tvrate, viewLine);
    }
    // getResourceName yields the "package:id/name" form used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
