/*
 * Lets a user log in with a phone number and password. Every tap on the screen's views goes to one
 * onClick, which toggles password visibility and the agreement checkbox, and opens the register
 * and forgot-password screens. On submit it validates the inputs before loginData posts them. The
 * agreement line in tvContent gets two clickable, black, non-underlined spans that open
 * MyWebViewUI with a URL and a title. A successful response goes to LoginManage.loginSet, which
 * saves the token and userId and restarts into MainActivity.
 */
package com.rentenor.snail.android.login

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.ActivityAccountPwdLoginBinding
import com.rentenor.snail.android.login.bean.LoginBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil

import java.util.HashMap

/**
 * 名称：账号密码登录
 */

class AccountPwdLoginUI :BaseViewBindingActivity<ActivityAccountPwdLoginBinding>(), View.OnClickListener {
    override fun getViewBinding(): ActivityAccountPwdLoginBinding = ActivityAccountPwdLoginBinding.inflate(layoutInflater)
    /**
     * Filled from the inputs only when submit is tapped; loginData relies on both being non-null
     * by then.
     */
    var phone: String?=null
    var pwd: String?=null
    /**
     * Agreement checkbox state starts unchecked, so submit is refused until the user taps ivSelcet
     * once.
     */
    var xieyiSelect=false
    /**
     * True while the password is masked, so the first ivEye tap reveals it.
     */
    var pwdStatus=true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight,this)
        setListener()
    }

    private fun setListener() {
        binding.ivCancel.setOnClickListener(this)
        binding.tvCodeLogin.setOnClickListener(this)
        binding.register.setOnClickListener(this)
        binding.tvCommit.setOnClickListener(this)
        binding.tvForgetPwd.setOnClickListener(this)
        binding.ivSelcet.setOnClickListener(this)
        binding.ivEye.setOnClickListener(this)
        // Without LinkMovementMethod the ClickableSpans below would be drawn but would not receive
        // taps.
        binding.tvContent.movementMethod= LinkMovementMethod.getInstance()
        // Spans go onto a copy of the current text, and the copy is set back at the end. The fixed
        // indices assume the text has at least 19 characters: characters 8 to 17 form the first
        // link and 19 to the end form the second.
        var spannableStringBuilder=SpannableStringBuilder(binding.tvContent.text)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //用户协议
                startActivity(Intent(this@AccountPwdLoginUI,MyWebViewUI::class.java).putExtra("url","https://api.portal.example/xieyi/yonghuxieyi.html").putExtra("title","用户协议"))
            }

            // Drops the underline a link span would otherwise draw.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 8, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(resources.getColor(R.color.black)), 8, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //隐私协议
                startActivity(Intent(this@AccountPwdLoginUI,MyWebViewUI::class.java).putExtra("url","https://api.portal.example/xieyi/ysxy.html").putExtra("title","隐私政策"))
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 19,  binding.tvContent.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(resources.getColor(R.color.black)), 19,  binding.tvContent.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvContent.text=spannableStringBuilder
    }

    override fun onClick(v: View?) {
        // Assumes a non-null view; each registered listener passes its own view.
        when(v!!.id){
            R.id.register->{//前往注册
                intent= Intent(this,RegisterUI::class.java)
                startActivity(intent)
            }
            R.id.ivCancel->{
                finish()
            }
            // Just closes this screen, going back to whatever opened it.
            R.id.tvCodeLogin->{//验证码登录
                finish()
            }
            R.id.tvForgetPwd->{//忘记密码
                intent= Intent(this,ForgetPwdUI::class.java)
                startActivity(intent)
            }
            R.id.ivEye->{
                if (pwdStatus){
                    binding.ivEye.setImageResource(R.mipmap.eye_open)
                    binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }else{
                    binding.ivEye.setImageResource(R.mipmap.eye_close)
                    binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                binding.etPwd.setSelection(binding.etPwd.text.length)
                pwdStatus=!pwdStatus
            }
            R.id.ivSelcet->{
                if (xieyiSelect){
                    binding.ivSelcet.setImageResource(R.drawable.login_xieyi_unselect)
                }else{
                    binding.ivSelcet.setImageResource(R.drawable.login_xieyi_selectd)
                }
                xieyiSelect=!xieyiSelect
            }
            R.id.tvCommit->{//登录
                // Both values are trimmed, so input made only of whitespace counts as empty.
                phone = binding.etPhone.text.toString().trim()
                pwd = binding.etPwd.text.toString().trim()
                // Checks run in order and stop at the first failure with a toast: empty phone,
                // phone not starting with 1, empty password, agreement unchecked. For example,
                // "2123" fails the second check even when the password is also empty.
                if (TextUtils.isEmpty(phone)) {
                    Toaster.showShort("请输入手机号")
                    return
                } else if (!phone!!.startsWith("1")) {
                    Toaster.showShort("请输入以1开头的手机号")
                    return
                } else if (TextUtils.isEmpty(pwd)) {
                    Toaster.showShort("请输入登录密码")
                    return
                } else if (!xieyiSelect) {
                    Toaster.showShort("请阅读并勾选相关协议")
                    return
                }
                loginData()
            }
        }
    }

    /**
     * Sends the trimmed credentials with a timestamp, signing the same three values in a header.
     */
    private fun loginData() {
        // One timestamp is captured so the JSON body and the sign header carry the same value.
        val signTime=System.currentTimeMillis().toString()
        var map= HashMap<String, String>()
        map["username"]= phone!!
        map["password"]= pwd!!
        map["signTime"]= signTime
        // The request runs in a coroutine scope tied to a dialog. await suspends until the
        // response is parsed into LoginBean, so loginSet is reached only after that succeeds.
        scopeDialog {
            val loginBean: LoginBean = Post<LoginBean>("/api/core/auth/login"){
                json("username" to phone,"password" to pwd,"signTime" to signTime)
                // The header is built from the map, which holds the same keys and values as the
                // JSON body.
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            LoginManage.loginSet(this@AccountPwdLoginUI,loginBean.token,loginBean.userId)
        }
    }
}
