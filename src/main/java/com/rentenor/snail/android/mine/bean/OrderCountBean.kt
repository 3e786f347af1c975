/*
 * Holds order counts plus packet and coupon counts, which Gson fills from a JSON object with
 * numeric keys.
 */
package com.rentenor.snail.android.mine.bean

import com.google.gson.annotations.SerializedName

data class OrderCountBean(
    @SerializedName("0")
    val payNum: Int,
    @SerializedName("1")
    val sendGoodNum: Int,
    @SerializedName("2")
    val getGoodNum: Int,
    @SerializedName("3")
    val doneNum: Int,
    @SerializedName("77")
    val packetNum: Int,
    @SerializedName("88")
    val couponNum: Int
)
