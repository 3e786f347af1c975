/*
 * Pairs two reassignable payment values; the data class supplies equality, copy and toString.
 */
package com.rentenor.snail.android.popularity.bean

data class PayBean(
    var sandQuickPayHtml: String,
    var aliPrePayRespDTO: AlipayBeanRes
)
