/*
 * Immutable value bundling a status code, register fields, a token and a user id.
 */
package com.rentenor.snail.android.login.bean

data class OneKeyLoginBean(
    val loginStatus: Int,
    val registerKey: String,
    val registerType: String,
    val token: String,
    val userId: String
)
