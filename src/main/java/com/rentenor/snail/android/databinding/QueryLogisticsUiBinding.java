/*
 * Binds the query_logistics_ui layout to a nested BaseTitleUiBinding for the included view, a
 * RecyclerView and three TextViews, under a LinearLayout root. inflate creates the tree and calls
 * bind, which requires every one of these children. bind fails with a NullPointerException naming
 * the first one it cannot find.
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

public final class QueryLogisticsUiBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers can use it without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleUiBinding included;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvStatus;

  private QueryLogisticsUiBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleUiBinding included, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvContent, @NonNull TextView tvCopy, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.included = included;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryLogisticsUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes from the XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryLogisticsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.query_logistics_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryLogisticsUiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Replaces the raw included view with its binding before the list and text lookups run.
      BaseTitleUiBinding binding_included = BaseTitleUiBinding.bind(included);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root fails here with
      // a ClassCastException.
      return new QueryLogisticsUiBinding((LinearLayout) rootView, binding_included, recyclerView,
          tvContent, tvCopy, tvStatus);
    }
    // Suppose only tvCopy is missing. The first three checks pass, id is left as R.id.tvCopy, and
    // the message ends with a name of the form package:id/tvCopy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
