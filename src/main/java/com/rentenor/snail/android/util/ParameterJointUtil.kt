package com.rentenor.snail.android.util

import java.net.URLEncoder

/**
 * 名称：请求参数拼接（sign）
 * The parameters sorted by key and joined as key=value pairs with "&", e.g.
 * signTime=13位时间戳&type=10, values URL-encoded. That string itself is sent as the "sign"
 * header.
 */
object ParameterJointUtil {

    /**
     * String parameters; a null value is joined as an empty one.
     */
    @JvmStatic
    fun valueSort(map: Map<String, String?>): String = valueSortObject(map)

    /**
     * Parameters of any type (strings, org.json arrays...), each joined in its toString() form,
     * URL-encoded (UTF-8) so that a header may carry it: OkHttp refuses non-ASCII header values
     * such as a Chinese name or address.
     */
    @JvmStatic
    fun valueSortObject(map: Map<String, Any?>): String =
        map.entries.sortedBy { it.key }.joinToString("&") { "${it.key}=${URLEncoder.encode("${it.value ?: ""}", "UTF-8")}" }
}
