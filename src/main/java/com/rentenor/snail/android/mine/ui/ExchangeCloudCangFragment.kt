/*
 * Shows a list of cloud-warehouse exchange items fetched by a signed POST, and lets the user
 * exchange an item once its watched-ad count reaches the required count. Below that count, tapping
 * the item plays a rewarded video instead. initData reads userId, registers for EventBus events,
 * binds the adapter to the shared list and does the first fetch. A successful exchange, a rewarded
 * ad close and a "cloudRefresh" event each fetch the list again. The reward flag is shared across
 * the ad callbacks: onVideoStart clears it, onReward's server check sets it, and onClose reads it.
 */
package com.rentenor.snail.android.mine.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.ViewPager2LazyFragment
import com.rentenor.snail.android.databinding.FragmentExchangeCloudCangBinding
import com.rentenor.snail.android.mine.adapter.ExchangeCloudAdapter
import com.rentenor.snail.android.mine.bean.CloudCangExchangeListBean
import com.rentenor.snail.android.util.ParameterJointUtil
import com.calnotro.shopping.android.constant.dialog_manage.NumPwdInputDialog
import com.kc.openset.OSETVideoListener
import com.kc.openset.ad.OSETRewardVideoCache
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExchangeCloudCangFragment : ViewPager2LazyFragment<FragmentExchangeCloudCangBinding>() {

    lateinit var adapter: ExchangeCloudAdapter
    /**
     * Set only by the verify result in onReward and cleared on every video start, so only a
     * verified reward for the latest video triggers a refresh on close.
     */
    var reward = false
    var userId: String? = null
    /**
     * The adapter keeps this same instance, so the list is refilled in place and never reassigned.
     */
    var list = arrayListOf<CloudCangExchangeListBean>()
    var TAG: kotlin.String = "接口广告"

    override fun initData() {

        var mmkv = MMKV.defaultMMKV()!!
        userId = mmkv.decodeString("userId")

        EventBus.getDefault().register(this)

        adapter = ExchangeCloudAdapter(list)
        binding.recyclerView.adapter = adapter

        adapter.addOnItemChildClickListener(
            R.id.tvCommit,
            object :
                BaseQuickAdapter.OnItemChildClickListener<CloudCangExchangeListBean> {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<CloudCangExchangeListBean, *>,
                    view: View,
                    position: Int
                ) {
                    // 观看广告次数已达要求则输入支付密码兑换，否则先看广告
                    if (list[position].openUserAdNum >= list[position].openRequireAdNum){
                        // With openUserAdNum 3 and openRequireAdNum 3 the dialog opens; with 2 of
                        // 3 an ad plays. The first lambda exchanges with the entered password, the
                        // second opens SafePwdSetUI.
                        NumPwdInputDialog.dialogShow(childFragmentManager, {
                            exchangeData(it, list[position].id)
                        }, {
                            startActivity(Intent(context, SafePwdSetUI::class.java))
                        })
                    }else{
                        showAdv(list[position].id.toString())
                    }
                }
            })
        getListData()
    }

    private fun showAdv(id: String) {

        // Joins userId, "exchange" and the item id with '#', so user 42 and item 7 give
        // "42#exchange#7". A null userId is written as "null".
        OSETRewardVideoCache.getInstance().setUserId("$userId#exchange#${id}")
            .setOSETVideoListener(osetVideoListener)
            .showAd(requireActivity())
    }

    /**
     * 兑换列表
     */
    private fun getListData() {
        var signTime = System.currentTimeMillis().toString()
        var map = hashMapOf<String, String>()
        // The sign header is computed from this map, so its keys and values must match the JSON
        // body, which is why both reuse one signTime.
        map["signTime"] = signTime
        scopeNetLife {
            Post<ArrayList<CloudCangExchangeListBean>>("/api/core/userCloudWarehouse/exchangeList") {
                json("signTime" to signTime)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await().run {
                // Clearing and refilling keeps the adapter's reference valid before notifying it.
                list.clear()
                list.addAll(this)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 兑换
     */
    private fun exchangeData(pwd: String, id: Int) {
        var signTime = System.currentTimeMillis().toString()
        var map = hashMapOf<String, String>()
        // The id is sent as a string in both the signed map and the body so the two stay
        // identical.
        map["basicCwId"] = id.toString()
        map["payPwd"] = pwd
        map["signTime"] = signTime
        scopeDialog {
            Post<String>("/api/core/userCloudWarehouse/exchange") {
                json("basicCwId" to id.toString(), "payPwd" to pwd, "signTime" to signTime)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await().run {
                Toaster.showShort("兑换成功")
                getListData()
            }
        }
    }

    /**
     * 激励广告
     */
    private val osetVideoListener: OSETVideoListener = object : OSETVideoListener {
        // 展示
        override fun onShow(key: String) {
            Log.d(TAG, "onShow")
        }

        // 广告异常
        override fun onError(s: String, s1: String) {
            Log.d(TAG, "onError")
        }

        // 点击广告
        override fun onClick() {
            Log.d(TAG, "onClick")
        }

        // 关闭广告
        override fun onClose(key: String) {
            Log.d(TAG, "onClose$key")
            // Without a verified reward the list is left as is; with one, the refresh is posted to
            // the main looper 300 ms later.
            if (reward) {
                Handler(Looper.getMainLooper()).postDelayed({
                    getListData()
                }, 300)
            }
        }

        // 播放结束
        override fun onVideoEnd(key: String) {
            Log.d(TAG, "onVideoEnd$key")
        }

        override fun onLoad() {
            Log.d(TAG, "onLoad")
        }

        override fun onVideoStart() {
            Log.d(TAG, "onVideoStart")
            // Clears a reward left from an earlier video, so it cannot cause a refresh when this
            // one closes.
            reward = false
        }

        override fun onReward(key: String, i: Int) {
            // The verify result arrives in a callback and is stored for onClose, which reads it
            // after the video ends.
            OSETRewardVideoCache.getInstance().verify(key) { response ->
                reward = response
                Log.d(TAG, "onReward 服务器验证" + response + "+" + key + "+" + i)
            }
        }

        // 服务器回调
        override fun onServiceResponse(code: Int) {}
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentExchangeCloudCangBinding {
        (FragmentExchangeCloudCangBinding.inflate(inflater, container, false)).let {
            return it
        }
    }


    /**
     * 收到 cloudRefresh 时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: Any) {
        // Subscribing with Any delivers every posted event type here, so anything other than the
        // "cloudRefresh" string is ignored.
        if (msg == "cloudRefresh") {
            getListData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in initData, so a destroyed view no longer receives refresh
        // events.
        EventBus.getDefault().unregister(this)
    }
}
