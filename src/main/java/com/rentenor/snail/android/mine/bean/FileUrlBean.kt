/*
 * Read-only value wrapping a single signatureUrl string.
 */
package com.rentenor.snail.android.mine.bean

data class FileUrlBean(
    val signatureUrl:String
)
