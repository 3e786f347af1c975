// Stand-in for com.drake.net.interceptor.RequestInterceptor of the Net library (liangjingkanji), written from
// this app's callers; not the library's code.
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

interface RequestInterceptor {
    /** Sees (and may change) every request built by the app's request helpers before it is sent. */
    fun interceptor(request: BaseRequest)
}
