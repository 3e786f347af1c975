/*
 * One page of RecordYKaDetail entries, with its page number, size and totals.
 */
package com.rentenor.snail.android.mine.bean

data class YKaDetailListBean(
    val pageNum: Int,
    val pageSize: Int,
    val record: List<RecordYKaDetail>,
    val totalPage: Int,
    val totalSize: Int
)
