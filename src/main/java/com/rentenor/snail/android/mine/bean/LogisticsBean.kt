/*
 * Groups comName, nu and stateName with an ordered list of Item entries.
 */
package com.rentenor.snail.android.mine.bean

data class LogisticsBean(
    val comName: String,
    val itemList: List<Item>,
    val nu: String,
    val stateName: String
)
