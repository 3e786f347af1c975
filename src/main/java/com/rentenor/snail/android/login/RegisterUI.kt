/*
 * Registration screen: the user enters a phone number and solves a puzzle dialog, and the puzzle
 * result triggers the SMS code request, after which a 60-second timer locks the resend button.
 * Top-level areas load in onCreate and feed the location picker, whose callback stores province,
 * city and area codes in fields. Submitting checks the passwords and province, then posts the
 * registration and passes the returned token and user id to LoginManage. Each request sends a
 * "sign" header built by ParameterJointUtil from the same keys and values as its JSON body.
 */
package com.rentenor.snail.android.login

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.RegisterInviteCodeBinding
import com.rentenor.snail.android.dialog.RegisterChooseAddressDialog
import com.rentenor.snail.android.login.bean.LoginBean
import com.rentenor.snail.android.mine.bean.AddressAreaBean
import com.rentenor.snail.android.mine.bean.MyAddressAreaBean
import com.rentenor.snail.android.sms_code_dialog.BlockPuzzleDialog
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil

class RegisterUI : BaseViewBindingActivity<RegisterInviteCodeBinding>(), View.OnClickListener {
    //手机号
    var phoneText: String? = null

    /**
     * 60000 ms in total, ticking every 1000 ms; started only after an SMS request succeeds and
     * cancelled in onDestroy.
     */
    val myCountTime = MyCountTime(60000, 1000)
    /**
     * Stays null until getAreaData finishes, so tapping the location row does nothing before then.
     */
    var dialog: RegisterChooseAddressDialog? = null

    /**
     * These hold area codes, not display names, and only the address dialog callback sets them;
     * registerData unwraps all three with !!.
     */
    var province: String? = null
    var city: String? = null
    var area: String? = null

    /**
     * Flat list that mixes letter header entries with area entries, in the order built by
     * getAreaData.
     */
    var listFirst = ArrayList<MyAddressAreaBean>()
    private val blockPuzzleDialog: BlockPuzzleDialog by lazy {
        BlockPuzzleDialog(this)
    }


    override fun getViewBinding() = RegisterInviteCodeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NavigationBarUtil.setViewStatusHeight(binding.viewHeight, this)

        binding.ivCancel.setOnClickListener(this)
        binding.llLogin.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)
        binding.reAddressSelect.setOnClickListener(this)
        binding.tvCommit.setOnClickListener(this)

        // The SMS request starts only from here: the puzzle result is stored first because
        // getSmscodeData sends it as captchaVerification.
        blockPuzzleDialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
            override fun onResultsClick(result: String) {
                smscodePhoto = result
                getSmscodeData()
            }

        })
        // Runs once per creation; listFirst is appended to, never cleared.
        getAreaData()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivCancel -> {
                finish()
            }

            R.id.llLogin -> {
                finish()
            }

            R.id.tvGetCode -> {
                // Captured at tap time for the SMS request; registerData reads etPhone again
                // rather than using this field.
                phoneText = binding.etPhone.text.toString().trim()
                if (TextUtils.isEmpty(phoneText)) {
                    Toaster.showShort("请输入手机号")
                    return
                }
                // Only the first digit is checked; length is not.
                if (!phoneText!!.startsWith("1")) {
                    Toaster.showShort("请输入以1开头的手机号")
                    return
                }
                blockPuzzleDialog.show()

            }

            R.id.reAddressSelect -> {
                // The selection listener is set again on every tap, replacing the previous one.
                dialog?.let {
                    it.show()
                    it.setOnSelectCity(object : RegisterChooseAddressDialog.OnSelectAddress {
                        override fun OnSelectAddress(
                            string: String,
                            provinceCode: String,
                            cityCode: String,
                            areaCode: String,
                        ) {
                            province = provinceCode
                            city = cityCode
                            area = areaCode
                            // Only the combined display string is shown; the separate codes are
                            // kept for registerData.
                            binding.tvAddress.text = string
                            binding.tvAddress.setTextColor(
                                ContextCompat.getColor(
                                    this@RegisterUI,
                                    R.color.app_black_color
                                )
                            )
                        }
                    })
                }
            }

            R.id.tvCommit -> {

                val pwd = binding.etPwd.text.toString().trim()
                val pwdAgain = binding.etPwdAgain.text.toString().trim()
                val invitedCode = binding.etInvitedCode.text.toString().trim()

                if (TextUtils.isEmpty(pwd)) {
                    Toaster.showShort("请输入8位及以上字母或数字密码")
                    return
                }
                if (TextUtils.isEmpty(pwdAgain)) {
                    Toaster.showShort("请再次输入确认密码")
                    return
                }
                // Reached only with a non-empty trimmed password, so this rejects 1 to 7
                // characters.
                if (pwd.length < 8) {
                    Toaster.showShort("请输入8位及以上字母或数字密码")
                    return
                }
                if (pwd != pwdAgain) {
                    Toaster.showShort("两次输入的密码不一致")
                    return
                }
                // Only province is checked; city and area are assumed to be set with it by the
                // same callback.
                if (TextUtils.isEmpty(province)) {
                    Toaster.showShort("请选择所在地")
                    return
                }

                registerData(pwd, invitedCode)


            }

        }

    }

    //短信验证码入参
    var smscodePhoto: String? = null
    /**
     * Precondition: smscodePhoto and phoneText are non-null, which holds when called from the
     * puzzle listener after the phone checks.
     */
    private fun getSmscodeData() {
        val timeString: String = System.currentTimeMillis().toString()

        // The map duplicates the JSON body so the sign header covers the same pairs.
        val map = HashMap<String, String>()
        map["captchaType"] = "blockPuzzle"
        map["captchaVerification"] = smscodePhoto!!
        map["mobile"] = phoneText!!
        map["signTime"] = timeString

        // scopeDialog shows a loading dialog while the request runs; the toast and timer are
        // reached only if await returns normally.
        this.scopeDialog {

            val smscodeResultData = Post<String>("/api/core/sms/register") {
                json(
                    "captchaType" to "blockPuzzle",
                    "captchaVerification" to smscodePhoto,
                    "mobile" to phoneText,
                    "signTime" to timeString
                )
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()

            Toaster.showShort("短信验证码已发送，请注意查收")
            myCountTime.start()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        myCountTime.cancel()
    }

    inner class MyCountTime(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Integer division turns the remaining time into whole seconds, e.g. 59400 ms gives
         * "59s…"; the view stays unclickable until onFinish.
         */
        override fun onTick(millisUntilFinished: Long) {
            binding.tvGetCode.isClickable = false
            binding.tvGetCode.text = "${(millisUntilFinished / 1000).toString()}s重新获取"
            binding.tvGetCode.setTextColor(Color.parseColor("#83838f"))
        }

        /**
         * Restores clickability and the original label so the user can request a new code.
         */
        override fun onFinish() {
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.text = "获取验证码"
            binding.tvGetCode.setTextColor(Color.parseColor("#141519"))
        }
    }

    //选择所在地
    private fun getAreaData() {
        val timeString: String = System.currentTimeMillis().toString()

        val map = HashMap<String, String>()
        map["signTime"] = timeString
        map["parentCode"] = "0"

        // Tied to the activity lifecycle and shows no loading dialog, unlike the other two
        // requests.
        this.scopeNetLife {

            val findByParentCodeData =
                Post<List<AddressAreaBean>>("/api/core/pcas/findByParentCode") {
                    json("signTime" to timeString, "parentCode" to "0")
                    addHeader("sign", ParameterJointUtil.valueSort(map))
                }.await()


            // Used only as a set of distinct initials; the stored 0 is never read.
            val indexStr = HashMap<String, Int>()
            for (b: Int in findByParentCodeData.indices) {
                indexStr[findByParentCodeData[b].initial] = 0
            }
            // Example: areas X and Y with initial "B" and Z with "G" give [header B, X, Y, header
            // G, Z], but the group order follows HashMap key iteration, not alphabetical order.
            for (a in indexStr.keys) {
                // Header entries use code "-1", the initial as name and level 0.
                val addressAreaBean = MyAddressAreaBean("-1", a, 0)
                listFirst.add(addressAreaBean)
                for (i: Int in findByParentCodeData.indices) {
                    if (a == findByParentCodeData[i].initial) {
                        val addressAreaBean2 = MyAddressAreaBean(
                            findByParentCodeData[i].code,
                            findByParentCodeData[i].name,
                            findByParentCodeData[i].level
                        )
                        listFirst.add(addressAreaBean2)
                    }
                }
            }
            // Created only after the list is complete, which is what enables the location row.
            dialog = RegisterChooseAddressDialog(this@RegisterUI, listFirst)
        }
    }

    //提交信息注册
    private fun registerData(pwd: String, invitedCode: String){
        val timeString: String = System.currentTimeMillis().toString()

        val map = HashMap<String, String>()
        map["registerType"] = "SMS"
        map["registerKey"] = "registerKey"
        map["mobile"] = binding.etPhone.text.toString().trim()
        map["smsCode"] = binding.etMsgCode.text.toString().trim()
        map["password"] = pwd
        // An empty invite code is left out of both the body and the sign.
        if (invitedCode.isNotEmpty()){
            map["parentInviteCode"] = invitedCode
        }
        map["province"] = province!!
        map["city"] = city!!
        map["area"] = area!!
        map["signTime"] = timeString

        this.scopeDialog {

            val loginByPasswordData =
                Post<LoginBean>("/api/core/user/register") {
                    // The body and sign header come from the same map, so any key added above goes
                    // into both.
                    json(map)
                    addHeader("sign", ParameterJointUtil.valueSort(map))
                }.await()

            // LoginManage receives the token and user id from the registration response directly;
            // no separate login call is made.
            LoginManage.loginSet(this@RegisterUI, loginByPasswordData.token, loginByPasswordData.userId)
        }

    }
}
