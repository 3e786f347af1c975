/*
 * Sends a blocking POST for banner data from a coroutine and converts the reply into a
 * HomeBannerBean. The caller's setting block, then the global interceptor, shape the request
 * before it is built and executed.
 */
package com.rentenor.snail.android.popularity

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.rentenor.snail.android.popularity.bean.HomeBannerBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postBannerData(path: String, tag: Any? = null, setting: (BodyRequest.() -> Unit)? = null): HomeBannerBean {
    // Throws CancellationException before any work if the scope is already cancelled.
    coroutineContext.ensureActive()
    return BodyRequest().let {
        it.setPath(path)
        it.method = Method.POST
        it.setGroup(coroutineContext[CoroutineExceptionHandler.Key])
        it.tag(tag)
        setting?.invoke(it)
        NetConfig.requestInterceptor?.interceptor(it)
        it.okHttpRequest.setKType(typeOf<HomeBannerBean>())
        // Blocks the current thread; an IOException here escapes unwrapped because it is outside
        // the try.
        val response = it.okHttpClient.newCall(it.buildRequest()).execute()
        try {
            // A null or wrongly typed result fails this cast and is wrapped in ConvertException
            // below.
            response.request.converter().onConvert<HomeBannerBean>(typeOf<HomeBannerBean>().javaType, response) as HomeBannerBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
