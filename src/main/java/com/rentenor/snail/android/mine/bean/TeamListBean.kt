package com.rentenor.snail.android.mine.bean

/**
 * One page of team members plus paging totals; record holds only this page's entries.
 */
data class TeamListBean(
    val pageNum: Int,
    val pageSize: Int,
    val record: List<RecordTeam>,
    val totalPage: Int,
    val totalSize: Int
)
