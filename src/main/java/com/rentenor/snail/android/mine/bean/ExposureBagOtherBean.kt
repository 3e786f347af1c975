/*
 * Read-only value for one item: the three point amounts are Strings, while the day counts, hold
 * limit and held number are Ints.
 */
package com.rentenor.snail.android.mine.bean

data class ExposureBagOtherBean (
    val alreadyReleaseDay: Int,
    val alreadyReleasePoints: String,
    val exchangeTime: String,
    val holdLimit: Int,
    val icon: String,
    val id: String,
    val name: String,
    val releaseDay: Int,
    val releasePoints: String,
    val scrollCode: String,
    val scrollId: Int,
    val status: Int,
    val userHoldNum: Int,
    val waitPoints: String
)
