/*
 * Issues a POST request and returns its body converted into a single OrderFreightBean rather than
 * a list. Setup runs in a fixed order: path, method, group and tag, then the caller's block, then
 * NetConfig's interceptor, so the interceptor observes the caller's changes. The OkHttp call is
 * executed synchronously, and the converter result is cast to OrderFreightBean.
 */
package com.rentenor.snail.android.popularity.ui

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.rentenor.snail.android.popularity.bean.OrderFreightBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postOrderFreight(path: String,
                                                      tag: Any? = null,
                                                      block: ((BodyRequest)-> Unit)? = null):
        OrderFreightBean {
    coroutineContext.ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        block?.invoke(this)
    }
    // Skipped entirely when no request interceptor is configured.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<OrderFreightBean>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter()
            .onConvert<OrderFreightBean>(typeOf<OrderFreightBean>().javaType, response) as OrderFreightBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // The original error is kept as the cause, and the response is attached so it can be
        // inspected.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
