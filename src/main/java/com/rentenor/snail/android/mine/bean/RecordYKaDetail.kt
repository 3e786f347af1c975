/*
 * Immutable holder of eight non-nullable String values, so numeric-looking ones such as balance
 * need parsing.
 */
package com.rentenor.snail.android.mine.bean

data class RecordYKaDetail(
    val balance: String,
    val bizId: String,
    val bizRemark: String,
    val createTime: String,
    val id: String,
    val num: String,
    val subTitle: String,
    val title: String
)
