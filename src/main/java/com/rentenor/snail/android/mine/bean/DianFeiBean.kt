/*
 * Groups items under a channel name; select is its only var property.
 */
package com.rentenor.snail.android.mine.bean

data class DianFeiBean(
    val channelName: String,
    val items: ArrayList<ItemDianFei>,
    var select: Boolean
)
