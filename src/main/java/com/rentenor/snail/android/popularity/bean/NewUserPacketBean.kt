/*
 * Immutable record whose status and type are Int codes, while amount, reachAmount and validity
 * stay Strings.
 */
package com.rentenor.snail.android.popularity.bean

data class NewUserPacketBean(
    val amount: String,
    val id: String,
    val name: String,
    val reachAmount: String,
    val status: Int,
    val type: Int,
    val validity: String,
    val categoryNames: String

)
