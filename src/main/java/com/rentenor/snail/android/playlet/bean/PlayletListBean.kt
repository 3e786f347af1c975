/*
 * One page of RowPlaylet rows, plus total, hasMore, pagination, code and msg.
 */
package com.rentenor.snail.android.playlet.bean

data class PlayletListBean(
    val code: Int,
    val hasMore: Boolean,
    val msg: String,
    val pagination: Pagination,
    val rows: List<RowPlaylet>,
    val total: Int
)
