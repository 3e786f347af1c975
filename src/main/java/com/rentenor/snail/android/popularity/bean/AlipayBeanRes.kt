/*
 * Carries one payUrl string, declared var so it can be reassigned after construction.
 */
package com.rentenor.snail.android.popularity.bean

data class AlipayBeanRes(
    var payUrl: String
)
