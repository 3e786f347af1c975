/*
 * Holds one order record with product id, status code, order time and display texts.
 */
package com.rentenor.snail.android.mine.bean

data class RecordDianhuafei(
        val cpsProductId: String,
        val id: String,
        val orderStatus: Int,
        val orderTime: String,
        val rightText: String,
        val subTitle: String,
        val title: String
)
