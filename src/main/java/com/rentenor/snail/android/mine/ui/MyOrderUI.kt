package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.base_ui_manage.TabLayoutAdapter
import com.rentenor.snail.android.databinding.UiMyOrderBinding
import com.rentenor.snail.android.mine.fragment.MyOrderListFragment
import com.rentenor.snail.android.util.NavigationBarUtil

/**
 * 我的订单
 * Five tabs, each a MyOrderListFragment told its index through the "position" argument, which it
 * sends as tabType: 0 all, 1 to pay, 2 to send, 3 to receive, 4 done. The Int extra
 * "selectPosition" uses the same numbering and picks the tab shown first; without it "All" shows.
 */
class MyOrderUI : BaseViewBindingActivity<UiMyOrderBinding>() {
    /**
     * Built once in onCreate and handed to the adapter, one per title, in title order.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles: Array<String> = arrayOf("全部", "待付款", "待发货", "待收货", "已完成")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        binding.include.tvTitle.text = "我的订单"
        binding.include.ivBack.setOnClickListener {
            finish()
        }

        for (index in titles.indices) {
            val f = MyOrderListFragment()
            val bundle = Bundle()
            // The index doubles as tabType, so titles must stay in the 0..4 order of the status
            // numbering.
            bundle.putInt("position", index)
            f.arguments = bundle
            fragments.add(f)
        }
        val adapter = TabLayoutAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager2.adapter = adapter
        // With the limit at the tab count, all five lists stay alive, so switching tabs keeps
        // their loaded pages and scroll position.
        binding.viewPager2.offscreenPageLimit = titles.size
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // Without smooth scrolling the pages in between are not passed through on the way.
        binding.viewPager2.setCurrentItem(intent.getIntExtra("selectPosition", 0), false)
    }

    override fun getViewBinding(): UiMyOrderBinding {
        return UiMyOrderBinding.inflate(layoutInflater)
    }
}
