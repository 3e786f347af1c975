/*
 * Checks OcrUploadListener against a subclass of OcrGuideBaseActivity that records every call of
 * a. A finished batch, a failed upload and an upload refused for its access key each leave their
 * own trace.
 */
package elnedor

import com.dtf.face.ocr.ui.OcrGuideBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OcrUploadListenerTest {
    class KeyRecordingActivity : OcrGuideBaseActivity() {
        val keyRequests = mutableListOf<String>()
        override fun a(s: String) {
            keyRequests += s
        }
    }

    /**
     * JUnit builds a new instance for each test, so each test gets its own activity and listener.
     */
    private val activity = Robolectric.buildActivity(KeyRecordingActivity::class.java).setup().get()
    private val listener = OcrUploadListener(activity)

    @Test
    fun sendsDoneOnlyWhenAllUploadsFinished() {
        listener.onFinish(1, 2)
        assertFalse(activity.e.hasMessages(1001))
        listener.onFinish(2, 2)
        assertTrue(activity.e.hasMessages(1001))
    }

    @Test
    fun uploadErrorFailsButInvalidKeyAsksForNewKey() {
        assertFalse(listener.onUploadError(0, "https://oss.example/front", "front.jpg", "RequestTimeout"))
        assertTrue(activity.e.hasMessages(1002))
        // Cleared so that the checks below see only what the second error queues.
        activity.e.removeMessages(1002)

        assertTrue(listener.onUploadError(1, "https://oss.example/back", "back.jpg", "invalidaccesskeyid"))
        assertEquals(listOf(""), activity.keyRequests)
        assertFalse(activity.e.hasMessages(1002))
    }
}
