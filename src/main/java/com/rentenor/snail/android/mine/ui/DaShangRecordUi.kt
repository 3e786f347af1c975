/*
 * Screen with two DaShangFragment pages in a ViewPager2, linked to a TabLayout. Each fragment is
 * given its tab index as "position", and the fragment turns that index into the record type it
 * asks for.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.base_ui_manage.TabLayoutAdapter
import com.rentenor.snail.android.databinding.UiRecordBinding
import com.rentenor.snail.android.util.NavigationBarUtil

class DaShangRecordUi : BaseViewBindingActivity<UiRecordBinding>() {
    private val fragments = ArrayList<Fragment>()
    /**
     * The order of these titles sets each page's index, so the first title matches position 0 in
     * DaShangFragment.
     */
    private val titles: Array<String> = arrayOf("我打赏的", "我收到的")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewHeight = binding.include.viewHeight
        // Sizes the header's spacer view to the status bar height.
        NavigationBarUtil.setViewStatusHeight(viewHeight, this)
        binding.include.tvTitle.text = "打赏记录"
        binding.include.ivBack.setOnClickListener {
            finish()
        }

        for (index in titles.indices) {
            val f = DaShangFragment()
            val bundle = Bundle()
            bundle.putInt("position", index)
            f.arguments = bundle
            fragments.add(f)
        }
        val adapter = TabLayoutAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager2.adapter = adapter
        // Setting the limit to the page count keeps every tab's fragment alive while the user
        // switches tabs.
        binding.viewPager2.offscreenPageLimit = titles.size
        // The mediator names each tab from titles, using the same index as the fragment at that
        // position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    override fun getViewBinding(): UiRecordBinding {
        return UiRecordBinding.inflate(layoutInflater)
    }
}
