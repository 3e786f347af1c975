/*
 * Immutable record of an item's id, name, pic and three price-like values, each a String.
 */
package com.rentenor.snail.android.popularity.bean

data class NOVICE(
    val contribution: String,
    val costPrice: String,
    val exposure: String,
    val id: String,
    val name: String,
    val pic: String,
    val price: String
)
