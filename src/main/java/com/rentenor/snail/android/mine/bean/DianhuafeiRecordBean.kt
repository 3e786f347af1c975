/*
 * Plain value holding one page of RecordDianhuafei entries plus its page number, size and totals.
 */
package com.rentenor.snail.android.mine.bean

data class DianhuafeiRecordBean (
    val pageNum: Int,
    val pageSize: Int,
    val record: List<RecordDianhuafei>,
    val totalPage: Int,
    val totalSize: Int
)
