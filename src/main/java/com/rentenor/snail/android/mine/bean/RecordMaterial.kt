/*
 * Immutable value holding one material record's author, text, image, link and creation-time
 * fields.
 */
package com.rentenor.snail.android.mine.bean

data class RecordMaterial(
    val avatar: String,
    val createTime: String,
    val id: String,
    val link: String,
    val linkAreaText: String,
    val name: String,
    val pic: String,
    val text: String
)
