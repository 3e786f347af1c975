/*
 * Holds one immutable record in which isactive, layoutkey and linktype each come with a separate
 * Id string.
 */
package com.rentenor.snail.android.popularity.bean

data class Bjnr(
    val clickcount: Int,
    val createdby: String,
    val createdtime: String,
    val expiredTime: String,
    val imageurl: String,
    val isactive: String,
    val isactiveId: String,
    val layoutkey: String,
    val layoutkeyId: String,
    val linkparams: String,
    val linkroute: String,
    val linktype: String,
    val linktypeId: String,
    val modifiedby: String,
    val modifiedtime: String,
    val objectid: String,
    val paix: Int,
    val parentindex: Int,
    val parentobjectid: String,
    val title: String
)
