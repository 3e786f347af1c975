/*
 * Phone-plus-SMS-code login screen. Tapping the get-code button checks the phone number and the
 * agreement checkbox, then opens a slider puzzle dialog. The puzzle result is stored and sent with
 * the phone number to request an SMS, which starts a 60-second resend countdown on success. The
 * commit button checks the same fields plus the code and posts the login request. The server's
 * loginStatus then chooses between the invite-code registration screen and LoginManage.loginSet.
 * Both requests carry a sign header built from a map that mirrors the JSON body.
 */
package com.rentenor.snail.android.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiPhoneMsgCodeLoginBinding
import com.rentenor.snail.android.login.bean.OneKeyLoginBean
import com.rentenor.snail.android.sms_code_dialog.BlockPuzzleDialog
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil

/**
 * description: 手机验证码登录
 */
class PhoneMsgLoginUI : BaseViewBindingActivity<UiPhoneMsgCodeLoginBinding>(),
    View.OnClickListener {

    /**
     * Re-read from the input on each get-code or commit tap, so later requests use the number as
     * last validated.
     */
    var phoneText: String? = null
    /**
     * Puzzle verification result. It is set only by the dialog callback, just before
     * getSmscodeData reads it.
     */
    var smscodePhoto: String? = null
    /**
     * Agreement checkbox state. It starts unchecked, and both requests are blocked until it is
     * true.
     */
    var xieyi = false
    /**
     * Lazy, but first touched in onCreate when the listener is attached, so the dialog is built
     * once per activity.
     */
    private val blockPuzzleDialog: BlockPuzzleDialog by lazy { BlockPuzzleDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight, this)
        setListener()

        // The puzzle result is the only path to getSmscodeData, so an SMS is requested only after
        // the dialog reports success.
        blockPuzzleDialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
            override fun onResultsClick(result: String) {
                smscodePhoto = result
                getSmscodeData()

            }
        })
    }

    private fun setListener() {
        binding.ivCancel.setOnClickListener(this)
        binding.tvAccountPwd.setOnClickListener(this)
        binding.tvForgetPwd.setOnClickListener(this)
        binding.llRegister.setOnClickListener(this)
        binding.tvCommit.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)
        binding.ivSelcet.setOnClickListener(this)
        // Without LinkMovementMethod the ClickableSpans below would draw but never receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        // The span offsets assume the layout's agreement text. Characters 8 to 18 open the user
        // agreement, and 19 to the end open the privacy policy. Changing that string means moving
        // these numbers.
        val spaStart = SpannableStringBuilder(binding.tvContent.text)
        spaStart.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(this@PhoneMsgLoginUI, MyWebViewUI::class.java)
                        .putExtra("url", "https://api.legal-docs.example/xieyi/yonghuxieyi.html")
                        .putExtra("title", "用户协议")
                )
            }

            // Removes the default link underline. Colour comes from the ForegroundColorSpan
            // instead.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 8, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spaStart.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.black)),
            8,
            18,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spaStart.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(this@PhoneMsgLoginUI, MyWebViewUI::class.java)
                        .putExtra("url", "https://api.legal-docs.example/xieyi/ysxy.html")
                        .putExtra("title", "隐私政策")
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 19, binding.tvContent.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spaStart.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.black)), 19,
            binding.tvContent.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The builder copies the text, so the spans take effect only once it is assigned back.
        binding.tvContent.text = spaStart
    }

    override fun getViewBinding() = UiPhoneMsgCodeLoginBinding.inflate(layoutInflater)

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivCancel -> {
                finish()
            }

            // Validation order is empty check, then leading "1", then agreement. The first failure
            // shows a toast and stops.
            R.id.tvGetCode -> {

                phoneText = binding.etPhone.text.toString().trim()
                if (TextUtils.isEmpty(phoneText)) {
                    Toaster.showShort("请输入手机号")
                    return
                } else if (!phoneText!!.startsWith("1")) {
                    Toaster.showShort("请输入以1开头的手机号")
                    return
                }
                if (!xieyi) {
                    Toaster.showShort("请阅读并勾选相关协议")
                    return
                }

                blockPuzzleDialog.show()

            }

            R.id.ivSelcet -> {

                // The icon is chosen from the old state before flipping it, so image and flag stay
                // in step.
                if (xieyi) {
                    binding.ivSelcet.setImageResource(R.drawable.login_xieyi_unselect)
                } else {
                    binding.ivSelcet.setImageResource(R.drawable.login_xieyi_selectd)
                }
                xieyi = !xieyi

            }

            R.id.tvAccountPwd -> {

                intent = Intent(this, AccountPwdLoginUI::class.java)
                startActivity(intent)

            }

            R.id.tvForgetPwd -> {

                intent = Intent(this, ForgetPwdUI::class.java)
                startActivity(intent)

            }

            R.id.llRegister -> {

                intent = Intent(this, RegisterUI::class.java)
                startActivity(intent)

            }

            // Same checks as get-code, plus a non-empty SMS code, before loginData runs.
            R.id.tvCommit -> {

                phoneText = binding.etPhone.text.toString().trim()
                val smsCode = binding.etMsgCode.text.toString().trim()
                if (TextUtils.isEmpty(phoneText)) {
                    Toaster.showShort("请输入手机号")
                    return
                } else if (!phoneText!!.startsWith("1")) {
                    Toaster.showShort("请输入以1开头的手机号")
                    return
                } else if (TextUtils.isEmpty(smsCode)) {
                    Toaster.showShort("请输入验证码")
                    return
                }
                if (!xieyi) {
                    Toaster.showShort("请阅读并勾选相关协议")
                    return
                }

                loginData(smsCode)


            }
        }
    }

    /**
     * The timestamp is computed once and placed in both the body and the signed map, so the sign
     * header covers the exact values sent.
     */
    private fun loginData(smsCode: String) {


        val timestamp = System.currentTimeMillis().toString()
        val map: java.util.HashMap<String, String> = java.util.HashMap<String, String>()
        map["username"] = phoneText!!
        map["smsCode"] = smsCode
        map["signTime"] = timestamp

        // scopeDialog shows a loading dialog while the coroutine runs. If await throws, the lines
        // after it are skipped.
        scopeDialog {

            val bean = Post<OneKeyLoginBean>("/api/core/auth/sms/login") {
                json(
                    "username" to phoneText, "smsCode" to smsCode,
                    "signTime" to timestamp
                )
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()


            // loginStatus 0 sends the user to invite-code registration with the server's
            // registerKey and registerType, and closes this screen. Status 1 hands token and
            // userId to LoginManage. Any other value does nothing.
            if (bean.loginStatus == 0) {
                intent = Intent(this@PhoneMsgLoginUI, RegisterInviteCodeUI::class.java)
                intent.putExtra("registerKey", bean.registerKey)
                intent.putExtra("registerType", bean.registerType)
                startActivity(intent)
                finish()
            } else if (bean.loginStatus == 1) {
                LoginManage.loginSet(this@PhoneMsgLoginUI, bean.token, bean.userId)
            }

        }

    }

    /**
     * Requests the SMS with the phone number and puzzle result. Both were set before this is
     * reached, phoneText by the tvGetCode checks and smscodePhoto by the dialog callback.
     */
    private fun getSmscodeData() {


        val timestamp = System.currentTimeMillis().toString()
        val map: java.util.HashMap<String, String> = java.util.HashMap<String, String>()
        map["captchaType"] = "blockPuzzle"
        map["captchaVerification"] = smscodePhoto!!
        map["mobile"] = phoneText!!
        map["signTime"] = timestamp

        scopeDialog {

            Post<String>("/api/core/sms/login") {
                json(
                    "captchaType" to "blockPuzzle", "captchaVerification" to smscodePhoto, "mobile" to phoneText,
                    "signTime" to timestamp
                )
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()

            // Runs only when the request completed without throwing, so a failed send neither
            // toasts nor locks the button.
            Toaster.showShort("短信验证码已发送，请注意查收")
            myCountTime.start()


        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they don't update views of a destroyed activity.
        myCountTime.cancel()
    }

    /**
     * 60 000 ms total with a 1 000 ms tick, for a 60-second resend lock.
     */
    val myCountTime = MyCountTime(60 * 1000, 1000)


    inner class MyCountTime(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        // Integer division floors the seconds, e.g. 45 300 ms left shows "45s重新获取". The button
        // stays unclickable while ticks run.
        override fun onTick(millisUntilFinished: Long) {
            binding.tvGetCode.isClickable = false
            binding.tvGetCode.text = "${millisUntilFinished / 1000}s重新获取"
            binding.tvGetCode.setTextColor(Color.parseColor("#83838f"))

        }

        // Restores the label, colour and clickability so another code can be requested.
        override fun onFinish() {
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.text = "获取验证码"
            binding.tvGetCode.setTextColor(Color.parseColor("#141519"))
        }

    }

}
