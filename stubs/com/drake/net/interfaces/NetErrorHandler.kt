// Stand-in for com.drake.net.interfaces.NetErrorHandler of the Net library (liangjingkanji), written from this
// app's callers; not the library's code. The app overrides onStateError with a nullable View and calls super.
package com.drake.net.interfaces

import android.util.Log
import android.view.View

interface NetErrorHandler {
    /** An exception that escaped a scope. */
    fun onError(e: Throwable) {
        Log.e("NetErrorHandler", e.message, e)
    }

    /** An exception that escaped a scope bound to a state view. */
    fun onStateError(e: Throwable, state: View?) {
        onError(e)
    }
}
