/*
 * Holds one record list of RecordMaterial with pageNum, pageSize, totalPage and totalSize counts.
 */
package com.rentenor.snail.android.mine.bean

data class MaterialListBean(
    val pageNum: Int,
    val pageSize: Int,
    val record: List<RecordMaterial>,
    val totalPage: Int,
    val totalSize: Int
)
