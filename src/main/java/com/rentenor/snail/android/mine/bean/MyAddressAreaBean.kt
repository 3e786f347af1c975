/*
 * Holds code, name and an Int level; equality compares all three fields.
 */
package com.rentenor.snail.android.mine.bean

data class MyAddressAreaBean(
    val code: String,
    val name: String,
    val level: Int,
)
