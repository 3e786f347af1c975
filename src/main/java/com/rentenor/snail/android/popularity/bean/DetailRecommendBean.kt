/*
 * Holds one page of recommendation records plus paging numbers and totals.
 */
package com.rentenor.snail.android.popularity.bean

data class DetailRecommendBean(
        val pageNum: Int,
        val pageSize: Int,
        val record: List<RecordRecommend>,
        val totalPage: Int,
        val totalSize:Int
)
