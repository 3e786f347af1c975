/*
 * Read-only name with minimum and maximum price, all kept as strings.
 */
package com.rentenor.snail.android.popularity.bean

data class PriceSelectBean(
    val name: String,
    val minPrice: String,
    val maxPrice: String
)
