/*
 * Binds adapter_rule_item, a LinearLayout row holding a name label and a nested RecyclerView.
 * inflate builds the tree and hands it to bind. bind finds both children, recyclerViewSecond
 * first, and either constructs the binding or throws with the first missing id. The binding only
 * exposes the nested RecyclerView and sets nothing on it.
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

public final class AdapterRuleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSecond;

  @NonNull
  public final TextView tvName;

  private AdapterRuleItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewSecond, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.recyclerViewSecond = recyclerViewSecond;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the row root rather than parent, which is what
    // bind needs; attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_rule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRuleItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recyclerViewSecond;
      // Looked up before tvName, so when both are absent the message names recyclerViewSecond.
      RecyclerView recyclerViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSecond == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after both
      // lookups have succeeded.
      return new AdapterRuleItemBinding((LinearLayout) rootView, recyclerViewSecond, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
