/*
 * Binds the add_address_ui layout. Its RelativeLayout root holds three EditTexts, an ImageView, a
 * nested RelativeLayout, a Switch, six TextViews and an included sub-layout with its own
 * BaseTitleUiBinding. bind looks up each id in order and wraps the included view with
 * BaseTitleUiBinding.bind as soon as it is found. It throws naming the first absent id. On success
 * the result holds the nested binding rather than the raw included view.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class AddAddressUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Holds the nested binding made from the view with id R.id.included, not the view itself, so
   * that layout's children are reached through this object.
   */
  @NonNull
  public final BaseTitleUiBinding included;

  @NonNull
  public final ImageView ivone;

  @NonNull
  public final RelativeLayout reSelectArea;

  @NonNull
  public final Switch switchOne;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvProvinceCity;

  @NonNull
  public final TextView tvfour;

  @NonNull
  public final TextView tvone;

  @NonNull
  public final TextView tvthree;

  @NonNull
  public final TextView tvtwo;

  /**
   * Only bind calls this, after every lookup has succeeded and the included view has been wrapped.
   * The arguments are stored unchecked.
   */
  private AddAddressUiBinding(@NonNull RelativeLayout rootView, @NonNull EditText etDetailAddress,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull BaseTitleUiBinding included,
      @NonNull ImageView ivone, @NonNull RelativeLayout reSelectArea, @NonNull Switch switchOne,
      @NonNull TextView tvCommit, @NonNull TextView tvProvinceCity, @NonNull TextView tvfour,
      @NonNull TextView tvone, @NonNull TextView tvthree, @NonNull TextView tvtwo) {
    this.rootView = rootView;
    this.etDetailAddress = etDetailAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.included = included;
    this.ivone = ivone;
    this.reSelectArea = reSelectArea;
    this.switchOne = switchOne;
    this.tvCommit = tvCommit;
    this.tvProvinceCity = tvProvinceCity;
    this.tvfour = tvfour;
    this.tvone = tvone;
    this.tvthree = tvthree;
    this.tvtwo = tvtwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAddressUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAddressUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the add_address_ui root is what bind receives. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_address_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAddressUiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the failing view. For example, with
    // etPhone absent, etDetailAddress and etName succeed, the message names R.id.etPhone, and
    // nothing after it is tried.
    missingId: {
      id = R.id.etDetailAddress;
      EditText etDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.included;
      // Looked up as a plain View and checked for null before the nested bind below.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested bind runs before ivone and the later lookups, so any exception it throws
      // surfaces ahead of a missing-view error for those later ids.
      BaseTitleUiBinding binding_included = BaseTitleUiBinding.bind(included);

      id = R.id.ivone;
      ImageView ivone = ViewBindings.findChildViewById(rootView, id);
      if (ivone == null) {
        break missingId;
      }

      id = R.id.reSelectArea;
      RelativeLayout reSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (reSelectArea == null) {
        break missingId;
      }

      // The resource id is switch_one while the field is switchOne, and a missing view is reported
      // under the resource name.
      id = R.id.switch_one;
      Switch switchOne = ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvProvinceCity;
      TextView tvProvinceCity = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceCity == null) {
        break missingId;
      }

      id = R.id.tvfour;
      TextView tvfour = ViewBindings.findChildViewById(rootView, id);
      if (tvfour == null) {
        break missingId;
      }

      id = R.id.tvone;
      TextView tvone = ViewBindings.findChildViewById(rootView, id);
      if (tvone == null) {
        break missingId;
      }

      id = R.id.tvthree;
      TextView tvthree = ViewBindings.findChildViewById(rootView, id);
      if (tvthree == null) {
        break missingId;
      }

      id = R.id.tvtwo;
      TextView tvtwo = ViewBindings.findChildViewById(rootView, id);
      if (tvtwo == null) {
        break missingId;
      }

      // All lookups succeeded, so the nested binding is passed on in place of the included view.
      // The root must be a RelativeLayout for the cast.
      return new AddAddressUiBinding((RelativeLayout) rootView, etDetailAddress, etName, etPhone,
          binding_included, ivone, reSelectArea, switchOne, tvCommit, tvProvinceCity, tvfour, tvone,
          tvthree, tvtwo);
    }
    // Reached only through a break. getResourceName turns the failing id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
