/*
 * Holds seventeen immutable values as one data class, with generated equals, hashCode, copy and
 * toString.
 */
package com.rentenor.snail.android.popularity.bean

/**
 * Every field named as a price is a String, so arithmetic needs parsing first.
 */
data class StandardList(
    val mainSku: String,
    val id: String,
    val contribution: Int,
    val costPrice: String,
    val exposure: Int,
    val mainSkuImg: String,
    val minBuy: Int,
    val price: String,
    val sales: Int,
    val stock: Int,
    val batchBuy: Int,
    val skuJson: String,
    val skuStandardBalStr: String,
    val pointPrice: String,
    val activityPrice: String,
    val limitNum: Int,
    val ykaPrice: String
)
