/*
 * Same fields as RecordGood minus ykaPrice and partitionCode, plus channelCode; sales alone is
 * numeric.
 */
package com.rentenor.snail.android.popularity.bean

data class RecordRecommend(
    val channelCode: String,
    val channelName: String,
    val contribution: String,
    val costPrice: String,
    val exposure: String,
    val id: String,
    val name: String,
    val pic: String,
    val pointPrice: String,
    val price: String,
    val sales: Int

)
