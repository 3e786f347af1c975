/*
 * Pairs an id, name and pid with a list of Children.
 */
package com.rentenor.snail.android.popularity.bean

import java.util.ArrayList

data class GoodSecondClassifyBean(
    val children: ArrayList<Children>,
    val id: String,
    val name: String,
    val pid: String
)
