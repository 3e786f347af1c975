/*
 * Immutable holder of one user's balance values and user id.
 */
package com.rentenor.snail.android.mine.bean

/**
 * Every balance stays a String here, with no parsing or validation.
 */
data class UserAssetBean(
    val availableYkaBalance: String,
    val cnyBalance: String,
    val merchantCnyBalance: String,
    val pointsBalance: String,
    val availablePointsBalance: String,
    val sharesBalance: String,
    val userId: String,
    val ykaBalance: String
)
