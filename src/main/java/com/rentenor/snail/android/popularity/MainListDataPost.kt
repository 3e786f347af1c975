/*
 * Sends a blocking POST for the goods list and converts the reply into a GoodListBean.
 * Cancellation and NetException pass through unchanged; any other converter failure is wrapped
 * with the response in ConvertException.
 */
package com.rentenor.snail.android.popularity

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.rentenor.snail.android.popularity.bean.GoodListBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postMainListData(path: String, tag: Any? = null, setting: (BodyRequest.() -> Unit)? = null): GoodListBean {
    // Checks cancellation only once, before the request is built; nothing later in this function
    // checks it again.
    coroutineContext.ensureActive()
    return BodyRequest().let {
        it.setPath(path)
        it.method = Method.POST
        // Uses the context's CoroutineExceptionHandler, or null when the context has none, as the
        // request group.
        it.setGroup(coroutineContext[CoroutineExceptionHandler.Key])
        it.tag(tag)
        setting?.invoke(it)
        NetConfig.requestInterceptor?.interceptor(it)
        it.okHttpRequest.setKType(typeOf<GoodListBean>())
        // An IOException from this call is outside the try and reaches the caller unwrapped.
        val response = it.okHttpClient.newCall(it.buildRequest()).execute()
        try {
            response.request.converter().onConvert<GoodListBean>(typeOf<GoodListBean>().javaType, response) as GoodListBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
