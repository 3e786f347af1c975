/*
 * Immutable holder of seventeen read-only values, with generated equals, hashCode, toString and
 * copy.
 */
package com.rentenor.snail.android.mine.bean

/**
 * Only todaySignState is an Int, so counts and flow values stay as text until parsed.
 */
data class RecordTeam(
    val avatar: String,
    val directActiveNum: String,
    val flowVal: String,
    val mobile: String,
    val nickname: String,
    val registerTime: String,
    val teamFlowVal: String,
    val teamNum: String,
    val userCode: String,
    val teamHighAchievement: String,
    val directHighAchievement: String,
    val levelIcon: String,
    val smallActiveNum: String,
    val teamActiveNum: String,
    val smallFlowVal: String,
    val levelName: String,
    val todaySignState: Int
)
