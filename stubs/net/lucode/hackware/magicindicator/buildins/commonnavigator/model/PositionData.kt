// Part of the replacement for MagicIndicator (a library no registry serves), written for the app's tab strip; not
// the library's code. Where one title sits in the strip, and the indicator's edges between two titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model

/**
 * Has no content edges, unlike the library's PositionData.
 */
class PositionData(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        /**
         * Left and right edges of an indicator that matches the titles' edges, [offset] of the way from title
         * [position] to the next one (linear). Null when there are no titles yet.
         */
        @JvmStatic
        fun edgesAt(list: List<PositionData>, position: Int, offset: Float): Pair<Float, Float>? {
            if (list.isEmpty()) return null
            val from = list[position.coerceIn(0, list.size - 1)]
            val to = list[(position + 1).coerceIn(0, list.size - 1)]
            val left = from.left + (to.left - from.left) * offset
            val right = from.right + (to.right - from.right) * offset
            return left to right
        }
    }
}
