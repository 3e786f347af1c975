/*
 * Describes one home icon by icon string, id, name, and jump parameter with integer jump type.
 */
package com.rentenor.snail.android.popularity.bean

data class HomeIconBean(
    val icon: String,
    val id: String,
    val jumpParam: String,
    val jumpType: Int,
    val name: String
)
