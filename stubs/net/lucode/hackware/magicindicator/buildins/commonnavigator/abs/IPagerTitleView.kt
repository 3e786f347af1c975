// Replacement for MagicIndicator's IPagerTitleView (a library no registry serves), written from the app's calls; not
// the library's code. A title view of the strip (always a View); told which part of it the indicator covers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

/**
 * The library's interface declares onSelected, onDeselected, onEnter and onLeave instead.
 */
interface IPagerTitleView {
    /** The indicator now spans [left, right) in this view's own x coordinates (the range may lie outside it). */
    fun onIndicatorRange(left: Float, right: Float)
}
