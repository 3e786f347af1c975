/*
 * Holds the full detail of one order as a data class: money amounts are kept as Strings, status
 * and people count as Ints, and two time values as Longs.
 */
package com.rentenor.snail.android.mine.bean

/**
 * Generated equals, hashCode and copy cover every constructor property; skuList and
 * groupPeopleList are mutable ArrayLists, so their contents can still change after construction.
 */
data class OrderDetailBean(
    val channelName: String,
    val contactsAddress: String,
    val contactsName: String,
    val contactsPhone: String,
    val deliveryFee: String,
    val id: String,
    val orderStatus: Int,
    val orderTime: String,
    val payAmount: String,
    val payTimeoutSecond: Long,
    val redbagAmount: String,
    val skuList: ArrayList<Sku>,
    val totalAmount: String,
    val voucherAmount: String,
    val payMethodStr: String,
    val payTime: String,
    val payMethod: String,
    val limitedTimeLong: Long,
    val groupStatus: String,
    val groupPeopleList: ArrayList<GroupPeopleList>,
    val orderType: String,
    val userType: String,
    val productId: String,
    val activityId: String,
    val productPoolId: String,
    val activityType: String,
    val peopleCount: Int,

    val myselfOrderItemId: String
)
