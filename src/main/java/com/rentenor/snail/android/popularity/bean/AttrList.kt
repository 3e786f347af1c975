/*
 * Groups one attribute name with its ArrayList of AttrItems options, whose contents stay mutable.
 */
package com.rentenor.snail.android.popularity.bean

import java.util.ArrayList

data class AttrList(
    val attrName: String,
    val attrItems: ArrayList<AttrItems>
)
