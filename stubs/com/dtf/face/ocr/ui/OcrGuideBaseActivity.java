// Stand-in for the face-verification SDK's com.dtf.face.ocr.ui.OcrGuideBaseActivity (an SDK and service that cannot
// be had), written from the app's calls (elnedor/OcrUploadListener.java); not the SDK's code. Only the two members
// the upload listener uses, under the names it uses: the handler e for the upload results and a(String) for a new
// upload key.
package com.dtf.face.ocr.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class OcrGuideBaseActivity extends Activity {
    /** All photos uploaded. */
    static final int MSG_UPLOAD_DONE = 1001;
    /** An upload failed. */
    static final int MSG_UPLOAD_FAILED = 1002;

    /** Upload results: either ends this step, as there is no verification service behind it to go on with. */
    public final Handler e = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPLOAD_DONE || msg.what == MSG_UPLOAD_FAILED) {
                finish();
            }
        }
    };

    /** Asks the verification service for a new upload key; the stand-in service hands out none, so the upload fails. */
    public void a(String s) {
        e.sendEmptyMessage(MSG_UPLOAD_FAILED);
    }
}
