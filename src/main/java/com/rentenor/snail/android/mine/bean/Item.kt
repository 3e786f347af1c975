/*
 * Immutable pair of strings, context and ftime, used as entries of LogisticsBean.
 */
package com.rentenor.snail.android.mine.bean

data class Item(
    val context: String,
    val ftime: String
)
