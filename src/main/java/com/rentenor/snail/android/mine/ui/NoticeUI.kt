/*
 * Hosts three fragments in a ViewPager2, with a MagicIndicator tab strip above them. The fragments
 * list and titles array run in parallel: tab i shows titles[i] and, when tapped, moves the pager
 * to page i, so both must keep the same order and length. onCreate fills fragments before building
 * TabLayoutAdapter. It then calls initMagicIndicator8, which builds a CommonNavigator whose count,
 * titles and pill indicator come from titles, and passes the strip and pager to
 * MyViewPager2Helper.bind.
 */
package com.rentenor.snail.android.mine.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.base_ui_manage.TabLayoutAdapter
import com.rentenor.snail.android.custom_view.MyViewPager2Helper
import com.rentenor.snail.android.databinding.NoticeUiNewBinding
import com.rentenor.snail.android.mine.fragment.CourseFragment
import com.rentenor.snail.android.mine.fragment.MaterialFragment
import com.rentenor.snail.android.mine.fragment.NoticeFragment
import com.rentenor.snail.android.util.NavigationBarUtil
import com.xuexiang.xui.utils.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class NoticeUI : BaseViewBindingActivity<NoticeUiNewBinding>() {
    /**
     * Filled once in onCreate. Its order must match titles.
     */
    private var fragments = ArrayList<Fragment>()
    private val titles = arrayOf(
        "公告", "教程", "素材"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight, this)
        binding.ivBack.setOnClickListener {
            finish()
        }

        fragments.add(NoticeFragment())
        fragments.add(CourseFragment())
        fragments.add(MaterialFragment())

        val tabLayoutAdapter = TabLayoutAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager.adapter = tabLayoutAdapter
        // A limit equal to the page count (3) keeps all three fragments created while the user
        // switches tabs.
        binding.viewPager.offscreenPageLimit = titles.size
        initMagicIndicator8()
    }

    private fun initMagicIndicator8() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count comes from titles, not from fragments, so the two must be the same
            // length.
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                // Title text is drawn dark normally and white where the indicator pill lies under
                // it.
                clipPagerTitleView.setText(titles[index]);
                clipPagerTitleView.setTextColor(Color.parseColor("#141519"));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener {
                    // Tapping a tab selects the pager page with the same index.
                    binding.viewPager.currentItem = index
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The pill is the 32dp line height minus 1dp top and bottom, so 30dp tall, and it
                // is offset by 1dp. Its 20dp radius is more than half that height, which gives it
                // fully rounded ends.
                val lineHeight = DensityUtils.dp2px(32f)
                val yoffset = DensityUtils.dp2px(1f)
                indicator.setLineHeight((lineHeight - yoffset * 2).toFloat())
                indicator.setRoundRadius(DensityUtils.dp2px(20f).toFloat())
                indicator.setYOffset(yoffset.toFloat())
                indicator.setColors(Color.parseColor("#151519"))
                return indicator
            }

        }
        binding.magicTablayout.navigator = commonNavigator
        MyViewPager2Helper.bind(binding.magicTablayout, binding.viewPager)
    }

    override fun getViewBinding(): NoticeUiNewBinding {
        return NoticeUiNewBinding.inflate(layoutInflater)
    }
}
