/*
 * Immutable holder of one user's yka balances, lock value, rates and team profit figures.
 */
package com.rentenor.snail.android.mine.bean

/**
 * All values are Strings, so rates and profits stay unparsed.
 */
data class YunKaInfoBean(
    val availableYkaBalance: String,
    val destroyRate: String,
    val todayTeamProfit: String,
    val totalTeamProfit: String,
    val transferRate: String,
    val userId: String,
    val yesterdayTeamProfit: String,
    val ykaBalance: String,
    val ykaLock: String
)
