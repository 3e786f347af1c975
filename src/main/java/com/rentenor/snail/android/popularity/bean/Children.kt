/*
 * Holds one immutable node of icon, id, name and pid, all strings.
 */
package com.rentenor.snail.android.popularity.bean

data class Children(
    val icon: String,
    val id: String,
    val name: String,
    val pid: String
)
