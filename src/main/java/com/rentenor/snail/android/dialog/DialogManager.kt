/*
 * Shows a centered prompt for real-name authentication via LDialog and reports when the user taps
 * the commit view. The close icon only dismisses. Commit dismisses and then calls click with 0,
 * the only value this code ever passes.
 */
package com.rentenor.snail.android.dialog

import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.rentenor.snail.android.R
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder
import android.widget.ImageView
import android.widget.TextView

class DialogManager {
    companion object {

        public fun realnameAuthentication(manager: FragmentManager, click: (Int) -> kotlin.Unit) {
            LDialog.init(manager)
                .setLayoutRes(R.layout.dialog_realname_authenticatuon)
                .setBackgroundDrawableRes(0)
                .setGravity(Gravity.CENTER)
                .setWidthScale(0.8f)
                .setViewHandlerListener(object : ViewHandlerListener() {
                    // Runs with the inflated layout's holder, so views are looked up here rather
                    // than at builder time.
                    override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                        val ivCancel = holder.getView<ImageView>(R.id.ivCancel)
                        val tvCommit = holder.getView<TextView>(R.id.tvCommit)
                        ivCancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        tvCommit.setOnClickListener {
                            dialog.dismiss()
                            click(0)
                        }
                    }
                })
                .show()
        }
    }
}
