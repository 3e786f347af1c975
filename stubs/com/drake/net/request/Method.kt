// Stand-in for com.drake.net.request.Method of the Net library (liangjingkanji), written from this app's
// callers; not the library's code. The HTTP method a request is sent with.
package com.drake.net.request

enum class Method {
    POST
}
