/*
 * Shows the account and security screen: the masked phone number, whether a login password and a
 * payment password are set, and entries to set them or cancel the account. The two password labels
 * start from intent extras and are later switched to the set state by string events from EventBus,
 * which this activity registers for in onCreate and leaves in onDestroy. Cancelling goes through a
 * confirmation dialog, then a signed POST, then removal of the stored token and a restart of
 * MainActivity in a cleared task.
 */
package com.rentenor.snail.android.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.AccountSafeAboutBinding
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder

class AccountSafeAboutUI : BaseViewBindingActivity<AccountSafeAboutBinding>(),
    View.OnClickListener {

    override fun getViewBinding(): AccountSafeAboutBinding {
        return AccountSafeAboutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy bounds event delivery to this activity's
        // lifetime, so the bus keeps no reference to a destroyed screen.
        EventBus.getDefault().register(this)
        NavigationBarUtil.setViewStatusHeight(binding.included.viewHeight, this)
        binding.included.tvTitle.text = "账号与安全"
        // The phone number is read from the default MMKV store, and the !! throws if no
        // "user_account" value is stored.
        val phone = MMKV.defaultMMKV().decodeString("user_account")!!
        // Only the value 1 counts as set, so a missing extra falls back to 0 and shows the not-set
        // label.
        val isSetPwd = intent.getIntExtra("isSetPassword", 0)
        val isSetPayPwd = intent.getIntExtra("isSetPayPwd", 0)
        // Keeps the first three characters and everything from index 7, so "12345678901" becomes
        // "123****8901". The value needs at least 7 characters, or substring throws.
        binding.tvPhone.text = phone.substring(0, 3) + "****" + phone.substring(7, phone.length)
        if (isSetPwd == 1) {
            binding.tvPwdLabel.text = "已设置"
            binding.tvPwdLabel.setTextColor(ContextCompat.getColor(this, R.color.app_black_color))
        } else {
            binding.tvPwdLabel.text = "未设置"
            binding.tvPwdLabel.setTextColor(ContextCompat.getColor(this, R.color.color_666))
        }
        if (isSetPayPwd == 1) {
            binding.tvSafeLabel.text = "已设置"
            binding.tvSafeLabel.setTextColor(ContextCompat.getColor(this, R.color.app_black_color))
        } else {
            binding.tvSafeLabel.text = "未设置"
            binding.tvSafeLabel.setTextColor(ContextCompat.getColor(this, R.color.color_666))
        }
        // All four rows share this activity as their listener, and onClick tells them apart by
        // view id.
        binding.reSafePwd.setOnClickListener(this)
        binding.included.ivBack.setOnClickListener(this)
        binding.rePwdSet.setOnClickListener(this)
        binding.reUnsubsrcibe.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            //支付密码设置
            R.id.reSafePwd -> {
                startActivity(Intent(this, SafePwdSetUI::class.java))
            }
            //返回
            R.id.ivBack -> {
                finish()
            }
            //登录密码设置
            R.id.rePwdSet -> {
                startActivity(Intent(this, LoginPwdSetUI::class.java))
            }
            //注销账号
            R.id.reUnsubsrcibe -> {
                unsubscribeDialog()
            }
        }
    }

    /**
     * 注销 提示框
     */
    private fun unsubscribeDialog() {
        // The dialog is 80% of the screen width. Cancel only dismisses it, while confirm dismisses
        // it before starting the network request.
        LDialog.init(supportFragmentManager)
            .setWidthScale(0.8f)
            .setLayoutRes(R.layout.dialog_delete_unsubscribe)
            .setBackgroundDrawableRes(R.drawable.white_6_shape)
            .setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    holder.getView<TextView>(R.id.tvCancel).setOnClickListener {
                        dialog.dismiss()
                    }
                    holder.getView<TextView>(R.id.tvSure).setOnClickListener {
                        dialog.dismiss()
                        unsubscribeData()
                    }
                }
            })
            .show()
    }

    /**
     * 注销 账号   网络
     */
    private fun unsubscribeData() {
        // The same map is sent as the JSON body and passed to ParameterJointUtil.valueSort to
        // build the sign header, so the body and its signature come from the same keys.
        val timestamp: String = System.currentTimeMillis().toString()
        val map: HashMap<String, String> = HashMap()
        map["signTime"] = timestamp
        // scopeNetLife runs the request in a coroutine tied to this activity's lifecycle.
        scopeNetLife {
            val s = Post<String>("/api/core/user/cancelAccount") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            // This runs only after await returns normally. If the request throws, the token stays
            // stored and no navigation happens.
            MMKV.defaultMMKV().remove("token")
            // This replaces the activity's own intent property. NEW_TASK together with CLEAR_TASK
            // removes the existing activities, so a fresh MainActivity becomes the only screen.
            intent = Intent(this@AccountSafeAboutUI, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    /**
     * Receives any posted object on the main thread, and only the two matching strings have an
     * effect. Each can only move a label to the set state, never back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: Any) {
        if (msg == "pwdRefresh") {
            binding.tvPwdLabel.text = "已设置"
            binding.tvPwdLabel.setTextColor(ContextCompat.getColor(this, R.color.app_black_color))
        } else if (msg == "safePwdRefresh") {
            binding.tvSafeLabel.text = "已设置"
            binding.tvSafeLabel.setTextColor(ContextCompat.getColor(this, R.color.app_black_color))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
