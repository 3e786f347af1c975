package com.rentenor.snail.android.mine.bean

/**
 * 点劵包兑换
 */
data class PointBagDuiHuanBean(
        val exchangePoints: String,
        val holdLimit: Int,
        val icon: String,
        val id: Int,
        val name: String,
        val releaseDay: Int,
        val releasePoints: String,
        val userHoldNum: Int,
)
