package com.rentenor.snail.android.util

import java.net.URLEncoder

/**
 * 名称：请求参数拼接（sign）
 * The parameters sorted by key and joined as key=value pairs with "&", e.g.
 * signTime=13位时间戳&type=10. That sorted string itself is sent as the "sign" header, its values
 * URL-encoded (UTF-8) since a header carries ASCII only (nickname=%E5%B0%8F...).
 */
object ParameterJointUtil {

    /**
     * String parameters; a null value is joined as an empty one.
     */
    @JvmStatic
    fun valueSort(map: Map<String, String?>): String = valueSortObject(map)

    /**
     * Parameters of any type (strings, org.json arrays...), each joined in its toString() form.
     */
    @JvmStatic
    fun valueSortObject(map: Map<String, Any?>): String =
        map.entries.sortedBy { it.key }.joinToString("&") { "${it.key}=" + URLEncoder.encode("${it.value ?: ""}", "UTF-8") }
}
