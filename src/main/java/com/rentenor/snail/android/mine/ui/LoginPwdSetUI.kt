/*
 * Sets the signed-in user's login password through SMS verification. The masked account is shown
 * from MMKV. Tapping "get code" opens a slider puzzle. When the puzzle passes, its result is kept
 * and a signed request asks for the SMS code, then a 60-second countdown locks the button.
 * Submitting checks the inputs and posts the code and new password with a signature header. On
 * success it broadcasts "pwdRefresh" over EventBus and closes.
 */
package com.rentenor.snail.android.mine.ui

import android.annotation.SuppressLint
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
import com.rentenor.snail.android.databinding.LoginPwdSetBinding
import com.rentenor.snail.android.sms_code_dialog.BlockPuzzleDialog
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus

class LoginPwdSetUI : BaseViewBindingActivity<LoginPwdSetBinding>(),
    View.OnClickListener {
    /**
     * Written only by the puzzle listener just before getSmscodeData runs, so getSmscodeData must
     * not be called before a puzzle result arrives.
     */
    var smscodePhoto: String? = null

    //验证码倒计时，60秒，每秒刷新
    val myCountTime = MyCountTime(60000L, 1000L)

    //滑块验证弹窗，通过后再发送短信验证码
    private val blockPuzzleDialog by lazy { BlockPuzzleDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.included.viewHeight, this)
        binding.included.tvTitle.text = "登录密码设置"

        // The stored account must exist and have at least seven characters for these substrings.
        // For example, "12345678901" keeps indices 0-2 and 7 onward, giving "123****8901".
        var userAccount = MMKV.defaultMMKV().decodeString("user_account")!!
        binding.tvPhone.text = userAccount.substring(0, 3) + "****" + userAccount.substring(7, userAccount.length)
        binding.tvGetCode.setOnClickListener(this)
        binding.included.ivBack.setOnClickListener(this)
        binding.tvCommit.setOnClickListener(this)

        // The SMS request is sent only from here, after the puzzle succeeds.
        blockPuzzleDialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
            override fun onResultsClick(result: String) {
                smscodePhoto = result
                getSmscodeData()
            }
        })
    }

    override fun getViewBinding(): LoginPwdSetBinding {
        return LoginPwdSetBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvGetCode -> {//获取验证码
                blockPuzzleDialog.show()
            }

            R.id.ivBack -> {
                finish()
            }

            // The checks run in order: code, password and confirmation must be non-empty, then the
            // password needs at least 8 characters, then both passwords must match. The first
            // failure toasts and returns, so one message shows at a time. A 7-character "abc1234"
            // gets the same hint as an empty password.
            R.id.tvCommit -> {//提交登录密码
                var etCode = binding.etCode.text.toString().trim()
                var etPwd = binding.etPwd.text.toString().trim()
                var etPwdSure = binding.etPwdSure.text.toString().trim()
                if (TextUtils.isEmpty(etCode)) {
                    Toaster.showShort("请输入短信验证码")
                    return
                }
                if (TextUtils.isEmpty(etPwd)) {
                    Toaster.showShort("请输入8位及以上字母或数字密码")
                    return
                }
                if (TextUtils.isEmpty(etPwdSure)) {
                    Toaster.showShort("请再次输入确认密码")
                    return
                }
                if (etPwd.length < 8) {
                    Toaster.showShort("请输入8位及以上字母或数字密码")
                    return
                }
                if (etPwd != etPwdSure) {
                    Toaster.showShort("两次输入的登录密码不一致")
                    return
                }

                commitData(etCode, etPwd)
            }
        }
    }


    inner class MyCountTime(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("ResourceAsColor")
        override fun onTick(millisUntilFinished: Long) {
            // The button is disabled again on every tick, so the user cannot send another request
            // while the countdown runs. onFinish makes it clickable again.
            binding.tvGetCode.isClickable = false
            binding.tvGetCode.text = (millisUntilFinished / 1000).toString() + "s重新获取"
            binding.tvGetCode.setTextColor(
                ContextCompat.getColor(
                    this@LoginPwdSetUI,
                    R.color.app_gray_color
                )
            )
        }

        @SuppressLint("ResourceAsColor")
        override fun onFinish() {
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.text = "获取验证码"
            binding.tvGetCode.setTextColor(
                ContextCompat.getColor(
                    this@LoginPwdSetUI,
                    R.color.purple
                )
            )
        }
    }

    /**
     * The map repeats the JSON body fields with the same curTime, so the "sign" header from
     * valueSort matches what is sent. The lines after await run only once the request returns
     * without throwing.
     */
    private fun commitData(etCode: String, pwd: String) {
        var curTime = System.currentTimeMillis().toString()
        var map: HashMap<String, String> = HashMap<String, String>()
        map["password"] = pwd
        map["smsCode"] = etCode
        map["signTime"] = curTime
        scopeDialog {
            Post<String>("/api/core/user/updatePassword") {
                json("password" to pwd, "smsCode" to etCode, "signTime" to curTime)
                //请求参数签名
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            Toaster.showShort("登录密码已设置")
            // Any subscriber to String events gets "pwdRefresh" before this screen closes.
            EventBus.getDefault().post("pwdRefresh")
            finish()
        }
    }

    /**
     * Follows the same signing pattern as commitData, with the captcha fields in place of the
     * password fields.
     */
    private fun getSmscodeData() {
        var curTime = System.currentTimeMillis().toString()
        var map: HashMap<String, String> = HashMap<String, String>()
        map["captchaType"] = "blockPuzzle"
        map["captchaVerification"] = smscodePhoto!!
        map["signTime"] = curTime
        scopeDialog {
            Post<String>("/api/core/sms/updatePassword") {
                json(
                    "captchaType" to "blockPuzzle",
                    "captchaVerification" to smscodePhoto,
                    "signTime" to curTime
                )
                //请求参数签名
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            Toaster.showShort("短信验证码已发送，请注意查收")
            // The countdown starts only after the send succeeds.
            myCountTime.start()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick or onFinish from touching the binding after the activity is
        // destroyed.
        myCountTime.cancel()
    }
}
