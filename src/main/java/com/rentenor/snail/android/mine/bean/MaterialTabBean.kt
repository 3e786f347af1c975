/*
 * Value type pairing tagId with tagName; equality compares both strings.
 */
package com.rentenor.snail.android.mine.bean

data class MaterialTabBean(
    val tagId: String,
    val tagName: String,
)
