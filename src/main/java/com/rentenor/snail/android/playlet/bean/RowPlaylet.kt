/*
 * Immutable value holder for one playlet row, compared by all six fields.
 */
package com.rentenor.snail.android.playlet.bean

data class RowPlaylet(
    val _id: String,
    val all_series: Int,
    val is_end: Boolean,
    val tv_image: String,
    val tv_name: String,
    val update_witch: Int
)
