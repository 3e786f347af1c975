package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

/**
 * A view binding for the layout fragment_dianfei.xml
 */
public final class FragmentDianfeiBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final NestedScrollView rootView;

  /**
   * The binding view with ID etNum.
   */
  @NonNull
  public final EditText etNum;

  /**
   * The binding view with ID ivalipay.
   */
  @NonNull
  public final ImageView ivalipay;

  /**
   * The binding view with ID ivdianpu.
   */
  @NonNull
  public final ImageView ivdianpu;

  /**
   * The binding view with ID ivone.
   */
  @NonNull
  public final ImageView ivone;

  /**
   * The binding view with ID ivqishiye.
   */
  @NonNull
  public final ImageView ivqishiye;

  /**
   * The binding view with ID ivyunka.
   */
  @NonNull
  public final ImageView ivyunka;

  /**
   * The binding view with ID ivzhuzhai.
   */
  @NonNull
  public final ImageView ivzhuzhai;

  /**
   * The binding view with ID lldianpu.
   */
  @NonNull
  public final LinearLayout lldianpu;

  /**
   * The binding view with ID llqishiye.
   */
  @NonNull
  public final LinearLayout llqishiye;

  /**
   * The binding view with ID llzhuzhai.
   */
  @NonNull
  public final LinearLayout llzhuzhai;

  /**
   * The binding view with ID reSelectArea.
   */
  @NonNull
  public final RelativeLayout reSelectArea;

  /**
   * The binding view with ID recyclerViewOne.
   */
  @NonNull
  public final RecyclerView recyclerViewOne;

  /**
   * The binding view with ID recyclerViewtwo.
   */
  @NonNull
  public final RecyclerView recyclerViewtwo;

  /**
   * The binding view with ID tvCommit.
   */
  @NonNull
  public final TextView tvCommit;

  /**
   * The binding view with ID tvProvinceCity.
   */
  @NonNull
  public final TextView tvProvinceCity;

  /**
   * The binding view with ID tvRecord.
   */
  @NonNull
  public final TextView tvRecord;

  /**
   * The binding view with ID tvonline.
   */
  @NonNull
  public final TextView tvonline;

  /**
   * The binding view with ID tvthree.
   */
  @NonNull
  public final TextView tvthree;

  /**
   * Takes eighteen children plus the root, in the same order bind finds them. Adding a view means
   * changing the fields, this signature, and bind together.
   */
  private FragmentDianfeiBinding(@NonNull NestedScrollView rootView, @NonNull EditText etNum,
      @NonNull ImageView ivalipay, @NonNull ImageView ivdianpu, @NonNull ImageView ivone,
      @NonNull ImageView ivqishiye, @NonNull ImageView ivyunka, @NonNull ImageView ivzhuzhai,
      @NonNull LinearLayout lldianpu, @NonNull LinearLayout llqishiye,
      @NonNull LinearLayout llzhuzhai, @NonNull RelativeLayout reSelectArea,
      @NonNull RecyclerView recyclerViewOne, @NonNull RecyclerView recyclerViewtwo,
      @NonNull TextView tvCommit, @NonNull TextView tvProvinceCity, @NonNull TextView tvRecord,
      @NonNull TextView tvonline, @NonNull TextView tvthree) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.ivalipay = ivalipay;
    this.ivdianpu = ivdianpu;
    this.ivone = ivone;
    this.ivqishiye = ivqishiye;
    this.ivyunka = ivyunka;
    this.ivzhuzhai = ivzhuzhai;
    this.lldianpu = lldianpu;
    this.llqishiye = llqishiye;
    this.llzhuzhai = llzhuzhai;
    this.reSelectArea = reSelectArea;
    this.recyclerViewOne = recyclerViewOne;
    this.recyclerViewtwo = recyclerViewtwo;
    this.tvCommit = tvCommit;
    this.tvProvinceCity = tvProvinceCity;
    this.tvRecord = tvRecord;
    this.tvonline = tvonline;
    this.tvthree = tvthree;
  }

  /**
   * Gets the root view of this binding as a NestedScrollView.
   *
   * @return the root view of this binding as a NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDianfeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDianfeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds by hand when asked. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_dianfei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDianfeiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // There are eighteen lookups in field order, from etNum through tvthree. The first one
    // returning null ends the block and sets which ID is reported.
    missingId: {
      id = R.id.etNum;
      // Lookups are typed by their target variable. A view with a matching ID but a different
      // class throws ClassCastException, not the missing-view error.
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.ivalipay;
      ImageView ivalipay = ViewBindings.findChildViewById(rootView, id);
      if (ivalipay == null) {
        break missingId;
      }

      id = R.id.ivdianpu;
      ImageView ivdianpu = ViewBindings.findChildViewById(rootView, id);
      if (ivdianpu == null) {
        break missingId;
      }

      id = R.id.ivone;
      ImageView ivone = ViewBindings.findChildViewById(rootView, id);
      if (ivone == null) {
        break missingId;
      }

      id = R.id.ivqishiye;
      ImageView ivqishiye = ViewBindings.findChildViewById(rootView, id);
      if (ivqishiye == null) {
        break missingId;
      }

      id = R.id.ivyunka;
      ImageView ivyunka = ViewBindings.findChildViewById(rootView, id);
      if (ivyunka == null) {
        break missingId;
      }

      id = R.id.ivzhuzhai;
      ImageView ivzhuzhai = ViewBindings.findChildViewById(rootView, id);
      if (ivzhuzhai == null) {
        break missingId;
      }

      id = R.id.lldianpu;
      LinearLayout lldianpu = ViewBindings.findChildViewById(rootView, id);
      if (lldianpu == null) {
        break missingId;
      }

      id = R.id.llqishiye;
      LinearLayout llqishiye = ViewBindings.findChildViewById(rootView, id);
      if (llqishiye == null) {
        break missingId;
      }

      id = R.id.llzhuzhai;
      LinearLayout llzhuzhai = ViewBindings.findChildViewById(rootView, id);
      if (llzhuzhai == null) {
        break missingId;
      }

      id = R.id.reSelectArea;
      // reSelectArea must be a RelativeLayout, although the root and the ll* containers are other
      // types.
      RelativeLayout reSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (reSelectArea == null) {
        break missingId;
      }

      id = R.id.recyclerViewOne;
      RecyclerView recyclerViewOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOne == null) {
        break missingId;
      }

      id = R.id.recyclerViewtwo;
      RecyclerView recyclerViewtwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewtwo == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvProvinceCity;
      TextView tvProvinceCity = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceCity == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvonline;
      TextView tvonline = ViewBindings.findChildViewById(rootView, id);
      if (tvonline == null) {
        break missingId;
      }

      id = R.id.tvthree;
      TextView tvthree = ViewBindings.findChildViewById(rootView, id);
      if (tvthree == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; any other root type throws ClassCastException after
      // all eighteen lookups have succeeded.
      return new FragmentDianfeiBinding((NestedScrollView) rootView, etNum, ivalipay, ivdianpu,
          ivone, ivqishiye, ivyunka, ivzhuzhai, lldianpu, llqishiye, llzhuzhai, reSelectArea,
          recyclerViewOne, recyclerViewtwo, tvCommit, tvProvinceCity, tvRecord, tvonline, tvthree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing view; fixing it may reveal the next one on the following call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
