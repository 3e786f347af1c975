/*
 * Immutable holder of twelve fields, where exchangeYka, profitRate and releaseYka are strings,
 * while the counts, limits and id are Ints.
 */
package com.rentenor.snail.android.mine.bean

data class CloudCangExchangeListBean(
    val exchangeYka: String,
    val flowVal: Int,
    val holdLimit: Int,
    val icon: String,
    val id: Int,
    val name: String,
    val profitRate: String,
    val releaseDay: Int,
    val releaseYka: String,
    val userHoldNum: Int,
    val openRequireAdNum: Int,
    val openUserAdNum: Int
)
