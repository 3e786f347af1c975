/*
 * Binds the ui_authentication_result layout: a LinearLayout root with a nested title bar, one
 * image and three text views. inflate creates the tree and passes it to bind. bind resolves each
 * required child once and stops at the first missing one; otherwise it returns a binding whose
 * fields never change.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

/**
 * Instances exist only through bind, so every public field is non-null once a caller holds a
 * binding.
 */
public final class UiAuthenticationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private UiAuthenticationResultBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleUiBinding include, @NonNull ImageView iv, @NonNull TextView tvCommit,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.include = include;
    this.iv = iv;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a standalone root that has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_authentication_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAuthenticationResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built straight from the found container, so the title bar's own binding exists before the
      // image and text views are looked up.
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // missing-view exception.
      return new UiAuthenticationResultBinding((LinearLayout) rootView, binding_include, iv,
          tvCommit, tvContent, tvTitle);
    }
    // Example: with tvContent absent, the lookups of include, iv and tvCommit succeed, the fourth
    // breaks out, and the message names tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
