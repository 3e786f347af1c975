/*
 * Groups four lists: HIGH_RATE, HOT and NEW hold HIGHRATE, while FLASH_KILL holds NOVICE.
 */
package com.rentenor.snail.android.popularity.bean

data class HomeSpecififcBean(
    val HIGH_RATE: List<HIGHRATE>,
    val HOT: List<HIGHRATE>,
    val FLASH_KILL: List<NOVICE>,
    val NEW: List<HIGHRATE>
)
