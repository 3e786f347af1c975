package com.rentenor.snail.android.base_ui_manage

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rentenor.snail.android.R

/**
 * 名称：加载中对话框
 */
object DialogUtil {

    /**
     * Builds the loading dialog from layout dialog_loading with the message in its text, and
     * shows it; callers only dismiss it. The back key does not close it.
     */
    @JvmStatic
    fun createLoadingDialog(context: Context, message: String): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
        // Falls back to the inflated root when the layout has no dialog_loading_view.
        val layout = view.findViewById<View>(R.id.dialog_loading_view) ?: view
        // The message goes into the first TextView found. When none is found, the message is
        // silently dropped.
        findTextView(layout)?.text = message
        val loadingDialog = Dialog(context, R.style.dialog)
        loadingDialog.setCancelable(false)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setContentView(view)
        // The dialog is already showing when returned, so callers must not call show again.
        loadingDialog.show()
        return loadingDialog
    }

    /**
     * Searches depth-first: the view itself, then its children in index order. The first match
     * wins, and Button or EditText also count as TextView.
     */
    private fun findTextView(view: View): TextView? {
        if (view is TextView) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val textView = findTextView(view.getChildAt(i))
                if (textView != null) {
                    return textView
                }
            }
        }
        return null
    }
}
