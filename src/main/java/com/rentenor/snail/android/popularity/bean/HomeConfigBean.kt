/*
 * Carries one home-screen configuration entry as immutable values, with nested Bjnr items, and
 * with times and flags kept as raw strings.
 */
package com.rentenor.snail.android.popularity.bean

import java.util.ArrayList

/**
 * Five display or state settings each come as a text field paired with a matching Id string.
 */
data class HomeConfigBean(
    val bjnrs: ArrayList<Bjnr>,
    val createdtime: String,
    val displayendtime: String,
    val displayrange: String,
    val displayrangeId: String,
    val displaystarttime: String,
    val displaytype: String,
    val displaytypeId: String,
    val isactive: String,
    val isactiveId: String,
    val isautohide: String,
    val isautohideId: String,
    val layoutkey: String,
    val layoutkeyId: String,
    val modifiedby: String,
    val modifiedtime: String,
    val objectid: String,
    val parentindex: Int,
    val parentobjectid: String,
    val title: String,
    val displaysecond : String,
)
