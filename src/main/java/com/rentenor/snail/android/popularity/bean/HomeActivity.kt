/*
 * Pairs img and h5 strings with isPop, an Int rather than a Boolean.
 */
package com.rentenor.snail.android.popularity.bean

data class HomeActivity(
    val img: String,
    val h5: String,
    val isPop: Int
)
