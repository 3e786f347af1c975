/*
 * Immutable notice record with non-null text fields and an integer type code.
 */
package com.rentenor.snail.android.mine.bean

data class RecordNotice(
    val content: String,
    val id: String,
    val notifyTime: String,
    val title: String,
    val pic: String,
    val shareLink: String,
    val visitorNumStr: String,
    val type: Int
)
