/*
 * Shows a novice task screen whose button plays a reward video ad and shows progress fetched from
 * the server. onCreate reads the user id, sets up the title bar and the button, then calls
 * getUserData to label the button. The listener keeps the server's reward verdict in the reward
 * field. When the ad closes after a confirmed reward, it posts a refresh event and fetches
 * progress again.
 */
package com.rentenor.snail.android.mine.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiOpenCloudCangBinding
import com.rentenor.snail.android.mine.bean.UserBasicDataBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.kc.openset.OSETVideoListener
import com.kc.openset.ad.OSETRewardVideoCache
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.utils.StatusBarUtils
import org.greenrobot.eventbus.EventBus

class OpenCloudCangUI : BaseViewBindingActivity<UiOpenCloudCangBinding>() {
    // 接口
    var TAG:String = "接口广告"
    /**
     * Cleared at each video start and set only by the server check in onReward, so a reward from
     * an earlier ad cannot trigger a refresh for the next one.
     */
    var reward = false;

    var recvNoviceCw = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val kv = MMKV.defaultMMKV()!!
        val userId: String? = kv.decodeString("userId")
        StatusBarUtils.initStatusBarStyle(this, true, 0)
        //沉浸式代码--------------------------------------
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        binding.include.tvTitle.setTextColor(Color.parseColor("#ffffff"))
        binding.include.tvTitle.text = "开启任务"
        binding.include.ivBack.setImageResource(R.mipmap.white_back)
        binding.include.ivBack.setOnClickListener { finish() }
        binding.tvCommit.setOnClickListener {
            // The user id read above is sent to the ad SDK with "#novice" appended.
            OSETRewardVideoCache.getInstance().setUserId(userId + "#novice").setOSETVideoListener(osetVideoListener)
                .showAd(this@OpenCloudCangUI)
        }

        // Runs after the click listener is set, because setOnClickListener makes the view
        // clickable and the isClickable value chosen in getUserData must come later to stick.
        getUserData()
    }

    private fun getUserData() {
        val time = System.currentTimeMillis().toString()
        val map = hashMapOf("signTime" to time)

        scopeNetLife {
            Post<UserBasicDataBean>("/api/core/user/getUserInfo") {
                json("signTime" to time)
                // One timestamp goes into both the JSON body and the map passed to the signing
                // helper, which keeps the body and the sign header consistent.
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await().apply {
                recvNoviceCw = isRecvNoviceCw
                val require = recvNoviceRequireAdNum
                val already = recvNoviceUserAdNum
                // A flag of 1 disables the button; otherwise the button shows done/required, e.g.
                // already 2 and require 5 give 开始任务（2/5）.
                if (recvNoviceCw == 1) {
                    binding.tvCommit.text = "任务已完成"
                    binding.tvCommit.isClickable = false
                } else {
                    binding.tvCommit.text = "开始任务（$already/$require）"
                    binding.tvCommit.isClickable = true
                }
            }
        }
    }

    private val osetVideoListener: OSETVideoListener = object : OSETVideoListener {
        override fun onLoad() {
            Log.d(TAG, "onLoad")
        }

        override fun onVideoStart() {
            Log.d(TAG, "onVideoStart")
            reward = false
        }

        override fun onError(s: String, s1: String) {
            Log.d(TAG, "onError")
        }

        override fun onClose(s: String) {
            Log.d(TAG, "onClose" + s)
            // Refreshes only if verification has already set reward by the time the ad closes.
            // After 300 ms on the main looper it posts nickRefresh and reloads progress.
            if(reward){
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    EventBus.getDefault().post("nickRefresh")
                    getUserData()
                }, 300)
            }
        }

        override fun onShow(key: String) {
            Log.d(TAG, "onShow")
        }

        override fun onClick() {
            Log.d(TAG, "onClick")
        }

        override fun onVideoEnd(s: String) {
            Log.d(TAG, "onVideoEnd" + s)
        }

        override fun onReward(s: String, state: Int) {
            // The reward key is checked with the server asynchronously, and the result becomes the
            // flag that onClose reads.
            OSETRewardVideoCache.getInstance().verify(s) { b ->
                reward = b
                Log.d(TAG, "onReward 服务器验证$b+$s+$state")
            }
        }

        override fun onServiceResponse(i: Int) {
        }
    }

    override fun getViewBinding(): UiOpenCloudCangBinding {
        return UiOpenCloudCangBinding.inflate(layoutInflater)
    }
}
