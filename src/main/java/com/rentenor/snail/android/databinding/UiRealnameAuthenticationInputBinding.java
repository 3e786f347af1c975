/*
 * Binds the ui_realname_authentication_input layout, rooted in a RelativeLayout, to typed fields
 * for two text inputs, the commit text view and the included title bar. inflate creates the view
 * tree and hands it to bind. bind resolves each child by id in a fixed order and only then calls
 * the private constructor; any missing child aborts with an exception naming it.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class UiRealnameAuthenticationInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCardNum;

  @NonNull
  public final EditText etName;

  /**
   * Wraps the included title layout; bind builds it by passing the found include view to
   * BaseTitleUiBinding.bind.
   */
  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final TextView tvCommit;

  private UiRealnameAuthenticationInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCardNum, @NonNull EditText etName, @NonNull BaseTitleUiBinding include,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etCardNum = etCardNum;
    this.etName = etName;
    this.include = include;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root is not part of any
   * hierarchy.
   */
  @NonNull
  public static UiRealnameAuthenticationInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRealnameAuthenticationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps LayoutInflater from attaching, so bind always receives this layout's own
    // root rather than the parent; attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.ui_realname_authentication_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRealnameAuthenticationInputBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    // Children are checked as etCardNum, etName, include, tvCommit; if etName and tvCommit were
    // both absent, only etName would be named.
    missingId: {
      id = R.id.etCardNum;
      EditText etCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's root; a root of another view type fails here
      // with ClassCastException.
      return new UiRealnameAuthenticationInputBinding((RelativeLayout) rootView, etCardNum, etName,
          binding_include, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
