/*
 * Holds a goods category entry with an id, name and pid.
 */
package com.rentenor.snail.android.popularity.bean

data class GoodFirstClassifyBean(
        val id:String,
        val name:String,
        val pid: String
)
