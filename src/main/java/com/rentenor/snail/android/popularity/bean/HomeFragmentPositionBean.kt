/*
 * Wraps one position index in a var, so holders can change it in place.
 */
package com.rentenor.snail.android.popularity.bean

data class HomeFragmentPositionBean(
    var currentPosition: Int
)
