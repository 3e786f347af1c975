/*
 * Carries one page of order records along with its paging counts.
 */
package com.rentenor.snail.android.mine.bean

data class OrderListBean(
    val pageNum: Int,
    val pageSize: Int,
    val record: List<RecordOrder>,
    val totalPage: Int,
    val totalSize: Int
)
