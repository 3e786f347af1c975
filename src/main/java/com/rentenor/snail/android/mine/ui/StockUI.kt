/*
 * Shows the user's share balance: on creation and on every pull-to-refresh it posts a signed
 * account-info request and writes the returned sharesBalance into tvNum. The header is styled with
 * a white title and back icon, and the back icon closes the screen.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiStockBinding
import com.rentenor.snail.android.mine.bean.UserAssetBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.xuexiang.xui.utils.StatusBarUtils

/**
 * 我的股票的UI
 */
class StockUI : BaseViewBindingActivity<UiStockBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBarStyle(this, true, 0);
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        binding.include.tvTitle.text = "股票"
        binding.include.tvTitle.setTextColor(binding.include.tvTitle.resources.getColor(R.color.white))
        binding.include.ivBack.setOnClickListener { finish() }
        binding.include.ivBack.setImageResource(R.mipmap.white_back)
        // The refresh indicator is closed at once, before the request returns, so the spinner
        // never waits on the network.
        binding.smartRefresh.setOnRefreshListener {
            it.finishRefresh()
            getUserAssetData()
        }
        // Load-more has nothing to fetch; it only ends the indicator.
        binding.smartRefresh.setOnLoadMoreListener {
            it.finishLoadMore()
        }
        getUserAssetData()
    }

    /**
     * 获取用户资产数据
     */
    private fun getUserAssetData() {
        // One timestamp feeds both the JSON body and the map the sign header is built from, so
        // both carry the same signTime.
        val signTime = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["signTime"] = signTime
        scopeNetLife {
            val data = Post<UserAssetBean>("/api/core/userAccount/getAccountInfo") {
                json("signTime" to signTime)
                val sign = ParameterJointUtil.valueSort(map)
                addHeader("sign", sign)
            }.await()
            binding.tvNum.text = data.sharesBalance
        }
    }

    override fun getViewBinding(): UiStockBinding = UiStockBinding.inflate(layoutInflater)
}
