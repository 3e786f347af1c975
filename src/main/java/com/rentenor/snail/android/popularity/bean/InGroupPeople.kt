/*
 * One group member's record, in which only status can change after construction.
 */
package com.rentenor.snail.android.popularity.bean

/**
 * Changing status alters equals and hashCode, since it is a constructor property.
 */
data class InGroupPeople(
    val avatar: String,
    val nickname: String,
    val parentId: String,
    val userType: String,
    val distanceCount: Int,
    val groupState: String,
    val orderItemId: String,
    val userId: String,
    var status: Boolean
)
