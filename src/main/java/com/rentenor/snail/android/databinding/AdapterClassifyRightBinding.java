/*
 * Binds adapter_classify_right, a LinearLayout root holding a RecyclerView and a TextView name.
 * inflate builds the tree and passes its root to bind. bind finds recyclerView and then tvName,
 * throwing a NullPointerException that names the first one missing. The returned instance holds
 * final references to both views and to the root.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class AdapterClassifyRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  private AdapterClassifyRightBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClassifyRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither sized by a container nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClassifyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; with attachToParent false the root is returned detached,
    // leaving attachment to the caller, and with true parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_classify_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClassifyRightBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Order matters for error reporting: with both children absent, the message names recyclerView
    // and tvName is never searched.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both children were found; the root is cast, so bind requires a LinearLayout root.
      return new AdapterClassifyRightBinding((LinearLayout) rootView, recyclerView, tvName);
    }
    // id still holds the failed lookup, resolved here to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
