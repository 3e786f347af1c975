/*
 * Immutable order summary: payStatus is an Int code, while totalAmount and orderTime stay Strings.
 */
package com.rentenor.snail.android.popularity.bean

data class OrderStatusBean(
    val orderId: String,
    val orderTime: String,
    val payStatus: Int,
    val totalAmount: String,
    val orderItemId: String
)
