// Stand-in for com.drake.net.scope.DialogCoroutineScope of the Net library (liangjingkanji), written from this
// app's callers; not the library's code.
package com.drake.net.scope

import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.cancel

/** A NetCoroutineScope that shows a loading dialog in [activity] while its block runs; cancelling the dialog cancels the block. */
@Suppress("DEPRECATION")
class DialogCoroutineScope(private val activity: FragmentActivity, lifecycleOwner: LifecycleOwner = activity) :
    NetCoroutineScope(lifecycleOwner) {

    private var dialog: ProgressDialog? = null

    override fun onStart() {
        if (activity.isFinishing) return
        dialog = ProgressDialog(activity).apply {
            setMessage("加载中...")
            setOnCancelListener { this@DialogCoroutineScope.cancel() }
            show()
        }
    }

    override fun onFinally() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
