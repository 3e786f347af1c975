package com.rentenor.snail.android.playlet.bean

/**
 * 小程序跳转信息：userName is the mini program's original id, path the page to open in it.
 */
data class PlayletMiniJumpBean(
    val userName: String,
    val path: String
)
