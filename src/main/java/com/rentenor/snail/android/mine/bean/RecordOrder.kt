/*
 * Immutable order record with channel, payment, status and SKU list fields.
 */
package com.rentenor.snail.android.mine.bean

/**
 * Data-class equality also compares skuInfoList element by element.
 */
data class RecordOrder(
    val channelCode: String,
    val channelName: String,
    val orderItemId: String,
    val orderStatus: Int,
    val payAmount: String,
    val productNum: Int,
    val payMethod: String,
    val skuInfoList: List<SkuInfo>,

    val activityType: String,
    val groupStatus: String,
    val orderType: String
)
