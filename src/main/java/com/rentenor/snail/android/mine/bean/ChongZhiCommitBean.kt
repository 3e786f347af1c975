/*
 * Immutable holder of four order fields, where orderTime is typed Any and so takes any non-null
 * value.
 */
package com.rentenor.snail.android.mine.bean

data class ChongZhiCommitBean (
    val orderNo: String,
    val orderTime: Any,
    val payStatus: Int,
    val totalAmount: String
)
