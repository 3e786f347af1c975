/*
 * Shows the user's balance screen and fills it from the server. onCreate styles the status bar and
 * the white title header, wires the back and commit buttons, and sets up pull-to-refresh before
 * the first fetch. getUserAssetData posts a signed JSON request and writes the returned cnyBalance
 * into tvNum. Each pull-to-refresh repeats that fetch.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiTixianBinding
import com.rentenor.snail.android.mine.bean.UserAssetBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xuexiang.xui.utils.StatusBarUtils

class WalletUI : BaseViewBindingActivity<UiTixianBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBarStyle(this, true, 0)
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        binding.include.tvTitle.text = "余额"
        binding.include.tvTitle.setTextColor(resources.getColor(R.color.white))
        binding.include.ivBack.let {
            it.setOnClickListener {
                finish()
            }
            it.setImageResource(R.mipmap.white_back)
        }
        binding.tvCommit.setOnClickListener {
            // Only shows a short toast and sends no request.
            Toaster.showShort("即将开放")
        }
        binding.smartRefresh.setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The spinner is closed before the request starts, so it never waits for the new
                // balance.
                refreshLayout.finishRefresh()
                getUserAssetData()
            }

        })
        binding.smartRefresh.setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more fetches nothing; it only closes the footer so the layout does not stay
                // in its loading state.
                refreshLayout.finishLoadMore()
            }
        })
        getUserAssetData()
    }

    private fun getUserAssetData() {
        // One timestamp goes both into the body and into the signed map, so the server sees
        // matching values.
        val tempTime = System.currentTimeMillis().toString()
        val data = HashMap<String, String>()
        data["signTime"] = tempTime
        // The request runs in a scope tied to the activity's lifecycle.
        scopeNetLife {
            val userAssetData = Post<UserAssetBean>("/api/core/userAccount/getAccountInfo") {
                this.json(
                    "signTime" to tempTime
                )
                // Request signature built from the sorted parameter values
                val sign = ParameterJointUtil.valueSort(data)
                addHeader("sign", sign)
            }.await()
            // This runs only after await returns the parsed bean.
            binding.tvNum.text = userAssetData.cnyBalance
        }
    }

    override fun getViewBinding(): UiTixianBinding {
        return UiTixianBinding.inflate(layoutInflater)
    }

}
