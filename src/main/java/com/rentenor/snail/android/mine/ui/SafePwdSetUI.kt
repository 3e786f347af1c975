/*
 * Lets the user set a security password after proving phone ownership. Tapping the get-code button
 * opens a block-puzzle dialog, and its result is stored and then sent to request an SMS code. A
 * successful send starts a 60-second countdown that locks the button. Submitting checks the fields
 * locally, then posts the password and code with a signed header. On success it posts an EventBus
 * event and closes.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.SafePwdSetBinding
import com.rentenor.snail.android.sms_code_dialog.BlockPuzzleDialog
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

class SafePwdSetUI : BaseViewBindingActivity<SafePwdSetBinding>(), View.OnClickListener {

    /**
     * Holds the puzzle verification result. It is set by the dialog listener just before
     * getSmscodeData, which reads it with a non-null assertion.
     */
    var smscodePhoto: String? = null
    private val blockPuzzleDialog by lazy { BlockPuzzleDialog(this) }

    //通过CountDownTimer定时器，60秒倒计时
    val myCountTime: MyCountTime = MyCountTime(60000, 1000)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.included.viewHeight, this)

        binding.included.tvTitle.text = "安全密码设置"
        binding.included.ivBack.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)
        binding.tvCommit.setOnClickListener(this)

        val mmkv = MMKV.defaultMMKV()
        val decodeString = mmkv.decodeString("user_account")!!
        // Masks the phone number, e.g. "13812345678" becomes "138****5678". The account must be at
        // least 7 characters long, or substring throws.
        binding.tvPhone.text = decodeString.substring(0, 3) + "****" + decodeString.substring(7, decodeString.length)

        // Only a completed puzzle triggers the SMS request, so the code cannot be requested
        // without it.
        blockPuzzleDialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
            override fun onResultsClick(result: String) {
                smscodePhoto = result
                getSmscodeData()
            }
        })
    }

    override fun getViewBinding() = SafePwdSetBinding.inflate(layoutInflater)

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivBack -> finish()
            R.id.tvGetCode -> blockPuzzleDialog.show()
            R.id.tvCommit -> {
                val etCode = binding.etCode.text.toString().trim()
                val etPwd = binding.etPwd.text.toString().trim()
                val etPwdSure = binding.etPwdSure.text.toString().trim()

                // Checks run in order and stop at the first failure with a toast. Both passwords
                // are compared after trimming.
                if (TextUtils.isEmpty(etCode)) {
                    Toaster.showShort("请输入短信验证码")
                    return
                }

                if (TextUtils.isEmpty(etPwd)) {
                    Toaster.showShort("请输入安全密码")
                    return
                }

                if (TextUtils.isEmpty(etPwdSure)) {
                    Toaster.showShort("请再次输入确认密码")
                    return
                }

                if (etPwd != etPwdSure) {
                    Toaster.showShort("两次输入的安全密码不一致")
                    return
                }

                commitData(etCode, etPwd)
            }
        }
    }

    private fun commitData(etCode: String, pwd: String) {
        val time = System.currentTimeMillis().toString()
        // Mirrors the JSON body fields and the same signTime, so the sign header covers exactly
        // what is sent.
        val map = HashMap<String, String>()
        map["payPwd"] = pwd
        map["smsCode"] = etCode
        map["signTime"] = time
        // Code after await runs only if the request succeeds, so the toast, event and finish are
        // skipped on failure.
        scopeDialog {
            Post<String>("/api/core/user/updatePayPwd") {
                json("payPwd" to pwd, "smsCode" to etCode, "signTime" to time)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            Toaster.showShort("安全密码已设置")
            // Subscribers listening for the string "safePwdRefresh" refresh their state.
            EventBus.getDefault().post("safePwdRefresh")
            finish()
        }
    }

    private fun getSmscodeData() {
        val time = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["captchaType"] = "blockPuzzle"
        map["captchaVerification"] = smscodePhoto!!
        map["signTime"] = time
        scopeDialog {
            Post<String>("/api/core/sms/updatePayPwd") {
                json("captchaType" to "blockPuzzle", "captchaVerification" to smscodePhoto, "signTime" to time)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            Toaster.showShort("短信验证码已发送，请注意查收")
            // The countdown starts only after the server accepts the SMS request.
            myCountTime.start()
        }
    }

    //CountDownTimer 是一个用于倒计时的类
    inner class MyCountTime(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Shows whole seconds left, e.g. 59000 ms gives "59s重新获取". Clicks stay disabled while
         * ticking.
         */
        override fun onTick(millisUntilFinished: Long) {
            binding.tvGetCode.isClickable = false //设置不可点击
            binding.tvGetCode.text = (millisUntilFinished / 1000).toString() + "s重新获取"  //设置倒计时时间
            binding.tvGetCode.setTextColor(ContextCompat.getColor(this@SafePwdSetUI, R.color.app_gray_color))
        }

        /**
         * Restores the button so a new puzzle and SMS request can be made.
         */
        override fun onFinish() {
            binding.tvGetCode.isClickable = true //重新获得点击
            binding.tvGetCode.text = "获取验证码"
            binding.tvGetCode.setTextColor(ContextCompat.getColor(this@SafePwdSetUI, R.color.purple))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so no tick touches the views after the screen is destroyed.
        myCountTime.cancel()
    }
}
