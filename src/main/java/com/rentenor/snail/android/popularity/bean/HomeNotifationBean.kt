/*
 * Immutable record of four Strings; notifyTime stays text, not a parsed time.
 */
package com.rentenor.snail.android.popularity.bean

data class HomeNotifationBean(
    val content: String,
    val id: String,
    val notifyTime: String,
    val title: String
)
