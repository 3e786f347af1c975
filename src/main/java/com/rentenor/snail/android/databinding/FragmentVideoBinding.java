/*
 * Wraps the fragment_video layout, whose root view is itself the video player, so the binding
 * exposes one player under two names. bind checks for null, casts the root, and stores that same
 * object both as the root and as standardVideo.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentenor.snail.android.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final StandardGSYVideoPlayer rootView;

  /**
   * Refers to the same object as rootView; no child lookup is made because the player is the
   * layout root.
   */
  @NonNull
  public final StandardGSYVideoPlayer standardVideo;

  private FragmentVideoBinding(@NonNull StandardGSYVideoPlayer rootView,
      @NonNull StandardGSYVideoPlayer standardVideo) {
    this.rootView = rootView;
    this.standardVideo = standardVideo;
  }

  @Override
  @NonNull
  public StandardGSYVideoPlayer getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null succeeds, and would
    // be stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given to bind is not a StandardGSYVideoPlayer.
    StandardGSYVideoPlayer standardVideo = (StandardGSYVideoPlayer) rootView;

    return new FragmentVideoBinding((StandardGSYVideoPlayer) rootView, standardVideo);
  }
}
