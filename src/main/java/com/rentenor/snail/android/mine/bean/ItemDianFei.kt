/*
 * Holds faceValue, id and prices; select is the only var, so equals and hashCode change when it
 * flips.
 */
package com.rentenor.snail.android.mine.bean

data class ItemDianFei(
    val faceValue: String,
    val id: Int,
    val price: String,
    val ykaPrice: String,
    var select: Boolean
)
