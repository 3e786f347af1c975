/*
 * Shows the user's points balance: after styling the status and title bars, it requests account
 * info and writes pointsBalance into tvNum. Pull-to-refresh closes its indicator and fetches
 * again; load-more and the commit button do nothing beyond closing the footer or showing a toast.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiPointBinding
import com.rentenor.snail.android.mine.bean.UserAssetBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.xuexiang.xui.utils.StatusBarUtils

class PointUI : BaseViewBindingActivity<UiPointBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBarStyle(this, true, 0)
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        binding.include.tvTitle.apply {
            text = "积分"
            setTextColor(resources.getColor(R.color.white))
        }
        binding.include.ivBack.apply {
            setOnClickListener {
                finish()
            }
            setImageResource(R.mipmap.white_back)
        }
        binding.tvCommit.setOnClickListener {
            Toaster.showShort("即将开放")
        }
        binding.smartRefresh.apply {
            setOnRefreshListener {
                // The indicator closes before the request starts, not after its response arrives.
                it.finishRefresh()
                getUserAssetData()
            }
            setOnLoadMoreListener {
                // There is no paging, so the footer is just closed.
                it.finishLoadMore()
            }
        }
        getUserAssetData()
    }

    private fun getUserAssetData() {
        // One timestamp feeds both the JSON body and the signed map, so the signature and the body
        // agree.
        val signTime = System.currentTimeMillis().toString()
        val bodyMap = HashMap<String, String>().also {
            it["signTime"] = signTime
        }
        scopeNetLife {
            val response = Post<UserAssetBean>("/api/core/userAccount/getAccountInfo") {
                this.json(
                    "signTime" to signTime
                )
                // 按参数值排序生成签名
                val sign = ParameterJointUtil.valueSort(bodyMap)
                // The signature is built from bodyMap, not from the JSON, so a new body field must
                // be added to both.
                addHeader("sign", sign)
            }.await()
            // Reached only after await returns the parsed UserAssetBean.
            binding.tvNum.text = response.pointsBalance
        }
    }

    override fun getViewBinding(): UiPointBinding {
        return UiPointBinding.inflate(layoutInflater)
    }
}
