/*
 * Immutable address and contact record, keeping a code string next to each region name.
 */
package com.rentenor.snail.android.mine.bean

/**
 * It has the same fields as AddressListBean but is not Serializable, so it cannot be passed as a
 * Serializable extra.
 */
data class AddressDefaultBean(
    val area: String,
    val areaCode: String,
    val city: String,
    val cityCode: String,
    val detailAddress: String,
    val id: String,
    val isDefault: Int,
    val phone: String,
    val province: String,
    val provinceCode: String,
    val realName: String,
    val street: String,
    val streetCode: String,
    val userId: String
)
