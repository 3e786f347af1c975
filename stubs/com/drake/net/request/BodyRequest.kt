// Stand-in for com.drake.net.request.BodyRequest of the Net library (liangjingkanji), written from this app's
// callers; not the library's code. The receiver of every Post { } block. Member names must not shadow the
// app's own properties read inside those blocks (see BaseRequest).
package com.drake.net.request

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

open class BodyRequest : BaseRequest() {
    private var netBody: RequestBody? = null

    /** The map as a JSON object (org.json, so a JSONArray value stays an array). */
    fun json(body: Map<String, Any?>?) {
        netBody = JSONObject(body ?: emptyMap<String, Any?>()).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    fun json(vararg body: Pair<String, Any?>) {
        json(body.toMap())
    }

    // A POST without json() still needs a body.
    override fun netRequestBody(): RequestBody = netBody ?: ByteArray(0).toRequestBody(null)
}
