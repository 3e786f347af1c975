// Stand-in for the face-verification SDK's com.dtf.face.log.RecordService (an SDK and log service that cannot be
// had), written from the app's calls; not the SDK's code. An event goes to the Android log: its name, then its
// parameters as key=value pairs.
package com.dtf.face.log;

import android.util.Log;

public class RecordService {
    private static final String TAG = "RecordService";
    private static final RecordService INSTANCE = new RecordService();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public void recordEvent(RecordLevel level, String eventName, String... params) {
        StringBuilder line = new StringBuilder(eventName);
        for (int i = 0; i + 1 < params.length; i += 2) {
            line.append(' ').append(params[i]).append('=').append(params[i + 1]);
        }
        Log.e(TAG, line.toString());   // LOG_ERROR, the only level the app records
    }
}
