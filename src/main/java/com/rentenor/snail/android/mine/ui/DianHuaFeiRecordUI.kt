/*
 * Screen with three DianhuafeiRecordFragment pages in a ViewPager2, linked to a TabLayout. Each
 * fragment gets its tab index as "position".
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.base_ui_manage.TabLayoutAdapter
import com.rentenor.snail.android.databinding.DianhuafeiRecordUiBinding
import com.rentenor.snail.android.mine.fragment.DianhuafeiRecordFragment
import com.rentenor.snail.android.util.NavigationBarUtil

class DianHuaFeiRecordUI : BaseViewBindingActivity<DianhuafeiRecordUiBinding>() {
    private val fragments = ArrayList<Fragment>()
    /**
     * The order of these titles sets each page's index: the first title goes with position 0, the
     * second with 1 and the third with 2.
     */
    private val titles: Array<String> = arrayOf("全部", "现金充值", "云KA充值")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewHeight = binding.include.viewHeight
        NavigationBarUtil.setViewStatusHeight(viewHeight, this)
        binding.include.tvTitle.text = "充值记录"
        binding.include.ivBack.setOnClickListener {
            finish()
        }

        // Builds one fragment for each title, and each fragment's arguments carry its own index.
        for (index in titles.indices) {
            val f = DianhuafeiRecordFragment()
            val bundle = Bundle()
            bundle.putInt("position", index)
            f.arguments = bundle
            fragments.add(f)
        }
        val adapter = TabLayoutAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager2.adapter = adapter
        // Setting the limit to all three pages keeps every fragment alive while the user switches
        // tabs.
        binding.viewPager2.offscreenPageLimit = titles.size
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    override fun getViewBinding(): DianhuafeiRecordUiBinding {
        return DianhuafeiRecordUiBinding.inflate(layoutInflater)
    }
}
