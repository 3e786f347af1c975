/*
 * Immutable holder of sixteen fields. Unlike CloudCangExchangeListBean, its id is a String, and
 * surplusDay and alreadyReleaseDay are strings while releaseDay stays an Int.
 */
package com.rentenor.snail.android.mine.bean

data class CloudStatusBean(
    val alreadyReleaseNum: String,
    val basicCwId: Int,
    val cwCode: String,
    val dayReleaseNum: String,
    val exchangeTime: String,
    val flowVal: Int,
    val holdLimit: Int,
    val icon: String,
    val id: String,
    val name: String,
    val releaseDay: Int,
    val releaseYka: String,
    val userHoldNum: Int,
    val surplusDay: String,
    val alreadyReleaseDay: String,
    val isSysGive: Int
)
