// Replacement for AppUpdate's com.azhon.appupdate.listener.OnDownloadListenerAdapter (a library no registry serves),
// written from the app's calls; not the library's code. An OnDownloadListener whose methods do nothing unless
// overridden.
package com.azhon.appupdate.listener

import java.io.File

abstract class OnDownloadListenerAdapter : OnDownloadListener {
    override fun start() {}

    override fun downloading(max: Int, progress: Int) {}

    override fun done(apk: File) {}

    override fun error(e: Throwable) {}
}
