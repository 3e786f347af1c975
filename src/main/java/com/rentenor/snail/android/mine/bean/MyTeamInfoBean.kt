/*
 * Holds counts and flow values for the direct, small and whole team, plus the parent user's
 * avatar, mobile, nickname and code, as one immutable value.
 */
package com.rentenor.snail.android.mine.bean

data class MyTeamInfoBean(
    val directActiveNum: Int,
    val directNum: Int,
    val flowVal: Int,
    val parentAvatar: String,
    val parentMobile: String,
    val parentNickname: String,
    val parentUserCode: String,
    val smallActiveNum: Int,
    val smallFlowVal: Int,
    val smallNum: Int,
    val teamActiveNum: Int,
    val teamFlowVal: Int,
    val teamNum: Int
)
