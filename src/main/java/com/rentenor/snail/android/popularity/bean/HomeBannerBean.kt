/*
 * Holds top and waistline HomeListBanner lists; the references are fixed, the ArrayLists still
 * mutable.
 */
package com.rentenor.snail.android.popularity.bean

import java.util.ArrayList

data class HomeBannerBean(
    val top: ArrayList<HomeListBanner>,
    val waistline: ArrayList<HomeListBanner>
)
