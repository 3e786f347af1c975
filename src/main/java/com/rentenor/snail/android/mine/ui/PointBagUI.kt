/*
 * Hosts a three-tab pager: it builds one fragment per entry in titles, hands the list to
 * TabLayoutAdapter on the ViewPager2, and TabLayoutMediator labels each tab from titles by
 * position. The fragment list must be filled in the same order as titles, because the mediator
 * reads titles[position] for the page at that index.
 */
package com.rentenor.snail.android.mine.ui

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.base_ui_manage.TabLayoutAdapter
import com.rentenor.snail.android.databinding.PointBagUiBinding
import com.rentenor.snail.android.mine.fragment.ExposesureExchangeFragment
import com.rentenor.snail.android.mine.fragment.ExposureBagOtherFragment
import com.rentenor.snail.android.util.NavigationBarUtil
import com.xuexiang.xui.utils.StatusBarUtils

class PointBagUI : BaseViewBindingActivity<PointBagUiBinding>() {
    private val fragments = ArrayList<Fragment>()
    /**
     * Tab labels; their count sets how many fragments are created and the offscreen page limit.
     */
    private val titles: Array<String> = arrayOf("可兑换", "进行中", "已完成")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBarStyle(this, true, 0)
        NavigationBarUtil.setViewStatusHeight(binding.included.viewHeight, this)
        binding.included.tvTitle.text = "积分礼包"
        binding.included.tvTitle.setTextColor(Color.parseColor("#ffffff"))
        binding.included.ivBack.setOnClickListener { finish() }
        binding.included.ivBack.setImageResource(R.mipmap.white_back)
        // This must be added before the loop so that it sits at index 0, matching titles[0].
        fragments.add(ExposesureExchangeFragment())

        // The first tab has its own fragment; the remaining tabs share one type keyed by position
        for (i in 1 until titles.size) {
            val fragment = ExposureBagOtherFragment()
            val bundle = Bundle()
            // Because the loop starts at 1, the shared fragment type receives positions 1 and 2,
            // which equal its tab indices.
            bundle.putInt("position", i)
            fragment.arguments = bundle
            fragments.add(fragment)
        }


        val adapter = TabLayoutAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager2.adapter = adapter
        // A limit equal to the tab count keeps every page alive once created, so switching tabs
        // does not rebuild them.
        binding.viewPager2.offscreenPageLimit = titles.size
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2
        ) { tab: TabLayout.Tab, position: Int -> tab.text = titles[position] }.attach()



    }

    override fun getViewBinding(): PointBagUiBinding {
        return PointBagUiBinding.inflate(layoutInflater)
    }
}
