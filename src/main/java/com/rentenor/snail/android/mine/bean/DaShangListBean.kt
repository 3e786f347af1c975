/*
 * Plain value holding one page of RecordDaShang entries plus its page number, size and totals.
 */
package com.rentenor.snail.android.mine.bean

data class DaShangListBean (
    val pageNum: Int,
    val pageSize: Int,
    val record: List<RecordDaShang>,
    val totalPage: Int,
    val totalSize: Int
){

}
