/*
 * Carries one page of notices with its page number, page size and totals.
 */
package com.rentenor.snail.android.mine.bean

data class NoticeListBean(
    val pageNum: Int,
    val pageSize: Int,
    val record: List<RecordNotice>,
    val totalPage: Int,
    val totalSize: Int
)
