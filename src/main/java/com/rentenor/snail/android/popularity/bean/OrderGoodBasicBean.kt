/*
 * Immutable record of one ordered good: quantities such as num, stock and minBuy are Int, while
 * every price field stays a String.
 */
package com.rentenor.snail.android.popularity.bean

/**
 * Positional constructor calls must pass activityPrice and ykaPrice last, after stock.
 */
data class OrderGoodBasicBean(
    val batchBuy: Int,
    val channelCode: String,
    val channelName: String,
    val contribution: Int,
    val costPrice: String,
    val exposure: Int,
    val mainPic: String,
    val minBuy: Int,
    val num: Int,
    val price: String,
    val productId: String,
    val productName: String,
    val standardId: String,
    val standardName: String,
    val stock: Int,

    val activityPrice: String,
    val ykaPrice:String
)
