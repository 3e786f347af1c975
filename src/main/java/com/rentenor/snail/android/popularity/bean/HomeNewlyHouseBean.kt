/*
 * Immutable record of nine non-nullable String fields, compared by value through data-class
 * equality.
 */
package com.rentenor.snail.android.popularity.bean

data class HomeNewlyHouseBean(
    val xsmc: String,
    val logo: String,
    val qyssjtMc: String,
    val address: String,
    val xsjg: String,
    val qx: String,
    val company: String,
    val xmdjh: String,
    val lpbq: String
)
