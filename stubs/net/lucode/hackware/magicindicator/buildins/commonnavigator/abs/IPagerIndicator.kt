// Replacement for MagicIndicator's IPagerIndicator (a library no registry serves), written from the app's calls; not
// the library's code. The view drawn behind the titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Lacks the library's onPageSelected and onPageScrollStateChanged.
 */
interface IPagerIndicator {
    fun onPositionDataProvide(dataList: List<PositionData>)

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
}
