/*
 * Turns upload callbacks into actions on an OCR guide activity through
 * activity.e.sendEmptyMessage. onFinish sends 1001 when its two counts are equal. An
 * InvalidAccessKeyId error calls activity.a(""), and any other error is logged before 1002 is
 * sent.
 */
package elnedor;

import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.upload.FileUploadManager;
import com.dtf.face.ocr.ui.OcrGuideBaseActivity;

public class OcrUploadListener implements FileUploadManager.IUploadListener {

    public final OcrGuideBaseActivity activity;

    @Override
    public void onFinish(int index, int failed) {
        if (index == failed) {
            activity.e.sendEmptyMessage(1001);
        }
    }

    public OcrUploadListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onUploadSuccess(int index, String url, String fileName) {
        return false;
    }

    @Override
    public boolean onUploadError(int index, String url, String fileName, String msg) {
        // Calling equalsIgnoreCase on the literal means a null msg cannot throw and the key may
        // arrive in any letter case. This branch returns true, while the logging branch returns
        // false.
        if ("InvalidAccessKeyId".equalsIgnoreCase(msg)) {
            activity.a("");
            return true;
        } else {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "ossUploadFileError", "idx", index + "", "fileName", fileName, "errMsg", msg);
            activity.e.sendEmptyMessage(1002);
            return false;
        }
    }

}
