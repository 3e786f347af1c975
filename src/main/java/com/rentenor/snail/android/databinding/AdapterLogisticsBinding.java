/*
 * Exposes the three TextViews and the plain View of one adapter_logistics row through final
 * fields. inflate builds the row and passes it to bind. bind locates tvCircleStatus, tvContent,
 * tvTime and viewHeight in that order below the root, then either constructs the binding or throws
 * naming the first missing id.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

/**
 * Binds the adapter_logistics layout: one logistics timeline row with its dot, rail, time and text.
 */
public final class AdapterLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCircleStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View because bind looks it up into a View variable, so no cast to a narrower
   * widget takes place.
   */
  @NonNull
  public final View viewHeight;

  private AdapterLogisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCircleStatus,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull View viewHeight) {
    this.rootView = rootView;
    this.tvCircleStatus = tvCircleStatus;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root can take layout params from it, even when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.adapter_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLogisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If viewHeight alone is missing, the three text lookups succeed and id is set to
    // R.id.viewHeight. The break then lands on the error code with that id.
    missingId: {
      id = R.id.tvCircleStatus;
      TextView tvCircleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleStatus == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      return new AdapterLogisticsBinding((LinearLayout) rootView, tvCircleStatus, tvContent, tvTime,
          viewHeight);
    }
    // The numeric id is mapped back to its resource name, so the thrown message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
