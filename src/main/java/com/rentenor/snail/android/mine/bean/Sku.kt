package com.rentenor.snail.android.mine.bean

/**
 * One product line of an order detail; price is a decimal string (single-unit price), multiplied
 * by productNum for the line total.
 */
data class Sku(
    val productNum: Int,
    val pic: String,
    val name: String,
    val price: String
)
