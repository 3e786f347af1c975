/*
 * Read-only item record: prices and counts kept as strings, sales the only Int; the data class
 * gives value equality.
 */
package com.rentenor.snail.android.popularity.bean

data class RecordGood(
    val contribution: String,
    val costPrice: String,
    val exposure: String,
    val id: String,
    val name: String,
    val pic: String,
    val price: String,
    val sales: Int,
    val channelName: String,
    val pointPrice: String,
    val ykaPrice: String,
    val partitionCode: String

)
