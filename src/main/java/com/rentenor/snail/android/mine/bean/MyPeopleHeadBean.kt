/*
 * Wraps a single avatar string, with equality and copy generated from it.
 */
package com.rentenor.snail.android.mine.bean

data class MyPeopleHeadBean(
    val avatar: String
)
