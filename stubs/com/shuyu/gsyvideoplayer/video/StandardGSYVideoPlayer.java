// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (a video renderer; a library
// no registry serves), written from the app's calls; not the library's code. Renders no video: it shows the
// cover (thumb) view as a still and a back button, and has no full-screen button; pause and resume have no stream
// to act on.
// Java, because the app uses both the setters (setThumbImageView) and property syntax (thumbImageView = ...).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final FrameLayout thumbContainer;
    private final TextView backButton;
    private View thumbImageView;
    private int enlargeImageRes;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        setBackgroundColor(Color.BLACK);

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(match, match));

        backButton = new TextView(context);
        backButton.setText("返回");
        backButton.setTextColor(Color.WHITE);
        int pad = (int) (10 * density);
        backButton.setPadding(pad, pad, pad, pad);
        addView(backButton, new LayoutParams(wrap, wrap, Gravity.TOP | Gravity.START));
    }

    /** Takes the video's address; false for a missing one. The title is not shown. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // Only checks the address and keeps nothing, whereas GSYVideoPlayer stores it for
        // playback.
        return !TextUtils.isEmpty(url);
    }

    /**
     * Empty in this stub; GSYVideoPlayer's pauses the playing video.
     */
    public void onVideoPause() {
    }

    /** seek (back to the paused position) has nothing to do without a stream. */
    public void onVideoResume(boolean seek) {
    }

    /** The cover shown while nothing plays (here always: no video is rendered). */
    public View getThumbImageView() {
        return thumbImageView;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbImageView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Back button at the top left; the hosting screen decides whether it shows. */
    public TextView getBackButton() {
        return backButton;
    }

    public int getEnlargeImageRes() {
        return enlargeImageRes;
    }

    /** Image of the full-screen button (0: none); kept only, as the stand-in has no full-screen mode. */
    public void setEnlargeImageRes(int res) {
        enlargeImageRes = res;
    }
}
