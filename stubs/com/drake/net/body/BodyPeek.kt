// Stand-in for the body extensions (peekBytes, name, value) of the Net library (liangjingkanji), written from
// this app's callers (net_manage/LogInterceptor.kt); not the library's code. name / value are properties here,
// as the app reads them.
package com.drake.net.body

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import okio.ByteString

/** At most [byteCount] bytes of the request body. */
fun RequestBody.peekBytes(byteCount: Long): ByteString {
    val buffer = Buffer()
    writeTo(buffer)
    return buffer.readByteString(minOf(byteCount, buffer.size))
}

/** At most [byteCount] bytes of the response body, leaving the body unread for its consumer. */
fun ResponseBody.peekBytes(byteCount: Long): ByteString {
    val peeked = source().peek()
    peeked.request(byteCount)
    return peeked.readByteString(minOf(byteCount, peeked.buffer.size))
}

private fun MultipartBody.Part.disposition(key: String): String? {
    val header = headers?.get("Content-Disposition") ?: return null
    return Regex("""(?:^|;)\s*$key="([^"]*)"""").find(header)?.groupValues?.get(1)
}

/** The form field name of the part. */
val MultipartBody.Part.name: String?
    get() = disposition("name")

/** The field's text, or for a file part its file name (the file is not read). */
val MultipartBody.Part.value: String?
    get() = disposition("filename") ?: body.peekBytes(1024 * 1024).utf8()
