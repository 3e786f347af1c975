/*
 * Gives typed access to the views of the set_ui layout, whose LinearLayout root holds a nested
 * title bar, a head image, five RelativeLayout rows and seven text views. Callers either inflate
 * the layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which finds every required view once and stores it in a final field. Reading
 * a field later repeats no lookup.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

/**
 * Every field is assigned once in the private constructor, and only bind calls it, so any instance
 * means all fourteen children were found.
 */
public final class SetUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the title bar's own binding, built from the view found under R.id.included rather than
   * that view itself.
   */
  @NonNull
  public final BaseTitleUiBinding included;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout reArea;

  @NonNull
  public final RelativeLayout reBirthday;

  @NonNull
  public final RelativeLayout reHead;

  @NonNull
  public final RelativeLayout reName;

  @NonNull
  public final RelativeLayout reSex;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelTwo;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  private SetUiBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleUiBinding included,
      @NonNull ImageView ivHead, @NonNull RelativeLayout reArea, @NonNull RelativeLayout reBirthday,
      @NonNull RelativeLayout reHead, @NonNull RelativeLayout reName, @NonNull RelativeLayout reSex,
      @NonNull TextView tvArea, @NonNull TextView tvBirthday, @NonNull TextView tvLabel,
      @NonNull TextView tvLabelTwo, @NonNull TextView tvLoginOut, @NonNull TextView tvName,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.included = included;
    this.ivHead = ivHead;
    this.reArea = reArea;
    this.reBirthday = reBirthday;
    this.reHead = reHead;
    this.reName = reName;
    this.reSex = reSex;
    this.tvArea = tvArea;
    this.tvBirthday = tvBirthday;
    this.tvLabel = tvLabel;
    this.tvLabelTwo = tvLabelTwo;
    this.tvLoginOut = tvLoginOut;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the inflater take layout params from
    // parent while this method decides about attachment. When attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.set_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetUiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The code after this block runs only when a break leaves it, because the normal path returns
    // inside it.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested title binding is built as soon as its container is found, before the remaining
      // lookups.
      BaseTitleUiBinding binding_included = BaseTitleUiBinding.bind(included);

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.reArea;
      RelativeLayout reArea = ViewBindings.findChildViewById(rootView, id);
      if (reArea == null) {
        break missingId;
      }

      id = R.id.reBirthday;
      RelativeLayout reBirthday = ViewBindings.findChildViewById(rootView, id);
      if (reBirthday == null) {
        break missingId;
      }

      id = R.id.reHead;
      RelativeLayout reHead = ViewBindings.findChildViewById(rootView, id);
      if (reHead == null) {
        break missingId;
      }

      id = R.id.reName;
      RelativeLayout reName = ViewBindings.findChildViewById(rootView, id);
      if (reName == null) {
        break missingId;
      }

      id = R.id.reSex;
      RelativeLayout reSex = ViewBindings.findChildViewById(rootView, id);
      if (reSex == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelTwo;
      TextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      id = R.id.tvLoginOut;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SetUiBinding((LinearLayout) rootView, binding_included, ivHead, reArea,
          reBirthday, reHead, reName, reSex, tvArea, tvBirthday, tvLabel, tvLabelTwo, tvLoginOut,
          tvName, tvSex);
    }
    // Lookups run in the order written, so only the first absent id is named: if both tvName and
    // tvSex are missing, the message names tvName. getResourceName gives a full name of the form
    // package:type/entry, here one ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
