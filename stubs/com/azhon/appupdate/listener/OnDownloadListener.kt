// Replacement for AppUpdate's com.azhon.appupdate.listener.OnDownloadListener (a library no registry serves), written
// from the app's calls; not the library's code. What DownloadManager reports, always on the main thread.
package com.azhon.appupdate.listener

import java.io.File

interface OnDownloadListener {
    fun start()

    /** [max] is the apk's size in bytes, [progress] the bytes loaded so far. */
    fun downloading(max: Int, progress: Int)

    fun done(apk: File)

    fun error(e: Throwable)
}
