// Replacement for MagicIndicator's net.lucode.hackware.magicindicator.abs.IPagerNavigator (a library no registry
// serves), written from the app's calls; not the library's code. What a MagicIndicator shows and forwards the
// pager's page events to.
package net.lucode.hackware.magicindicator.abs

/**
 * Lacks the library's onDetachFromMagicIndicator and notifyDataSetChanged.
 */
interface IPagerNavigator {
    fun onAttachToMagicIndicator()

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)
}
