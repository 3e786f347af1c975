/*
 * Wraps one String totalFreight, which callers must parse before any arithmetic.
 */
package com.rentenor.snail.android.popularity.bean

data class OrderFreightBean(
    val totalFreight: String
)
