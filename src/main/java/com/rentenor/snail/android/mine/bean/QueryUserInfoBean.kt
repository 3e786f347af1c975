/*
 * Holds a user's nickname, real-auth flag and level id, name and icon.
 */
package com.rentenor.snail.android.mine.bean

data class QueryUserInfoBean(
        val isRealAuth: Int,
        val levelIcon: String,
        val levelId: Int,
        val levelName: String,
        val nickname: String
)
