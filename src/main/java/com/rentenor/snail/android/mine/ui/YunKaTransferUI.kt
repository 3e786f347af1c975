/*
 * Lets the user move an amount between the two YKA balances in either direction, confirmed by an
 * SMS code. onCreate loads the balances through getYunKeData. Tapping tvGetCode shows the puzzle
 * dialog, and a solved puzzle calls getSmscodeData, which starts the 60-second countdown once the
 * code is sent. tvCommit checks the amount against the balance for the current direction, then
 * commitData submits it and reloads the balances. Each request puts a fresh signTime into a map
 * and sends ParameterJointUtil.valueSort of that map as the "sign" header.
 */
package com.rentenor.snail.android.mine.ui

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiYunkaTransferBinding
import com.rentenor.snail.android.mine.bean.YunKaInfoBean
import com.rentenor.snail.android.sms_code_dialog.BlockPuzzleDialog
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.NumberUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.utils.DensityUtils
import java.math.BigDecimal
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

/**
 * 一键转换
 */
class YunKaTransferUI : BaseViewBindingActivity<UiYunkaTransferBinding>(), View.OnClickListener {
    /**
     * Built on first access; onCreate attaches the listener that turns a solved puzzle into an SMS
     * request.
     */
    private val blockPuzzleDialog by lazy { BlockPuzzleDialog(this) }
    /**
     * Distance in pixels that each row slides when the direction flips, set in onCreate from
     * 115dp.
     */
    var animatorHeight = 0
    /**
     * When false, the request uses convertType "10" and the amount is limited by ykaBalance; when
     * true, it uses "20" and is limited by availableYkaBalance.
     */
    var exchageStatus = false
    /**
     * Counts down 60 seconds in 1-second ticks; it is an inner class so it can update binding.
     */
    val myCountTime = MyCountTime(60 * 1000L, 1000L)
    /**
     * Puzzle result; getSmscodeData requires it to be non-null.
     */
    var smscodePhoto: String? = null
    /**
     * Null until getYunKeData returns, and a null balance blocks commits in that direction.
     */
    var ykaBalance: String? = null
    var availableYkaBalance: String? = null
    /**
     * Kept in step with exchageStatus by the reExchange branch and sent unchanged by commitData.
     */
    var convertType = "10"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        binding.include.llParent.setBackgroundColor(Color.parseColor("#ffffff"))
        binding.include.tvTitle.setText("一键转换")
        binding.include.tvRightTitle.setText("转换记录")
        binding.include.tvRightTitle.setOnClickListener(this)
        animatorHeight = DensityUtils.dp2px(this, 115f)
        binding.include.ivBack.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)
        binding.tvCommit.setOnClickListener(this)
        binding.reExchange.setOnClickListener(this)
        getYunKeData()
        blockPuzzleDialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
            override fun onResultsClick(result: String) {
                smscodePhoto = result
                getSmscodeData()
            }

        })
    }

    override fun getViewBinding(): UiYunkaTransferBinding {
        val uiYunkaTransferBinding = UiYunkaTransferBinding.inflate(layoutInflater)
        return uiYunkaTransferBinding
    }

    override fun onClick(v: View?) {
        // A null view throws here.
        when (v!!.id) {
            R.id.reExchange -> {
                // Tests the old state before the flip below. If the rows are swapped, both return
                // to 0. Otherwise llOne moves down by animatorHeight and llTwo moves up by the
                // same amount, so they trade places; at density 3 that is 345px.
                if (exchageStatus) {
                    convertType = "10"
                    ObjectAnimator.ofFloat(binding.llOne, "TranslationY", 0f)
                        .setDuration(400).start()
                    ObjectAnimator.ofFloat(binding.llTwo, "TranslationY", 0f)
                        .setDuration(400).start()
                } else {
                    ObjectAnimator.ofFloat(binding.llOne, "TranslationY", animatorHeight.toFloat())
                        .setDuration(400).start()
                    ObjectAnimator.ofFloat(binding.llTwo, "TranslationY", -animatorHeight.toFloat())
                        .setDuration(400).start()
                    convertType = "20"
                }
                // The amount is cleared because the limit changes with the direction.
                binding.etInput.setText("")
                exchageStatus = !exchageStatus
                // Runs after the flip so the labels match the new direction.
                setTypeView()
            }
            R.id.tvRightTitle -> {
                startActivity(Intent(this, YKaTransferRecordUI::class.java))
            }
            R.id.ivBack -> {
                finish()
            }
            R.id.tvGetCode -> {
                blockPuzzleDialog.show()
            }
            R.id.tvCommit -> {
                val num = binding.etInput.text.toString().trim()
                val code = binding.etCode.text.toString().trim()
                // Rejects empty and non-numeric text, so the BigDecimal(num) calls below cannot
                // throw on it.
                if (num.toBigDecimalOrNull() == null) {
                    Toaster.showShort("请输入转换数量")
                    return
                }
                if (!exchageStatus) {
                    // An amount equal to the balance passes: with ykaBalance "50", "50" is
                    // accepted and "50.5" is refused.
                    if (ykaBalance == null || BigDecimal(num).compareTo(BigDecimal(ykaBalance!!)) > 0) {
                        Toaster.showShort("输入的转换数量不能超过当前可转换数量")
                        return
                    }
                } else {
                    if (availableYkaBalance == null || BigDecimal(num).compareTo(BigDecimal(availableYkaBalance!!)) > 0) {
                        Toaster.showShort("输入的转换数量不能超过当前可转换数量")
                        return
                    }
                }

                // The code is only checked for being non-empty.
                if (TextUtils.isEmpty(code)) {
                    Toaster.showShort("请输入验证码")
                    return
                }
                commitData(num, code)
            }
        }
    }

    /**
     * 替换文字
     */
    private fun setTypeView() {
        if (exchageStatus) {
            binding.tvYKAType.setText("转入")
            binding.tvAvaType.setText("转出")
            binding.llrate.setVisibility(View.GONE)
        } else {
            binding.tvYKAType.setText("转出")
            binding.tvAvaType.setText("转入")
            binding.llrate.setVisibility(View.VISIBLE)
        }
    }

    /**
     * 申请转换
     */
    private fun commitData(num: String, code: String) {
        // The same map is sent as the JSON body and signed for the header, so both carry identical
        // values.
        val getTime = System.currentTimeMillis().toString()
        val hashMap = HashMap<String, String?>()
        hashMap.put("smsCode", code)
        hashMap.put("convertNum", num)
        hashMap.put("convertType", convertType)
        hashMap.put("signTime", getTime)
        scopeDialog {
            Post<String>("/api/core/ykaConvert/submit") {
                json(
                    hashMap
                )
                addHeader("sign", ParameterJointUtil.valueSort(hashMap))
            }.await()
            // Runs only after await succeeds; a failed request leaves the scope before the event,
            // the toast or the field resets.
            EventBus.getDefault().post("yunka_transfer")
            Toaster.showShort("转换已申请")
            binding.etInput.setText("")
            getYunKeData()
            binding.etCode.setText("")
            // Restores the button and stops the timer so a new code can be requested at once.
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.setText("获取验证码")
            myCountTime.cancel()
        }
    }

    private fun getYunKeData() {
        val getTime = System.currentTimeMillis().toString()
        val hashMap = HashMap<String, String?>()
        hashMap.put("signTime", getTime)
        // No loading dialog is shown here, unlike the two scopeDialog requests.
        scopeNetLife {
            val await = Post<YunKaInfoBean>("/api/core/userAccount/getYkaInfo") {
                json(
                    "signTime" to getTime
                )
                addHeader("sign", ParameterJointUtil.valueSort(hashMap))
            }.await()
            ykaBalance = await.ykaBalance
            availableYkaBalance = await.availableYkaBalance
            binding.tvYKaBalance.setText("云KA：" + ykaBalance)
            binding.tvAvaYKaBalance.setText("可用云KA：" + availableYkaBalance)
            // The rate is scaled to a percentage: "0.05" times 100 gives 5.00, which is passed
            // through NumberUtil.delete0 and then gets a "%" added.
            binding.tvrate.setText(NumberUtil.delete0(BigDecimal(await.destroyRate).multiply(
                BigDecimal.valueOf(100)).toString()) + "%")
            // The phone number shown is read from MMKV under "user_account", and defaultMMKV() is
            // forced non-null.
            binding.tvPhone.setText(MMKV.defaultMMKV()!!.decodeString("user_account"))
        }
    }


    private fun getSmscodeData() {
        val getTime = System.currentTimeMillis().toString()
        val hashMap = HashMap<String, String?>()
        hashMap.put("captchaType", "blockPuzzle")
        // This throws if no puzzle result has been stored; the dialog listener sets it just before
        // calling here.
        hashMap.put("captchaVerification", smscodePhoto!!)
        hashMap.put("signTime", getTime)
        scopeDialog {
            Post<String>("/api/core/sms/ykaConvert") {
                json(
                    "captchaType" to "blockPuzzle",
                    "captchaVerification" to smscodePhoto,
                    "signTime" to getTime
                )
                addHeader("sign", ParameterJointUtil.valueSort(hashMap))
            }.await()
            Toaster.showShort("短信验证码已发送，请注意查收")
            // The countdown starts only after the SMS request succeeds.
            myCountTime.start()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing to the views of a destroyed screen.
        myCountTime.cancel()
    }

    /**
     * 计时器
     */
    inner class MyCountTime(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // After 60 seconds the button can be tapped again.
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.setText("获取验证码")
        }

        override fun onTick(millisUntilFinished: Long) {
            binding.tvGetCode.isClickable = false
            // Shows the whole seconds left, rounded down; at 59400 ms the label reads "59s重新获取".
            binding.tvGetCode.setText((millisUntilFinished / 1000).toString() + "s重新获取")
        }
    }
}
