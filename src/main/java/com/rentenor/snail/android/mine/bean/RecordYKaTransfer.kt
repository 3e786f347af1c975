/*
 * Immutable holder where amounts such as fee and convertNum are Strings and only convertType is an
 * Int.
 */
package com.rentenor.snail.android.mine.bean

data class RecordYKaTransfer(
    val availableYkaBalance: String,
    val convertNum: String,
    val createTime: String,
    val fee: String,
    val id: String,
    val ykaBalance: String,
    val convertType: Int
)
