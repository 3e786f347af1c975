/*
 * Binds adapter_service_provider, a RelativeLayout row with a head image and three text views for
 * commit, nick name and uid. inflate produces the tree and passes it to bind. bind finds the four
 * children in that order and constructs the binding, or throws with the first id it could not
 * find.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class AdapterServiceProviderBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUid;

  private AdapterServiceProviderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvCommit, @NonNull TextView tvNickName, @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvCommit = tvCommit;
    this.tvNickName = tvNickName;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServiceProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the new row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServiceProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call yields the row root; it is added to parent below only
    // when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_service_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServiceProviderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvUid;
      // This is the last lookup; reaching the return means all four children were found.
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new AdapterServiceProviderBinding((RelativeLayout) rootView, ivHead, tvCommit,
          tvNickName, tvUid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
