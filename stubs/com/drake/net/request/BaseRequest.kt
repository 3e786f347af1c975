// Stand-in for com.drake.net.request.BaseRequest of the Net library (liangjingkanji), written from this app's
// callers; not the library's code. Member names must not shadow the app's own properties read inside
// Post { } blocks (name, status, page, phone, pwd, ...): private state is prefixed with "net".
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

open class BaseRequest {
    /** HTTP method used by buildRequest. */
    var method: Method = Method.POST

    /** Builder of the OkHttp request: headers, tags (setKType) collect here until buildRequest. */
    var okHttpRequest: Request.Builder = Request.Builder()

    /** Client that sends this request; NetConfig's by default. */
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    private var netPath: String? = null
    private var netGroup: Any? = null

    /** A relative path is prefixed with NetConfig.host when the request is built; a full URL is kept. */
    fun setPath(path: String?) {
        netPath = path
    }

    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    /** Requests of one group belong to the same coroutine (its exception handler). */
    fun setGroup(group: Any?) {
        netGroup = group
    }

    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    protected open fun netRequestBody(): RequestBody? = null

    /** The OkHttp request, carrying NetConfig's converter so that Request.converter() finds it. */
    fun buildRequest(): Request {
        val path = netPath.orEmpty()
        val url = if (path.startsWith("http://") || path.startsWith("https://")) path else NetConfig.host + path
        return okHttpRequest
            .url(url)
            .method(method.name, netRequestBody())
            .tag(NetConverter::class.java, NetConfig.converter)
            .build()
    }
}
