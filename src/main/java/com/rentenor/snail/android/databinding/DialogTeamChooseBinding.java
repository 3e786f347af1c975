/*
 * Binds the team-choose dialog layout's cancel icon, list and commit text to typed fields. inflate
 * creates the layout and passes the root to bind. bind looks up the three children in order and
 * throws on the first one missing, naming its ID. Only a fully found set reaches the private
 * constructor, whose final fields then stay tied to that view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class DialogTeamChooseBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * The binding supplies the RecyclerView only; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCommit;

  private DialogTeamChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.recyclerView = recyclerView;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root returns detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so that the root, not the parent, comes back. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_team_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamChooseBinding bind(@NonNull View rootView) {
    // Keeps the ID being checked so the message after the block names the missing view.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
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

      // Reached after all three lookups succeed; the root cast throws ClassCastException for a
      // non-LinearLayout root.
      return new DialogTeamChooseBinding((LinearLayout) rootView, ivCancel, recyclerView, tvCommit);
    }
    // For example, if recyclerView is absent, id is R.id.recyclerView and the message ends in
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
