/*
 * Performs a POST through the net library and converts the response into a GoodListBean. It builds
 * a BodyRequest for the path, and the caller's block adds body and headers. The global request
 * interceptor runs next, and then the call executes synchronously on the current thread. Converter
 * failures other than cancellation and NetException are wrapped in ConvertException.
 */
package com.rentenor.snail.android.popularity.ui

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.rentenor.snail.android.popularity.bean.GoodListBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend fun postGoodList(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null,
    ): GoodListBean = coroutineScope{
     // This throws CancellationException if the calling coroutine is already cancelled, before any
     // request is built.
     ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        this.method = Method.POST
        // The group is the coroutine's CoroutineExceptionHandler, or null when the context has
        // none.
        setGroup(coroutineContext[CoroutineExceptionHandler.Key])
        tag(tag)
        // The block runs after path, method, group and tag are set, so it can override them.
        // ClassifyGoodListUI uses it to add the JSON body and the sign header.
        block?.invoke(this)
    }
    // The interceptor runs after the block, so it sees the caller's body and headers.
    NetConfig.requestInterceptor?.interceptor(request)

    // The KType is recorded on the request so the converter knows the target type.
    request.okHttpRequest.setKType(typeOf<GoodListBean>())
    val okHttpRequest = request.buildRequest()
    // execute blocks the current thread, so callers must dispatch off the main thread.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        return@coroutineScope response.request.converter().onConvert(typeOf<GoodListBean>().javaType,
            response
        ) as GoodListBean
    } catch (e: CancellationException) {
        // Cancellation and library exceptions keep their own types instead of being wrapped.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (cause: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", cause)
    }
}
