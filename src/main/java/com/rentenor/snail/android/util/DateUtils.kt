/*
 * Formats epoch milliseconds with a new SimpleDateFormat on each call, using the China locale and
 * the device's default time zone. It also splits a countdown into two-digit hour, minute and
 * second texts.
 */
package com.rentenor.snail.android.util

import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 名称：日期格式化
 */
object DateUtils {

    /**
     * 年-月-日，如 2024-05-08（云KA 明细的日期筛选）
     */
    @JvmStatic
    fun getTimeYearType(millis: Long): String = format("yyyy-MM-dd", millis)

    /**
     * 年-月-日，如 2024-05-08（生日）
     */
    @JvmStatic
    fun getTimeType(millis: Long): String = format("yyyy-MM-dd", millis)

    /**
     * 年-月，如 2024-05（签到月份）
     */
    @JvmStatic
    fun getTimeToString(millis: Long): String = format("yyyy-MM", millis)

    /**
     * 倒计时：剩余毫秒写成两位的时、分、秒；hours are the whole hours left, so they may pass 24.
     */
    @JvmStatic
    fun formatTimeForGroup(millisUntilFinished: Long, hour: TextView, minute: TextView, second: TextView) {
        // Only whole seconds are kept, e.g. 90061000 ms gives 90061 s, shown as "25", "01", "01".
        val totalSeconds = millisUntilFinished / 1000
        hour.text = twoDigits(totalSeconds / 3600)
        minute.text = twoDigits(totalSeconds % 3600 / 60)
        second.text = twoDigits(totalSeconds % 60)
    }

    /**
     * Pads only values below 10; 100 or more keeps all its digits.
     */
    private fun twoDigits(value: Long): String = if (value < 10) "0$value" else value.toString()

    private fun format(pattern: String, millis: Long): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))
}
