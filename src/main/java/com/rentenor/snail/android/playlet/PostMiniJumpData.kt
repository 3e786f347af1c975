/*
 * Issues a POST to the given path and converts the response into the reified type T. It first
 * checks that the scope is active, then sets the path, POST method, exception-handler group and
 * tag, applies the optional block, and runs the global interceptor. Next it attaches T's type to
 * the request, executes it synchronously, and converts the response. Any converter error that is
 * not a cancellation or a NetException is rethrown as a ConvertException.
 */
package com.rentenor.snail.android.playlet

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.Call
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 小程序跳转信息
 */

@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun <reified T> CoroutineScope.postMiniJumpData(path: String, tag: Any?, noinline block: (BodyRequest.() -> Unit)?): T {
    // 确保CoroutineScope处于活跃状态
    ensureActive()
    // 创建BodyRequest实例并配置请求参数
    val request = BodyRequest()
        .apply { setPath(path) }
        .apply { this.method = Method.POST }
        .apply { setGroup(coroutineContext[CoroutineExceptionHandler]) }
        .apply { tag(tag) }

    // 执行配置函数，若存在
    if (block != null)
    {
        // Runs the block ahead of the interceptor, so the interceptor receives the request with
        // the block's body and headers already set.
        block.invoke(request)
    }

    // 执行网络请求前的拦截器
    NetConfig.requestInterceptor?.interceptor(request)

    // 定义并设置响应体的类型
    val type = typeOf<T>()
    // Stored on the OkHttp request before buildRequest, so the converter can read T back from
    // response.request.
    request.okHttpRequest.setKType(type)

    // 构建OkHttp请求并执行
    val call: Call = request.okHttpClient.newCall(request.buildRequest())
    // Blocks until the server responds, and failures here are thrown before the try is reached.
    val response = call.execute()

    // 尝试转换并返回解析后的响应体，处理异常
    try
    {
        val convertResult = response.request.converter().onConvert(type.javaType, response) as T
        return convertResult
    }
    catch (e: CancellationException)
    {
        throw e
    }
    catch (e: NetException)
    {
        throw e
    }
    catch (t: Throwable)
    {
        // Anything else, such as a parse error or a value that is not a T, is wrapped together
        // with the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", t)
    }
}
