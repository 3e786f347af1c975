/*
 * Binds the price-choose dialog layout's views to typed fields so callers need no lookups of their
 * own. Both inflate overloads build the layout and pass its root to bind. bind looks up six
 * required children by ID in a fixed order and throws on the first one absent. Only when all six
 * are found does it hand them, with the root, to the private constructor. The object then keeps
 * final references to those exact views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class DialogPriceChooseBinding implements ViewBinding {
  /**
   * The layout root, cast from the view given to bind; getRoot returns this same object, so
   * callers add it to a dialog through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMax;

  @NonNull
  public final EditText etMin;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvReset;

  private DialogPriceChooseBinding(@NonNull LinearLayout rootView, @NonNull EditText etMax,
      @NonNull EditText etMin, @NonNull ImageView ivDelete, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCommit, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.etMax = etMax;
    this.etMin = etMin;
    this.ivDelete = ivDelete;
    this.recyclerView = recyclerView;
    this.tvCommit = tvCommit;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the new root detached, without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false so that inflate returns the new root rather than the parent.
    // Attaching happens just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_price_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceChooseBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    // Each null check breaks out of this block, skipping the constructor and falling through to
    // the exception.
    missingId: {
      id = R.id.etMax;
      EditText etMax = ViewBindings.findChildViewById(rootView, id);
      if (etMax == null) {
        break missingId;
      }

      id = R.id.etMin;
      EditText etMin = ViewBindings.findChildViewById(rootView, id);
      if (etMin == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new DialogPriceChooseBinding((LinearLayout) rootView, etMax, etMin, ivDelete,
          recyclerView, tvCommit, tvReset);
    }
    // For example, if etMax is found but etMin is not, id is R.id.etMin and the message ends in a
    // name of the form package:id/etMin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
