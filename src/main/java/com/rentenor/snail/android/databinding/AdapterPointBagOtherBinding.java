/*
 * Binds the adapter_point_bag_other layout: a LinearLayout root with a round head image, a second
 * image and seven text views. The inflate overloads create the root and pass it to bind, which
 * resolves all nine children in a fixed order. Only when every lookup returns a view does it call
 * the private constructor, so each public field is set and non-null. A layout missing any child
 * makes bind throw before an instance is built.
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
import com.rentenor.snail.android.custom_view.RoundImageView;

public final class AdapterPointBagOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivstatus;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvone;

  @NonNull
  public final TextView tvthree;

  @NonNull
  public final TextView tvtwo;

  private AdapterPointBagOtherBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivHead, @NonNull ImageView ivstatus, @NonNull TextView tvNum,
      @NonNull TextView tvOrderNo, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvone, @NonNull TextView tvthree, @NonNull TextView tvtwo) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivstatus = ivstatus;
    this.tvNum = tvNum;
    this.tvOrderNo = tvOrderNo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvone = tvone;
    this.tvthree = tvthree;
    this.tvtwo = tvtwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPointBagOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving layout params and placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPointBagOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only informs the root's layout params,
    // and addView attaches the root when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.adapter_point_bag_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPointBagOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run ivHead, ivstatus, tvNum, tvOrderNo, tvTime, tvTitle, tvone, tvthree, tvtwo. With
    // two children absent, say tvOrderNo and tvthree, the break fires at tvOrderNo and only that
    // id is reported; tvthree is never searched.
    missingId: {
      id = R.id.ivHead;
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivstatus;
      ImageView ivstatus = ViewBindings.findChildViewById(rootView, id);
      if (ivstatus == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The arguments follow the constructor's parameter order, and the root cast needs a
      // LinearLayout root or throws ClassCastException.
      return new AdapterPointBagOtherBinding((LinearLayout) rootView, ivHead, ivstatus, tvNum,
          tvOrderNo, tvTime, tvTitle, tvone, tvthree, tvtwo);
    }
    // getResourceName turns id into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
