/*
 * Immutable data class whose equals and hashCode compare all five fields.
 */
package com.rentenor.snail.android.mine.bean

data class AddressAreaBean(
    val code: String,
    val initial: String,
    val level: Int,
    val name: String,
    val parentCode: Int
)
