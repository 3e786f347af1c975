package com.rentenor.snail.android.mine.bean

/**
 * Team member counts per star level, levelNum1 (水星) to levelNum6 (天王星).
 */
data class TeamXingBean(
    val levelNum1: Int,
    val levelNum2: Int,
    val levelNum3: Int,
    val levelNum4: Int,
    val levelNum5: Int,
    val levelNum6: Int
)
