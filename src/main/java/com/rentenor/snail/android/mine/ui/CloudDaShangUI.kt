/*
 * Runs a screen for sending the user's 云KA balance to another account, identified by phone number
 * or uid, after SMS verification. On open it loads the balance and fee rate; the puzzle dialog's
 * result triggers the SMS request, which starts a 60-second resend countdown; a lookup shows the
 * recipient's nickname and level. Submitting checks the inputs against the loaded balance, posts
 * the transfer, then reloads the balance and resets the code controls. Each request signs its
 * parameters with a "sign" header built from the same map, with a fresh signTime timestamp.
 */
package com.rentenor.snail.android.mine.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.bumptech.glide.Glide
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiCloudDashangBinding
import com.rentenor.snail.android.mine.bean.QueryUserInfoBean
import com.rentenor.snail.android.mine.bean.YunKaInfoBean
import com.rentenor.snail.android.sms_code_dialog.BlockPuzzleDialog
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.NumberUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.tencent.mmkv.MMKV
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

class CloudDaShangUI : BaseViewBindingActivity<UiCloudDashangBinding>() {

    /**
     * Lazy, but the listener registration in onCreate builds it there, before the first show.
     */
    private val blockPuzzleDialog: BlockPuzzleDialog by lazy {
        BlockPuzzleDialog(
            this
        )
    }

    /**
     * Holds the balance string from the last getYunKeData response; it stays null until that
     * request succeeds, so submitting before then is refused.
     */
    var availableYkaBalance: String? = null
    /**
     * Holds the puzzle dialog's result, which getSmscodeData sends as captchaVerification; it is
     * set just before that call.
     */
    var smscodePhoto: String? = null
    /**
     * Runs for 60 s and ticks once per second, driving the resend label on tvGetCode.
     */
    val myCountTime = MyCountTime(60000, 1000)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        binding.include.llParent.setBackgroundColor(resources.getColor(R.color.white))
        binding.include.tvTitle.text = "云KA打赏"
        binding.include.ivBack.setOnClickListener {
            finish()
        }
        binding.include.tvRightTitle.apply {
            text = "打赏记录"
            setOnClickListener {
                startActivity(Intent(this@CloudDaShangUI, DaShangRecordUi::class.java))
            }
        }

        //获取验证码
        binding.tvGetCode.setOnClickListener {
            // The SMS request is not sent here; it goes out only from the dialog's result callback
            // registered further down.
            blockPuzzleDialog.show()
        }

        binding.tvLookInfo.setOnClickListener {
            val account = binding.etAccount.text.toString().trim()
            if (TextUtils.isEmpty(account)) {
                Toaster.showShort("请输入对方账号")
                return@setOnClickListener
            }

            queryUserInfoData(account)
        }

        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only clearing the field hides the recipient's info; typing a new account keeps the
            // old info visible until tvLookInfo is tapped again.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.llInfo.visibility = View.GONE
                    binding.tvNickName.visibility = View.GONE
                }
            }

        })

        //提交
        binding.tvCommit.setOnClickListener {
            val account = binding.etAccount.text.toString().trim()
            val num = binding.etNum.text.toString().trim()
            val code = binding.etCode.text.toString().trim()
            if (TextUtils.isEmpty(account)) {
                Toaster.showShort("请输入对方账号")
                return@setOnClickListener
            }
            val bigNum = num.toBigDecimalOrNull()
            if (bigNum == null) {
                Toaster.showShort("请输入打赏数量")
                return@setOnClickListener
            }
            // Compares as decimals, so "10" and "10.00" are equal and scale does not matter. The
            // balance is only set once the info request returns; before that it is null and the
            // transfer is refused. A non-numeric amount is refused before this check.
            val balance = availableYkaBalance?.toBigDecimalOrNull()
            if (balance == null || bigNum > balance) {
                Toaster.showShort("打赏数量不能超过当前可打赏数量")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(code)) {
                Toaster.showShort("请输入验证码")
                return@setOnClickListener
            }

            // Sends the trimmed text as typed, not bigNum, so "10.00" is submitted with its scale.
            commitData(num, code, account)
        }

        blockPuzzleDialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
            override fun onResultsClick(result: String) {
                // Stores the result first because getSmscodeData reads smscodePhoto when it builds
                // its body and sign.
                smscodePhoto = result
                getSmscodeData()
            }
        })


        // Loads the balance at start; the submit check depends on it.
        getYunKeData()
    }

    /**
     * 根据账号查询用户信息
     */
    private fun queryUserInfoData(account: String) {
        val signTime = System.currentTimeMillis().toString()
        val params = hashMapOf(
            "mobileOrUid" to account,
            "signTime" to signTime
        )
        scopeNetLife {
            // The sign header is computed over the same map that forms the JSON body, so the two
            // cannot differ.
            val data = Post<QueryUserInfoBean>("/api/core/user/getUserCommonInfo") {
                json(params)
                addHeader(
                    "sign",
                    ParameterJointUtil.valueSort(params)
                )
            }.await()

            // Both views are shown only after a successful response, so a failed lookup leaves
            // them as they were.
            Glide.with(this@CloudDaShangUI).load(data.levelIcon).into(binding.ivLevel)
            binding.tvNickName.text = data.nickname
            binding.tvLevelName.text = data.levelName
            binding.tvNickName.visibility = View.VISIBLE
            binding.llInfo.visibility = View.VISIBLE
        }
    }

    /**
     * 提交数据
     */
    private fun commitData(num: String, code: String, account: String) {
        val signTime = System.currentTimeMillis().toString()
        val params = hashMapOf(
            "mobileOrUid" to account,
            "smsCode" to code,
            "num" to num,
            "coinType" to "3",
            "signTime" to signTime
        )
        scopeDialog {
            val data = Post<String>("/api/core/userAccountTransfer/submit") {
                json(params)
                addHeader(
                    "sign",
                    ParameterJointUtil.valueSort(params)
                )
            }.await()


            // Broadcasts a plain string event so that other screens subscribed to it can refresh.
            EventBus.getDefault().post("yunka_transfer")
            Toaster.showShort("打赏已申请")
            binding.etNum.setText("")
            // Reloads the balance so the next submit is checked against the updated amount.
            getYunKeData()
            binding.etCode.setText("")
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.text = "获取验证码"
            // Cancelling stops further ticks, and the two lines above reset the label, so a new
            // code can be requested at once.
            myCountTime.cancel()
        }
    }

    /**
     * 获取云KA信息
     */
    private fun getYunKeData() {
        val signTime = System.currentTimeMillis().toString()
        val params = hashMapOf(
            "signTime" to signTime
        )
        scopeNetLife {
            val data = Post<YunKaInfoBean>("/api/core/userAccount/getYkaInfo") {
                // Builds the body inline with the same single entry as params, so the signed
                // values match the sent ones.
                json(
                    "signTime" to signTime
                )
                addHeader(
                    "sign",
                    ParameterJointUtil.valueSort(params)
                )
            }.await()

            availableYkaBalance = data.availableYkaBalance

            binding.tvbalance.text = "当前可打赏数量（${availableYkaBalance}云KA）"
            // Only the exact string "0" hides the fee line; "0.00" would still show it. For
            // example, a rate of "0.05" times 100 gives "5.00", which passes through
            // NumberUtil.delete0 before it is shown with a percent sign.
            if (data.transferRate == "0") {
                binding.tvrate.visibility = View.GONE
            } else {
                binding.tvrate.visibility = View.VISIBLE
                binding.tvrate.text =
                    "打赏将收取${
                        NumberUtil.delete0(BigDecimal(data.transferRate).multiply(BigDecimal.valueOf(100)).toString())
                    }%手续费，打赏后将无法撤回"
            }

            // The double-bang throws if defaultMMKV returns null; the value shown is whatever was
            // stored under "user_account".
            binding.tvPhone.text = MMKV.defaultMMKV()!!.decodeString("user_account")
        }
    }

    /**
     * 获取验证码
     */
    private fun getSmscodeData() {
        val signTime = System.currentTimeMillis().toString()
        val params = hashMapOf(
            "captchaType" to "blockPuzzle",
            "captchaVerification" to smscodePhoto!!,
            "signTime" to signTime
        )
        scopeDialog {
            val data = Post<String>("/api/core/sms/accountTransfer") {
                json(
                    "captchaType" to "blockPuzzle",
                    "captchaVerification" to smscodePhoto,
                    "signTime" to signTime
                )
                addHeader(
                    "sign",
                    ParameterJointUtil.valueSort(params)
                )
            }.await()

            Toaster.showShort("短信验证码已发送，请注意查收")
            // Starts the countdown only after the server accepts the request, so a failed send
            // leaves the button usable.
            myCountTime.start()
        }
    }

    inner class MyCountTime(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Integer division truncates, so 59 500 ms remaining shows "59s"; the button stays
         * unclickable for every tick.
         */
        override fun onTick(millisUntilFinished: Long) {
            binding.tvGetCode.isClickable = false
            binding.tvGetCode.text = "${millisUntilFinished / 1000}s重新获取"
        }

        /**
         * Restores the button after 60 s if commitData has not already cancelled the timer and
         * reset it.
         */
        override fun onFinish() {
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.text = "获取验证码"
        }
    }

    override fun getViewBinding(): UiCloudDashangBinding {
        return UiCloudDashangBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps ticks from writing to views after the activity is destroyed.
        myCountTime?.cancel()
    }

}
