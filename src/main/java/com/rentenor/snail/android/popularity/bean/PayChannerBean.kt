/*
 * Read-only record of four string fields describing one pay channel entry.
 */
package com.rentenor.snail.android.popularity.bean

data class PayChannerBean(
    val code: String,
    val icon: String,
    val id: String,
    val payChannelName: String

)
