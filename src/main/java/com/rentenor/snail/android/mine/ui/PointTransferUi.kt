/*
 * A points-transfer screen that loads the user's transferable balance, looks up a recipient,
 * requests an SMS code and submits the transfer. Each request builds a string map with a
 * millisecond signTime, posts it as JSON and sends a sign header computed from that same map. The
 * requests are signed with ParameterJointUtil.valueSort. An SMS code is requested only after the
 * puzzle dialog returns a result, and a successful send starts the shared 60-second countdown on
 * the code button. Submitting checks the inputs against the cached balance, then posts the
 * transfer, reloads the balance and resets the countdown.
 */
package com.rentenor.snail.android.mine.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.PointTransferUiBinding
import com.rentenor.snail.android.mine.bean.QueryUserInfoBean
import com.rentenor.snail.android.mine.bean.UserAssetBean
import com.rentenor.snail.android.sms_code_dialog.BlockPuzzleDialog
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import java.math.BigDecimal
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

class PointTransferUi : BaseViewBindingActivity<PointTransferUiBinding>(), View.OnClickListener {
    /**
     * Set from the last getUserAssetData response; while it is null or not numeric, submitting
     * refetches the balance instead of sending.
     */
    var availablePointsBalance: String? = null
    /**
     * First accessed in onCreate, when its result listener is registered.
     */
    private val blockPuzzleDialog by lazy{ BlockPuzzleDialog(this) }
    /**
     * The verification result from the puzzle dialog, stored just before getSmscodeData reads it.
     */
    var smscodePhoto:String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        binding.include.tvTitle.text = "积分转赠"
        binding.include.tvRightTitle.text = "转赠记录"
        binding.include.tvRightTitle.setOnClickListener(this)
        binding.include.ivBack.setOnClickListener(this)
        binding.tvLookInfo.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)
        binding.tvCommit.setOnClickListener(this)
        // This listener is the only caller of getSmscodeData, so a code can be requested only
        // after the puzzle is solved.
        blockPuzzleDialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener{
            override fun onResultsClick(result: String) {
                smscodePhoto = result
                getSmscodeData()
            }
        })

        // Loads the balance early so the submit check has a value to compare against.
        getUserAssetData()
    }

    private fun getSmscodeData() {
        val time = System.currentTimeMillis().toString()
        val map = HashMap<String, String>().apply {
            put("captchaType","blockPuzzle")
            put("captchaVerification",smscodePhoto!!)
            put("signTime",time)
        }

        scopeDialog {
            val data = Post<String>("/api/core/sms/accountTransfer"){
                json(map)
                // The signature is computed from the same map sent as JSON, so every entry,
                // including signTime, must be put before this call.
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()

            Toaster.showShort("短信验证码已发送，请注意查收")
            // Runs only if the await returns without throwing, so a failed send leaves the code
            // button enabled.
            myCountTime!!.start()
        }
    }


    private fun getUserAssetData() {
        val time = System.currentTimeMillis().toString()
        val map = HashMap<String, String>().apply {
            put("signTime",time)
        }

        scopeNetLife {
            val data = Post<UserAssetBean>("/api/core/userAccount/getAccountInfo"){
                json(map)
                addHeader("sign",ParameterJointUtil.valueSort(map))
            }.await()

            // Kept as a string and parsed to BigDecimal only when the user submits.
            availablePointsBalance = data.availablePointsBalance
            binding.tvbalance.text = "当前可转赠数量（"+availablePointsBalance+"积分）"
        }
    }

    override fun getViewBinding(): PointTransferUiBinding {
        return PointTransferUiBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        // Dispatches on view id for the five views registered in onCreate.
        when (v!!.id){
            R.id.ivBack -> finish()
            R.id.tvRightTitle -> startActivity(Intent(this, PointRecordUI::class.java))
            R.id.tvLookInfo -> {  //查询转入方信息
                val tel = binding.etAccount.text.toString().trim()
                if (TextUtils.isEmpty(tel)){
                    Toaster.showShort("请输入对方账号")
                }else{
                    queryUserInfoData(tel)
                }
            }
            R.id.tvGetCode -> blockPuzzleDialog.show()
            R.id.tvCommit -> {
                val tel = binding.etAccount.text.toString().trim()
                val num = binding.etNum.text.toString().trim()
                val code = binding.etCode.text.toString().trim()

                if (TextUtils.isEmpty(tel)){
                    Toaster.showShort("请输入对方账号")
                }else if(num.toBigDecimalOrNull() == null){
                    Toaster.showShort("请输入转赠数量")
                }else if(availablePointsBalance?.toBigDecimalOrNull() == null){
                    Toaster.showShort("正在获取可转赠数量，请稍后")
                    getUserAssetData()
                }else if(BigDecimal(num).compareTo(BigDecimal(availablePointsBalance!!)) > 0){
                    Toaster.showShort("转赠数量不能超过当前可转赠数量")
                }else if(TextUtils.isEmpty(code)){
                    Toaster.showShort("请输入验证码")
                }else{
                    commitData(num,code,tel)
                }
            }
        }
    }

    private fun commitData(num: String, code: String, tel: String) {
        val time = System.currentTimeMillis().toString()
        val map = HashMap<String, String>().apply {
            put("mobileOrUid",tel)
            put("smsCode",code)
            put("num",num)
            // Every submit sends this same fixed coin type.
            put("coinType","5")
            put("signTime",time)
        }

        scopeDialog {
            val data = Post<String>("/api/core/userAccountTransfer/submitPoint"){
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()

            // Broadcasts the string "pointRefresh" on the default EventBus to any subscribers.
            EventBus.getDefault().post("pointRefresh")
            Toaster.showShort("转赠已申请")
            binding.etNum.setText("")
            // Refetches the balance so the next check uses the reduced amount.
            getUserAssetData()
            binding.etCode.setText("")

            // Re-enables the code button and stops the countdown, so a new code can be requested
            // at once.
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.text = "获取验证码"
            myCountTime!!.cancel()
        }
    }

    /**
     * 查询用户信息
     */
    private fun queryUserInfoData(tel: String) {
        val time = System.currentTimeMillis().toString()
        val map = HashMap<String, String>().apply {
            put("mobileOrUid",tel)
            put("signTime",time)
        }

        scopeNetLife {
            val data = Post<QueryUserInfoBean>("/api/core/user/getUserCommonInfo"){
                json(map)
                addHeader("sign",ParameterJointUtil.valueSort(map))
            }.await()

            // Fills in the recipient's icon, nickname and level, then shows both views.
            Glide.with(this@PointTransferUi).load(data.levelIcon).into(binding.ivLevel)
            binding.tvNickName.text = data.nickname
            binding.tvLevelName.text = data.levelName

            binding.tvNickName.visibility = View.VISIBLE
            binding.llInfo.visibility = View.VISIBLE
        }
    }

    /**
     * One timer of 60 s with 1 s ticks, created with the activity and reused by each start and
     * cancel.
     */
    val myCountTime: MyCountTime? = MyCountTime(60000, 1000)

    /**
     * 自定义倒计时类
     */
    inner class MyCountTime(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvGetCode.isClickable = false
            // Integer division shows whole seconds; for example, 59500 ms displays as 59.
            binding.tvGetCode.text = "${millisUntilFinished / 1000}s重新获取"
        }

        override fun onFinish() {
            // Restores the button to its clickable idle state when the countdown ends.
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.text = "获取验证码"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they no longer update the binding after the activity is
        // destroyed.
        myCountTime?.cancel()
    }

}
