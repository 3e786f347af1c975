// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (a video renderer; a library
// no registry serves), written from the app's calls; not the library's code. Renders no video: it shows the
// cover (thumb) view as a still, the title, a back button, an optional enlarge button and a play / pause button,
// and keeps the player state (idle, playing, paused) that the app's lifecycle calls move it through.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    private static final String WORD_PLAY = "播放";
    private static final String WORD_PAUSE = "暂停";

    private final FrameLayout thumbContainer;
    private final TextView titleView;
    private final TextView startButton;
    private final ImageView enlargeButton;
    private final TextView backButton;
    private View thumbImageView;
    private int enlargeImageRes;
    private String url;
    private String title = "";
    private int currentState = CURRENT_STATE_NORMAL;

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

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        LayoutParams titleParams = new LayoutParams(wrap, wrap, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        titleParams.topMargin = pad;
        addView(titleView, titleParams);

        startButton = new TextView(context);
        startButton.setText(WORD_PLAY);
        startButton.setTextColor(Color.WHITE);
        startButton.setBackgroundColor(Color.parseColor("#80000000"));
        startButton.setGravity(Gravity.CENTER);
        startButton.setPadding(pad, pad / 2, pad, pad / 2);
        addView(startButton, new LayoutParams(wrap, wrap, Gravity.CENTER));
        startButton.setOnClickListener(v -> {
            if (currentState == CURRENT_STATE_PLAYING) onVideoPause();
            else startPlayLogic();
        });

        enlargeButton = new ImageView(context);
        enlargeButton.setVisibility(View.GONE);
        int size = (int) (36 * density);
        addView(enlargeButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    /** Takes the video's address and title; false (and nothing changed) for a missing address. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (TextUtils.isEmpty(url)) return false;
        release();
        this.url = url;
        this.title = title == null ? "" : title;
        titleView.setText(this.title);
        return true;
    }

    /** Starts "playing" the address given to setUp (the still stays: no video is rendered). */
    public void startPlayLogic() {
        if (url == null) return;
        GSYVideoManager.register(this);
        setState(CURRENT_STATE_PLAYING);
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) setState(CURRENT_STATE_PAUSE);
    }

    /** Playing again after onVideoPause; seek (back to the paused position) has nothing to do without a stream. */
    public void onVideoResume(boolean seek) {
        if (currentState == CURRENT_STATE_PAUSE) setState(CURRENT_STATE_PLAYING);
    }

    /** Back to idle, showing the cover. */
    public void release() {
        setState(CURRENT_STATE_NORMAL);
    }

    public int getCurrentState() {
        return currentState;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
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

    /** Image of the full-screen button; 0 hides the button. */
    public void setEnlargeImageRes(int res) {
        enlargeImageRes = res;
        if (res == 0) {
            enlargeButton.setImageDrawable(null);
            enlargeButton.setVisibility(View.GONE);
        } else {
            enlargeButton.setImageResource(res);
            enlargeButton.setVisibility(View.VISIBLE);
        }
    }

    private void setState(int state) {
        currentState = state;
        startButton.setText(state == CURRENT_STATE_PLAYING ? WORD_PAUSE : WORD_PLAY);
    }
}
