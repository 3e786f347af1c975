/*
 * Immutable holder for one user's profile and contact strings.
 */
package com.rentenor.snail.android.mine.bean

data class BlueInfo(
	val avatar: String,
	val mobile: String,
	val name: String,
	val qq: String,
	val userCode: String,
	val wechat: String
)
