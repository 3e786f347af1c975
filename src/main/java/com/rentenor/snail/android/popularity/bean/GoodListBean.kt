/*
 * Holds one page of RecordGood items, with page number, size and total counts.
 */
package com.rentenor.snail.android.popularity.bean

import java.util.ArrayList

data class GoodListBean(
    val pageNum: Int,
    val pageSize: Int,
    val record: ArrayList<RecordGood>,
    val totalPage: Int,
    val totalSize: Int
)
