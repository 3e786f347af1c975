/*
 * Describes one banner by picture string and id, plus a jump parameter with integer jump type.
 */
package com.rentenor.snail.android.popularity.bean

data class HomeListBanner(
    val id: String,
    val jumpParam: String,
    val jumpType: Int,
    val pic: String
)
