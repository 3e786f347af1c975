// Stand-in for the OSET ad SDK's com.kc.openset.OSETSplash (an SDK that cannot be had), written from the app's
// calls; not the SDK's code. No splash ad is shown: it only keeps the activity the app hands over.
package com.kc.openset;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class OSETSplash {
    private static final OSETSplash INSTANCE = new OSETSplash();
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static OSETSplash getInstance() {
        return INSTANCE;
    }

    /** The activity that now holds the splash (MainActivity after the launcher screen). */
    public void updateActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
