/*
 * Immutable record of six strings for one user, including userId and parentId.
 */
package com.rentenor.snail.android.mine.bean

data class GroupPeopleList(
    val avatar: String,
    val createTime: String,
    val nickname: String,
    val parentId: String,
    val userId: String,
    val userType: String
)
