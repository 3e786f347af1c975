/*
 * Builds and shows the home notice dialog in a single call. showDialog configures an LDialog on
 * the given FragmentManager with the notification layout, background, centring and width. The
 * ViewHandlerListener then fills the views from the bean once the dialog's view exists.
 */
package com.rentenor.snail.android.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.rentenor.snail.android.R
import com.rentenor.snail.android.popularity.bean.HomeNotifationBean
import com.zzhoujay.richtext.RichText
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder

/**
 * 名称：首页公告弹窗
 * Shows the notice's title, time and content (HTML) centred at 80% width; tvSure closes it.
 */
class HomeNotificationDialog {

    companion object {
        fun showDialog(
            context: Context?,
            fragmentManager: FragmentManager,
            bean: HomeNotifationBean
        ) {
            // The fragment is no longer attached: nothing to show the notice on.
            if (context == null) return
            LDialog.init(fragmentManager)
                .setLayoutRes(R.layout.dialog_notification)
                .setBackgroundDrawableRes(R.drawable.white_10_shape)
                .setGravity(Gravity.CENTER)
                .setWidthScale(0.8f)
                .setViewHandlerListener(object : ViewHandlerListener() {
                    // Runs when the dialog's view is built. The bean is captured from showDialog,
                    // so each dialog shows the notice it was created with.
                    override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                        holder.getView<TextView>(R.id.tvTitle).text = bean.title
                        holder.getView<TextView>(R.id.tvTime).text = bean.notifyTime
                        // The content is rendered by RichText as HTML rather than set as plain
                        // text, so markup in the notice shows formatted.
                        RichText.fromHtml(bean.content).into(holder.getView<TextView>(R.id.tvContent))
                        holder.getView<TextView>(R.id.tvSure).setOnClickListener {
                            // This dismisses the dialog instance handed to convertView, so each
                            // button closes only its own dialog.
                            dialog.dismiss()
                        }
                    }
                })
                .show()
        }
    }
}
