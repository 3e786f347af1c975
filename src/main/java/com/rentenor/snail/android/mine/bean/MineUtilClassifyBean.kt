/*
 * Pairs a titles string with an Int icon; equality compares both fields.
 */
package com.rentenor.snail.android.mine.bean

data class MineUtilClassifyBean(
    val titles: String,
    val icon: Int,
)
