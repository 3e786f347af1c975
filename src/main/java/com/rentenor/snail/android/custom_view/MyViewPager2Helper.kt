/*
 * Connects a MagicIndicator to a ViewPager2 by registering one page-change callback. That callback
 * forwards scroll offsets, selection and scroll state to the indicator unchanged.
 */
package com.rentenor.snail.android.custom_view

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 把 MagicIndicator 和 ViewPager2 联动：页面滑动、选中、滚动状态都转给指示器。
 */
object MyViewPager2Helper {
    @JvmStatic
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        // Each bind call adds another callback and none is removed here, so binding one pager
        // twice forwards every event twice.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
