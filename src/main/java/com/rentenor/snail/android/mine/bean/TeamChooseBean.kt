package com.rentenor.snail.android.mine.bean

/**
 * One sort option of the team list: name is the label shown, code the orderField sent to the
 * server.
 */
data class TeamChooseBean(
    val name: String,
    val code: String
)
