// Stand-in for com.hjq.toast.Toaster, written from this app's callers; not the library's code.
// Shows an Android Toast on the main thread.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object Toaster {
    @Volatile
    private var application: Application? = null

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Must be called (by the Application) before showShort. */
    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun showShort(text: CharSequence?) {
        val app = application ?: throw IllegalStateException("Toaster.init(application) was not called")
        val show = Runnable { Toast.makeText(app, text, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else mainHandler.post(show)
    }
}
