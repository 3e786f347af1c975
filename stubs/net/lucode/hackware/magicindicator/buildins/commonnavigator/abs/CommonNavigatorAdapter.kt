// Replacement for MagicIndicator's CommonNavigatorAdapter (a library no registry serves), written from the app's
// calls; not the library's code. Supplies the strip's titles and its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

/**
 * Has no notifyDataSetChanged, unlike the library's adapter.
 */
abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    abstract fun getIndicator(context: Context): IPagerIndicator?
}
