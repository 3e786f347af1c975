/*
 * Hosts two tabs of PointRecordFragment that differ only in the position argument, which the
 * fragment maps to a request filter. The loop creates one fragment per title in order, so the
 * mediator's titles[position] label matches the page at that index.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.base_ui_manage.TabLayoutAdapter
import com.rentenor.snail.android.databinding.UiRecordBinding
import com.rentenor.snail.android.util.NavigationBarUtil

class PointRecordUI : BaseViewBindingActivity<UiRecordBinding>() {
    private val fragments = ArrayList<Fragment>()
    private val titles: Array<String> = arrayOf("我转出的", "我收到的")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        binding.include.tvTitle.text = "积分转赠记录"
        binding.include.ivBack.setOnClickListener { finish() }
        // Position i equals the tab index, and PointRecordFragment treats 0 as one filter and
        // every other value as the other.
        for (i in titles.indices) {
            val fragment = PointRecordFragment()
            val bundle = Bundle()
            bundle.putInt("position", i)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        val adapter = TabLayoutAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager2.adapter = adapter
        // With two pages, this keeps both alive, so each tab keeps its loaded list when the user
        // switches tabs.
        binding.viewPager2.offscreenPageLimit = titles.size
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2
        ) { tab: TabLayout.Tab, position: Int -> tab.text = titles[position] }.attach()

    }

    override fun getViewBinding(): UiRecordBinding {
        return UiRecordBinding.inflate(layoutInflater)
    }
}
