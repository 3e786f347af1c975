// Stand-in for the request extensions setKType / converter of the Net library (liangjingkanji), written from
// this app's callers; not the library's code.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import okhttp3.Request
import kotlin.reflect.KType

/** Records the type the response is to be converted into. */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

/** The converter the request was built with (BaseRequest.buildRequest), else NetConfig's. */
fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter
