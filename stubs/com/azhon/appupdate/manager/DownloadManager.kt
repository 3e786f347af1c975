// Replacement for AppUpdate's com.azhon.appupdate.manager.DownloadManager (a library no registry serves), written
// from the app's calls; not the library's code. Downloads the apk with OkHttp on a background thread into the
// app's cache folder and reports start, progress, done and errors to the listener on the main thread.
// Opening the system installer afterwards (jumpInstallPage) and the progress notification (showNotification,
// smallIcon, showBgdToast) are device steps left to the host: this replacement stores those settings only.
package com.azhon.appupdate.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.azhon.appupdate.listener.OnDownloadListener
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

class DownloadManager private constructor(builder: Builder) {
    private val activity = builder.activity
    private val apkUrl = builder.apkUrl
    private val apkName = builder.apkName
    private val listener = builder.listener

    @Volatile
    var downloading = false
        private set

    private val mainHandler = Handler(Looper.getMainLooper())

    /** smallIcon, jumpInstallPage, showNotification and showBgdToast are kept for the host's device steps only. */
    class Builder(internal val activity: Activity) {
        internal var apkUrl = ""
        internal var apkName = ""
        internal var smallIcon = -1
        internal var jumpInstallPage = true
        internal var showNotification = true
        internal var showBgdToast = true
        internal var listener: OnDownloadListener? = null

        fun apkUrl(apkUrl: String): Builder = apply { this.apkUrl = apkUrl }

        fun apkName(apkName: String): Builder = apply { this.apkName = apkName }

        fun smallIcon(smallIcon: Int): Builder = apply { this.smallIcon = smallIcon }

        fun jumpInstallPage(jumpInstallPage: Boolean): Builder = apply { this.jumpInstallPage = jumpInstallPage }

        fun showNotification(showNotification: Boolean): Builder = apply { this.showNotification = showNotification }

        fun showBgdToast(showBgdToast: Boolean): Builder = apply { this.showBgdToast = showBgdToast }

        fun onDownloadListener(listener: OnDownloadListener): Builder = apply { this.listener = listener }

        fun build(): DownloadManager = DownloadManager(this)
    }

    /** Starts the download unless this manager is already downloading. */
    fun download() {
        if (downloading) return
        downloading = true
        val dir = activity.externalCacheDir ?: activity.cacheDir
        val name = apkName.ifEmpty { apkUrl.substringAfterLast('/').substringBefore('?').ifEmpty { "update.apk" } }
        val apk = File(dir, name)
        onMain { it.start() }
        Thread({ run(apk) }, "apk-download").start()
    }

    private fun run(apk: File) {
        val part = File(apk.parentFile, apk.name + ".part")
        try {
            apk.parentFile?.mkdirs()
            val request = Request.Builder().url(apkUrl).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $apkUrl")
                val body = response.body ?: throw IOException("No body for $apkUrl")
                val max = body.contentLength()
                var loaded = 0L
                var lastPercent = -1L
                body.byteStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8 * 1024)
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                            loaded += read
                            // Progress goes out once per whole percent, and only when the size is known.
                            if (max > 0) {
                                val percent = loaded * 100 / max
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    val progress = loaded.toInt()
                                    onMain { it.downloading(max.toInt(), progress) }
                                }
                            }
                        }
                    }
                }
            }
            if (apk.exists()) apk.delete()
            if (!part.renameTo(apk)) throw IOException("Cannot move the download to $apk")
            downloading = false
            onMain { it.done(apk) }
        } catch (e: Exception) {
            part.delete()
            downloading = false
            onMain { it.error(e) }
        }
    }

    private fun onMain(call: (OnDownloadListener) -> Unit) {
        val l = listener ?: return
        mainHandler.post { call(l) }
    }

    companion object {
        private val client by lazy { OkHttpClient() }
    }
}
