/*
 * Immutable address record with the same fields as AddressDefaultBean that also implements
 * java.io.Serializable.
 */
package com.rentenor.snail.android.mine.bean

import java.io.Serializable

/**
 * Serializable lets it travel in Intents or Bundles, and every field is a String or an Int, so
 * default serialization handles it.
 */
data class AddressListBean(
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
) : Serializable
