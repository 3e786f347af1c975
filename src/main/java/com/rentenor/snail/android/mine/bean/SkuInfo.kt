package com.rentenor.snail.android.mine.bean

/**
 * One product of an order in the order list; price is a decimal string (single-unit price).
 */
data class SkuInfo(
    val pic: String,
    val name: String,
    val price: String,
    val productNum: Int
)
