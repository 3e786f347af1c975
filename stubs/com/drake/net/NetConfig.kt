// Stand-in for com.drake.net.NetConfig of the Net library (liangjingkanji), written from this app's callers;
// not the library's code. Global settings that Post, the request helpers and the scopes read.
package com.drake.net

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient
import okhttp3.Response
import java.lang.reflect.Type

object NetConfig {
    /** Prefix of every relative path given to Post / BodyRequest.setPath, e.g. "http://127.0.0.1:8080". */
    @Volatile
    var host: String = ""

    /** The client every request runs through (its interceptors included). */
    @Volatile
    var okHttpClient: OkHttpClient = OkHttpClient()

    /** Turns a response into the type that Post asks for. */
    @Volatile
    var converter: NetConverter = object : NetConverter {
        // Without a configured converter only the raw body text can be returned.
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            if (succeed == String::class.java) return response.body?.string() as R?
            throw ConvertException(response, "No converter for $succeed")
        }
    }

    /** Receives every exception that escapes a scopeNetLife / scopeDialog block. */
    @Volatile
    var errorHandler: NetErrorHandler = object : NetErrorHandler {}

    /** Called with each request built by the app's own request helpers before it is sent. */
    @Volatile
    var requestInterceptor: RequestInterceptor? = null
}
