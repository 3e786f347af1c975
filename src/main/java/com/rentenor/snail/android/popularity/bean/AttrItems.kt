/*
 * Describes one attribute option whose selectStaus flag, unlike id and attrSubName, can change
 * after construction.
 */
package com.rentenor.snail.android.popularity.bean

data class AttrItems(
    val id: Int,
    val attrSubName: String,
    var selectStaus: Boolean
)
