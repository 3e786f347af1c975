/*
 * Immutable value pairing a token string with a user id string.
 */
package com.rentenor.snail.android.login.bean

data class LoginBean(val token :String ,val userId :String)
