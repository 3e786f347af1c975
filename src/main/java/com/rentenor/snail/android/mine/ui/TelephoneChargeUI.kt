/*
 * Hosts two recharge pages, phone bill and electricity bill, in a ViewPager2 under a TabLayout,
 * with a white-styled header whose back icon closes the screen. onCreate first pushes the pager
 * below the status bar and header, then fills the fragment list, hands it to TabLayoutAdapter and
 * binds tab labels through TabLayoutMediator. The fragment list and the titles array are matched
 * by index, so they must keep the same length and order.
 */
package com.rentenor.snail.android.mine.ui

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.base_ui_manage.TabLayoutAdapter
import com.rentenor.snail.android.databinding.TelephoneChargeUiBinding
import com.rentenor.snail.android.mine.fragment.DianfeiFeiChongZhiFragment
import com.rentenor.snail.android.mine.fragment.HuaFeiChongZhiFragment
import com.rentenor.snail.android.R
import com.rentenor.snail.android.util.NavigationBarUtil
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.utils.StatusBarUtils

/**
 * 话费充值
 */
class TelephoneChargeUI : BaseViewBindingActivity<TelephoneChargeUiBinding>() {
    private var fragments = ArrayList<Fragment>()
    private val titles = arrayOf("话费充值","电费充值",)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBarStyle(this, true, 0);
        binding.include.ivBack.setImageResource(R.mipmap.white_back)
        binding.include.ivBack.setOnClickListener {
            finish()
        }
        binding.include.tvTitle.text = "充值"
        binding.include.tvTitle.setTextColor(Color.parseColor("#ffffff"))
        val height = NavigationBarUtil.getStatusBarHeight(this)
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight,this)
        var heights = DensityUtils.dp2px(this,100f)
        val viewPagerLayoutParams =  binding.viewPager2.layoutParams as ViewGroup.MarginLayoutParams
        // Top margin is status bar height plus 100 dp in pixels plus 20 px; for example a 72 px
        // status bar and 300 px for 100 dp give 392 px.
        viewPagerLayoutParams.topMargin = height + heights + 20
        binding.viewPager2.layoutParams = viewPagerLayoutParams

        fragments.add(HuaFeiChongZhiFragment())
        fragments.add(DianfeiFeiChongZhiFragment())


        val adapter = TabLayoutAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager2.adapter = adapter
        // 预加载
        binding.viewPager2.offscreenPageLimit = titles.size
        // 绑定
        TabLayoutMediator(binding.tabLayout, binding.viewPager2
        ) { tab: TabLayout.Tab, position: Int -> tab.text = titles[position] }.attach()
    }
    override fun getViewBinding(): TelephoneChargeUiBinding = TelephoneChargeUiBinding.inflate(layoutInflater)
}
