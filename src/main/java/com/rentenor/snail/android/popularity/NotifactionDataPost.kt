/*
 * Sends a blocking POST for notification data and converts the reply into a HomeNotifationBean,
 * which may be null. It keeps the same order as the other post helpers: cancellation check,
 * setting block, global interceptor, then execute and convert.
 */
package com.rentenor.snail.android.popularity

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.rentenor.snail.android.popularity.bean.HomeNotifationBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postNotifactionData(path: String, tag: Any? = null, setting: (BodyRequest.() -> Unit)? = null): HomeNotifationBean? {
    coroutineContext.ensureActive()
    return BodyRequest().let {
        it.setPath(path)
        it.method = Method.POST
        it.setGroup(coroutineContext[CoroutineExceptionHandler.Key])
        it.tag(tag)
        setting?.invoke(it)
        NetConfig.requestInterceptor?.interceptor(it)
        // The nullable type is recorded here and passed to the converter below.
        it.okHttpRequest.setKType(typeOf<HomeNotifationBean?>())
        val response = it.okHttpClient.newCall(it.buildRequest()).execute()
        try {
            // No cast, so a null result is returned to the caller instead of becoming a
            // ConvertException.
            response.request.converter().onConvert<HomeNotifationBean>(typeOf<HomeNotifationBean?>().javaType, response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Keeps the response so callers can inspect it alongside the underlying cause.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
