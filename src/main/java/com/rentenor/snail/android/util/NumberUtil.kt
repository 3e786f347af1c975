/*
 * Shortens numeric strings for display; formatBigNum reuses delete0 to strip its result.
 */
package com.rentenor.snail.android.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 名称：数字格式化
 */
object NumberUtil {

    /**
     * 去掉小数末尾的 0，如 "5.00" -> "5"，"59.70" -> "59.7"；没有小数点的原样返回
     */
    @JvmStatic
    fun delete0(number: String): String {
        if (!number.contains(".")) {
            return number
        }
        // Zeros go first, then a bare dot, e.g. "10.0" → "10." → "10". The check above keeps "100"
        // from becoming "1".
        return number.trimEnd('0').trimEnd('.')
    }

    /**
     * 大数字以“万”为单位，最多两位小数，如 "123456" -> "12.34万"；不足一万的原样返回
     */
    @JvmStatic
    fun formatBigNum(number: String): String {
        val value = BigDecimal(number)
        if (value.abs() < BigDecimal(10000)) {
            return number
        }
        // Truncates, e.g. 123456 → 12.34; 20000 → "20.00" → "20万".
        val wan = value.divide(BigDecimal(10000), 2, RoundingMode.DOWN)
        return delete0(wan.toPlainString()) + "万"
    }
}
