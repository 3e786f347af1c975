/*
 * Pairs an amount with an id, both held as strings rather than numbers.
 */
package com.rentenor.snail.android.popularity.bean

data class BestRedPacketBean(
    val amount: String,
    val id: String
)
