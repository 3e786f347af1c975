/*
 * Shows a confirm dialog with a caller-supplied title through the LDialog builder and reports
 * confirmation through a callback. The companion function sets width, layout and background.
 * convertView wires the title and the two buttons once the dialog's views exist. Cancel only
 * dismisses, while sure dismisses and then calls contentBack.
 */
package com.rentenor.snail.android.dialog

import androidx.fragment.app.FragmentManager
import com.rentenor.snail.android.R
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder
import android.widget.TextView

class DialogDelete {

    companion object{
        fun showDialog(
            supportFragmentManager: FragmentManager,
            title: String,
            contentBack: (Int) -> Unit
        ) {
            LDialog.init(supportFragmentManager)
                .setWidthScale(0.8f)
                .setLayoutRes(R.layout.dialog_delete)
                .setBackgroundDrawableRes(R.drawable.white_6_shape)
                .setViewHandlerListener(object : ViewHandlerListener() {
                    // Views are looked up through the holder here, because they exist only after
                    // the layout is inflated.
                    override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
                        val tvCancel = holder.getView<TextView>(R.id.tvCancel)
                        val tvSure = holder.getView<TextView>(R.id.tvSure)
                        tvTitle.text = title
                        tvCancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        tvSure.setOnClickListener {
                            dialog.dismiss()
                            // The callback always receives 0, so the argument carries no choice;
                            // the call itself signals confirmation.
                            contentBack(0)
                        }
                    }
                })
                .show()
        }
    }

}
