/*
 * Sends a blocking POST for icon data and converts the reply into a list of HomeIconBean. The
 * caller's setting block runs before the global interceptor, so both can change the request before
 * it is executed.
 */
package com.rentenor.snail.android.popularity

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.rentenor.snail.android.popularity.bean.HomeIconBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postIconData(path: String, tag: Any? = null, setting: (BodyRequest.() -> Unit)? = null): ArrayList<HomeIconBean> {
    coroutineContext.ensureActive()
    return BodyRequest().let {
        it.setPath(path)
        it.method = Method.POST
        it.setGroup(coroutineContext[CoroutineExceptionHandler.Key])
        it.tag(tag)
        setting?.invoke(it)
        // Runs after setting, so it sees the caller's body and headers.
        NetConfig.requestInterceptor?.interceptor(it)
        // typeOf keeps the element type, so the converter gets a parameterized ArrayList type.
        it.okHttpRequest.setKType(typeOf<ArrayList<HomeIconBean>>())
        val response = it.okHttpClient.newCall(it.buildRequest()).execute()
        try {
            // The cast checks only ArrayList because element types are erased; a null result is
            // wrapped in ConvertException.
            response.request.converter().onConvert<ArrayList<HomeIconBean>>(typeOf<ArrayList<HomeIconBean>>().javaType, response) as ArrayList<HomeIconBean>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
