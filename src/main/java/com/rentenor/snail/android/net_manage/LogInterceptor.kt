/*
 * Logs each request's URL, body and status code, then the response body, after the call returns
 * and only while debug is set; only text-like media types are printed as text.
 */
package com.rentenor.snail.android.net_manage

import android.util.Log
import com.drake.net.body.name
import com.drake.net.body.peekBytes
import com.drake.net.body.value
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response

class LogInterceptor(var debug: Boolean) : Interceptor {
    val TAG = "接口HttpLog"
    /**
     * Caps how many bytes of a form or text request body are logged: 1048576 bytes is 1 MB.
     */
    var requestByteCount = 1048576L // 请求: 默认输出1MB
    var responseByteCount = 1048576L * 4 // 响应: 默认输出4MB

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!debug) return response
        Log.i(TAG, "${request.url}\n请求body:　${requestString(request)}\n响应code:　${response.code}")
        Log.i(TAG, responseString(response)!!)
        return response
    }

    /** 自定义请求主体的日志 **/
    protected open fun requestString(request: Request): String? {
        val requestBody = request.body ?: return null
        val mediaType = requestBody.contentType()
        // Multipart parts are listed as name=value joined by "&", form bodies are read as UTF-8,
        // and other bodies are read only if their subtype is plain, json, xml or html.
        return when (requestBody) {
            is MultipartBody ->
                requestBody.parts.joinToString("&") { "${it.name}=${it.value}" }
            is FormBody ->
                requestBody.peekBytes(requestByteCount).utf8()
            else -> if (arrayOf(
                    "plain",
                    "json",
                    "xml",
                    "html"
                ).contains(mediaType?.subtype)
            ) requestBody.peekBytes(requestByteCount).utf8() else "$mediaType does not support output logs"
        }
    }

    /** 自定义响应内容 */
    protected open fun responseString(response: Response): String? {
        val responseBody = response.body ?: return null
        val mediaType = responseBody.contentType()
        // For example, application/json has subtype json and is printed, while image/png yields
        // "image/png does not support output logs".
        return if (arrayOf("plain", "json", "xml", "html").contains(mediaType?.subtype))
            responseBody.peekBytes(responseByteCount).utf8() else "$mediaType does not support output logs"
    }
}
