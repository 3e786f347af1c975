/*
 * Seven String fields; price and costPrice are text, so arithmetic needs parsing first.
 */
package com.rentenor.snail.android.popularity.bean

data class MERCHANTAREA(
    val contribution: String,
    val costPrice: String,
    val exposure: String,
    val id: String,
    val name: String,
    val pic: String,
    val price: String
)
