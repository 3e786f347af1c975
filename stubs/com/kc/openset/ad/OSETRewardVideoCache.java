// Stand-in for the OSET ad SDK's com.kc.openset.ad.OSETRewardVideoCache (an SDK and ad service that cannot be had),
// written from the app's calls; not the SDK's code. Its reward video "plays" at once: showAd reports, on the main
// thread, onLoad, onShow, onVideoStart, onVideoEnd, onReward and onClose in that order. verify(key) is the reward
// check: as the ad network would, it sends the backend the reward notice for the userId the video was shown with
// (POST <host>/api/other/ad/rewardNotify {"userId", "transId"}, host = the backend address the app's Net is set to),
// and answers true if the backend accepted it ("success"); a key is checked once. The video's onClose waits for
// the answer of a verify asked during onReward, as a user closes the video after its reward is checked.
package com.kc.openset.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drake.net.NetConfig;
import com.kc.openset.OSETVideoListener;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;

public class OSETRewardVideoCache {
    /** The answer to verify: whether the key is that of a rewarded video. */
    public interface VerifyListener {
        void onVerify(boolean isReward);
    }

    private static final OSETRewardVideoCache INSTANCE = new OSETRewardVideoCache();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Rewarded video key -> the userId it was shown with, until verified. */
    private final Map<String, String> rewardKeys = new HashMap<>();
    /** Keys whose verify has not answered yet, and the closes held for them (main thread only). */
    private final Set<String> verifying = new HashSet<>();
    private final Map<String, Runnable> heldCloses = new HashMap<>();
    private Context context;
    private String posId;
    private String userId;
    private OSETVideoListener listener;

    public static OSETRewardVideoCache getInstance() {
        return INSTANCE;
    }

    public OSETRewardVideoCache setContext(Context context) {
        this.context = context;
        return this;
    }

    public OSETRewardVideoCache setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public OSETRewardVideoCache setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public OSETRewardVideoCache setOSETVideoListener(OSETVideoListener listener) {
        this.listener = listener;
        return this;
    }

    /** Nothing to fetch: the stand-in's video is always ready. */
    public void startLoad() {
    }

    public void showAd(Activity activity) {
        final OSETVideoListener videoListener = listener;
        if (videoListener == null) {
            return;
        }
        final String key = UUID.randomUUID().toString();
        final String adUserId = userId;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                videoListener.onLoad();
                videoListener.onShow(key);
                videoListener.onVideoStart();
                videoListener.onVideoEnd(key);
                synchronized (rewardKeys) {
                    rewardKeys.put(key, adUserId);
                }
                videoListener.onReward(key, 1);
                Runnable close = new Runnable() {
                    @Override
                    public void run() {
                        videoListener.onClose(key);
                    }
                };
                if (verifying.contains(key)) heldCloses.put(key, close);
                else close.run();
            }
        });
    }

    /** False at once for a key no rewarded video issued (or one already checked); else the backend's answer. */
    public void verify(final String key, final VerifyListener callback) {
        final String adUserId;
        synchronized (rewardKeys) {
            adUserId = rewardKeys.remove(key);
        }
        if (adUserId == null) {
            callback.onVerify(false);
            return;
        }
        verifying.add(key);
        final String host = NetConfig.INSTANCE.getHost();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean accepted = notifyReward(host, adUserId, key);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        verifying.remove(key);
                        callback.onVerify(accepted);
                        Runnable close = heldCloses.remove(key);
                        if (close != null) close.run();
                    }
                });
            }
        }).start();
    }

    /** The ad network's reward notice to the backend; true if it answered "success". */
    private static boolean notifyReward(String host, String adUserId, String key) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(host + "/api/other/ad/rewardNotify").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            String body = new JSONObject().put("userId", adUserId).put("transId", key).toString();
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream(); Scanner text = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return http.getResponseCode() == 200 && text.hasNext() && text.next().trim().equals("success");
            } finally {
                http.disconnect();
            }
        } catch (Exception e) {
            return false;
        }
    }

    public void destroy() {
        listener = null;
        context = null;
    }
}
