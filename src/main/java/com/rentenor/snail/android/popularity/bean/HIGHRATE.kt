/*
 * Every field, price and costPrice included, is a String, so arithmetic needs parsing first.
 */
package com.rentenor.snail.android.popularity.bean

data class HIGHRATE(
    val contribution: String,
    val costPrice: String,
    val exposure: String,
    val id: String,
    val name: String,
    val pic: String,
    val price: String
)
