package com.rentenor.snail.android.mine.bean

/**
 * Sign-in state of the requested month. todaySignState 1 means signed today; signDates holds the
 * signed days as "yyyy-MM-dd".
 */
data class SignBean(
    val continuityDay: Int,
    val todaySignState: Int,
    val todayAdNum: Int,
    val requireAdNum: Int,
    val signDates: List<String>
)
