/*
 * Shows a three-tab screen whose ViewPager2 pages are one ExchangeCloudCangFragment and two
 * CloudCangStatusFragment instances, labelled from titles by TabLayoutMediator. onCreate sets up
 * the status bar and back button, then calls setTabView to build the pages. Pull-to-refresh does
 * not load anything here. It closes the indicator and posts the string "cloudRefresh" on the
 * default EventBus, so any page that subscribes must reload itself.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.base_ui_manage.TabLayoutAdapter
import com.rentenor.snail.android.databinding.UiExchangeCloudCangNewBinding
import com.rentenor.snail.android.util.NavigationBarUtil
import com.xuexiang.xui.utils.StatusBarUtils
import org.greenrobot.eventbus.EventBus

class ExchangeCloudCangUI : BaseViewBindingActivity<UiExchangeCloudCangNewBinding>() {


    /**
     * Page order here must match the titles array, because the mediator labels page N with
     * titles[N]; a size mismatch would throw an index error.
     */
    private var fragments = ArrayList<Fragment>()
    private val titles = arrayOf(
        "可兑换",
        "进行中",
        "已完成"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.initStatusBarStyle(this, true, 0)
        // Sizes the placeholder view to the status bar height so the content starts below it.
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight, this)

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivNotice.setOnClickListener {

        }

        setTabView()
    }

    private fun setTabView() {
        // Only pull-down refresh is enabled; there is no paging at the bottom.
        binding.smartRefresh.setEnableLoadMore(false)

        binding.smartRefresh.setOnRefreshListener {
            // The indicator is closed before the event is posted, so it never waits for any page
            // to finish reloading.
            it.finishRefresh()
            EventBus.getDefault().post("cloudRefresh")
        }


        fragments.add(ExchangeCloudCangFragment())

        // Each status page gets its own index in the pager (1 here, 2 below) under the "position"
        // key.
        val step2 = CloudCangStatusFragment()
        val bundle2 = Bundle()
        bundle2.putInt("position",1)
        step2.arguments = bundle2

        fragments.add(step2)

        val step3 = CloudCangStatusFragment()
        val bundle3 = Bundle()
        bundle3.putInt("position",2)
        step3.arguments = bundle3

        fragments.add(step3)



        binding.viewPager2.apply {
            adapter = TabLayoutAdapter(supportFragmentManager, lifecycle, fragments)
            // With a limit of 3 for 3 pages, every page stays created once loaded instead of being
            // rebuilt on swipe.
            offscreenPageLimit = titles.size // 预加载数量为title的数量
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
        }


        // attach() must come after the adapter is set, since the mediator reads the pager's
        // adapter to create tabs.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = titles[position]
        }.attach()

    }



    override fun getViewBinding(): UiExchangeCloudCangNewBinding =
        UiExchangeCloudCangNewBinding.inflate(layoutInflater)


}
