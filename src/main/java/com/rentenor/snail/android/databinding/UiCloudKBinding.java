/*
 * Holds typed references to the views of the ui_cloud_k layout so callers can use them without
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * finds each required child by id, turns the include view into a BaseTitleUiBinding, and passes
 * everything to the private constructor. Code that already has an inflated tree can call bind
 * directly. The layout's root is itself a SmartRefreshLayout, so getRoot and smartRefresh return
 * the same object. All fields are final and set once, and a missing child makes bind throw instead
 * of returning a partial binding.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UiCloudKBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind sets it by casting the view it was given, with no
   * lookup.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Holds the nested binding built by BaseTitleUiBinding.bind from the view with id include, not
   * the raw View.
   */
  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final ImageView ivone;

  @NonNull
  public final ImageView ivtwo;

  @NonNull
  public final LinearLayout llkeyongyunkadetail;

  @NonNull
  public final LinearLayout llyunkadetail;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView, because bind casts the root instead of searching for a child with
   * this id.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvNumAva;

  @NonNull
  public final TextView tvTimeChoose;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvYunKaZengsong;

  @NonNull
  public final TextView tvbalance;

  @NonNull
  public final TextView tvyesterday;

  /**
   * Private so that bind is the only way to create an instance, which ensures every argument was
   * checked for null first.
   */
  private UiCloudKBinding(@NonNull SmartRefreshLayout rootView, @NonNull BaseTitleUiBinding include,
      @NonNull ImageView ivNodata, @NonNull ImageView ivone, @NonNull ImageView ivtwo,
      @NonNull LinearLayout llkeyongyunkadetail, @NonNull LinearLayout llyunkadetail,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvCommit, @NonNull TextView tvNumAva, @NonNull TextView tvTimeChoose,
      @NonNull TextView tvToday, @NonNull TextView tvTotalNum, @NonNull TextView tvTransfer,
      @NonNull TextView tvYunKaZengsong, @NonNull TextView tvbalance,
      @NonNull TextView tvyesterday) {
    this.rootView = rootView;
    this.include = include;
    this.ivNodata = ivNodata;
    this.ivone = ivone;
    this.ivtwo = ivtwo;
    this.llkeyongyunkadetail = llkeyongyunkadetail;
    this.llyunkadetail = llyunkadetail;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvCommit = tvCommit;
    this.tvNumAva = tvNumAva;
    this.tvTimeChoose = tvTimeChoose;
    this.tvToday = tvToday;
    this.tvTotalNum = tvTotalNum;
    this.tvTransfer = tvTransfer;
    this.tvYunKaZengsong = tvYunKaZengsong;
    this.tvbalance = tvbalance;
    this.tvyesterday = tvyesterday;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCloudKBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root's layout params from the XML are then not
    // applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCloudKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root, not the parent,
    // for bind to use; passing parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.ui_cloud_k, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCloudKBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id naming the first
    // view that was missing, in lookup order.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the include view was found; the include field keeps this nested binding
      // rather than the view itself.
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

      id = R.id.ivNodata;
      ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.ivone;
      ImageView ivone = ViewBindings.findChildViewById(rootView, id);
      if (ivone == null) {
        break missingId;
      }

      id = R.id.ivtwo;
      ImageView ivtwo = ViewBindings.findChildViewById(rootView, id);
      if (ivtwo == null) {
        break missingId;
      }

      id = R.id.llkeyongyunkadetail;
      LinearLayout llkeyongyunkadetail = ViewBindings.findChildViewById(rootView, id);
      if (llkeyongyunkadetail == null) {
        break missingId;
      }

      id = R.id.llyunkadetail;
      LinearLayout llyunkadetail = ViewBindings.findChildViewById(rootView, id);
      if (llyunkadetail == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath rootView, so the root cannot be found
      // by id and is cast instead. id is not updated for this step, and a root of another type
      // fails here with ClassCastException rather than the missing-view error.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvNumAva;
      TextView tvNumAva = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAva == null) {
        break missingId;
      }

      id = R.id.tvTimeChoose;
      TextView tvTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoose == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tvYunKaZengsong;
      TextView tvYunKaZengsong = ViewBindings.findChildViewById(rootView, id);
      if (tvYunKaZengsong == null) {
        break missingId;
      }

      id = R.id.tvbalance;
      TextView tvbalance = ViewBindings.findChildViewById(rootView, id);
      if (tvbalance == null) {
        break missingId;
      }

      id = R.id.tvyesterday;
      TextView tvyesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvyesterday == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. Argument order must match the
      // constructor, because many parameters share a type and a swap would still compile.
      return new UiCloudKBinding((SmartRefreshLayout) rootView, binding_include, ivNodata, ivone,
          ivtwo, llkeyongyunkadetail, llyunkadetail, recyclerView, smartRefresh, tvCommit, tvNumAva,
          tvTimeChoose, tvToday, tvTotalNum, tvTransfer, tvYunKaZengsong, tvbalance, tvyesterday);
    }
    // Example: if ivtwo is absent, id still holds R.id.ivtwo after the earlier lookups succeed,
    // and getResourceName turns it into a name of the form package:id/ivtwo for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout without a required view fails at bind time
    // rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
