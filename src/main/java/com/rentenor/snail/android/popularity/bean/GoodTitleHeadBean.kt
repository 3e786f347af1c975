/*
 * Holds four string fields, bgImg, code, name and subTitle, compared by value.
 */
package com.rentenor.snail.android.popularity.bean

data class GoodTitleHeadBean(
    val bgImg: String,
    val code: String,
    val name: String,
    val subTitle: String
)
