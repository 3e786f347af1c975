package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;
import com.rentenor.snail.android.sms_code_dialog.DiyStyleTextView;

/**
 * A view binding for the layout drag_view.xml
 */
public final class DragViewBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  /**
   * The binding view with ID drag_fl_content.
   */
  @NonNull
  public final FrameLayout dragFlContent;

  /**
   * The binding view with ID drag_iv_block.
   */
  @NonNull
  public final ImageView dragIvBlock;

  /**
   * The binding view with ID drag_iv_cover.
   */
  @NonNull
  public final ImageView dragIvCover;

  /**
   * The binding view with ID drag_sb.
   */
  @NonNull
  public final SeekBar dragSb;

  /**
   * The binding view with ID drag_tv_tips.
   */
  @NonNull
  public final DiyStyleTextView dragTvTips;

  /**
   * The binding view with ID drag_tv_tips2.
   */
  @NonNull
  public final TextView dragTvTips2;

  /**
   * The binding view with ID drag_v_flash.
   */
  @NonNull
  public final View dragVFlash;

  /**
   * Takes seven child views plus the root; only bind calls this, once all seven have been found.
   */
  private DragViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout dragFlContent,
      @NonNull ImageView dragIvBlock, @NonNull ImageView dragIvCover, @NonNull SeekBar dragSb,
      @NonNull DiyStyleTextView dragTvTips, @NonNull TextView dragTvTips2,
      @NonNull View dragVFlash) {
    this.rootView = rootView;
    this.dragFlContent = dragFlContent;
    this.dragIvBlock = dragIvBlock;
    this.dragIvCover = dragIvCover;
    this.dragSb = dragSb;
    this.dragTvTips = dragTvTips;
    this.dragTvTips2 = dragTvTips2;
    this.dragVFlash = dragVFlash;
  }

  /**
   * Gets the root view of this binding as a LinearLayout.
   *
   * @return the root view of this binding as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so addView is reached only when attachToParent is true.
    // Passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.drag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // There are seven lookups in field order. Reordering them changes which ID is reported when
    // more than one is missing.
    missingId: {
      id = R.id.drag_fl_content;
      FrameLayout dragFlContent = ViewBindings.findChildViewById(rootView, id);
      if (dragFlContent == null) {
        break missingId;
      }

      id = R.id.drag_iv_block;
      ImageView dragIvBlock = ViewBindings.findChildViewById(rootView, id);
      if (dragIvBlock == null) {
        break missingId;
      }

      id = R.id.drag_iv_cover;
      ImageView dragIvCover = ViewBindings.findChildViewById(rootView, id);
      if (dragIvCover == null) {
        break missingId;
      }

      id = R.id.drag_sb;
      SeekBar dragSb = ViewBindings.findChildViewById(rootView, id);
      if (dragSb == null) {
        break missingId;
      }

      id = R.id.drag_tv_tips;
      // The generic lookup infers DiyStyleTextView from the target type, so a drag_tv_tips of
      // another class fails with ClassCastException rather than the missing-view error.
      DiyStyleTextView dragTvTips = ViewBindings.findChildViewById(rootView, id);
      if (dragTvTips == null) {
        break missingId;
      }

      id = R.id.drag_tv_tips2;
      TextView dragTvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (dragTvTips2 == null) {
        break missingId;
      }

      id = R.id.drag_v_flash;
      // drag_v_flash is typed as a plain View, so any widget class with this ID is accepted.
      View dragVFlash = ViewBindings.findChildViewById(rootView, id);
      if (dragVFlash == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root element throws ClassCastException here.
      return new DragViewBinding((LinearLayout) rootView, dragFlContent, dragIvBlock, dragIvCover,
          dragSb, dragTvTips, dragTvTips2, dragVFlash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the full resource name of the first view not found among the seven.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
