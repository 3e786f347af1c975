/*
 * One page of RecordYKaTransfer entries, shaped like YKaDetailListBean.
 */
package com.rentenor.snail.android.mine.bean

data class YKaTransferRecordBean(
    val pageNum: Int,
    val pageSize: Int,
    val record: List<RecordYKaTransfer>,
    val totalPage: Int,
    val totalSize: Int
)
