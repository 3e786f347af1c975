/*
 * Shows a centered password-entry dialog and reports the user's choice through two callbacks.
 * dialogShow builds the dialog with LDialog, and convertView wires the close icon, the
 * forgot-password text and the commit button once the layout's views exist. Both the
 * forgot-password and commit paths dismiss the dialog before calling their callback, and the close
 * icon calls neither.
 */
package com.calnotro.shopping.android.constant.dialog_manage

import android.text.TextUtils
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder

class NumPwdInputDialog {

    companion object {

        /**
         * sureClick receives only a trimmed, non-empty password, and setPwd is called with 0 when
         * the forgot-password text is tapped.
         */
        fun dialogShow(
            supportFragmentManager: FragmentManager,
            sureClick: (String) -> Unit,
            setPwd: (Int) -> Unit
        ) {
            LDialog
                .init(supportFragmentManager)
                .setLayoutRes(R.layout.dialog_num_pwd_input)
                .setBackgroundDrawableRes(R.drawable.white_6_shape)
                .setWidthScale(0.8f)
                .setGravity(Gravity.CENTER)
                .setViewHandlerListener(object : ViewHandlerListener() {
                    override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                        val forgetPwdView = holder.getView<TextView>(R.id.tvForgetPwd)
                        val deleteView = holder.getView<ImageView>(R.id.ivDelete)
                        val passwordEdit = holder.getView<EditText>(R.id.edPassword)
                        val commitView = holder.getView<TextView>(R.id.tvCommit)
                        //删除
                        deleteView.setOnClickListener { dialog.dismiss() }

                        //设置安全密码
                        forgetPwdView.setOnClickListener {
                            dialog.dismiss()
                            // The argument is always 0 here.
                            setPwd(0)
                        }

                        //确定
                        commitView.setOnClickListener {
                            // Trimming means input made only of spaces counts as empty, so the
                            // toast shows and the dialog stays open for another try.
                            val password = passwordEdit.text.toString().trim()
                            if (TextUtils.isEmpty(password)) {
                                Toaster.showShort("请输入安全密码")
                                return@setOnClickListener
                            }
                            dialog.dismiss()
                            sureClick(password)
                        }
                    }
                })
                .show()
        }
    }
}
