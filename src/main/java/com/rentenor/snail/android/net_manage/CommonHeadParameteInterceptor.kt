/*
 * Stamps each outgoing request with a JSON content type, device type and id, and an Authorization
 * header holding the token stored in MMKV.
 */
package com.rentenor.snail.android.net_manage

import android.text.TextUtils
import com.tencent.mmkv.MMKV
import okhttp3.Interceptor
import okhttp3.Response

class CommonHeadParameteInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val mmkv = MMKV.defaultMMKV()
        // The token is read on every call, so a changed token applies to the next request; a null
        // or empty token is sent as an empty header.
        val tokenNo: String? = mmkv.decodeString("token")

        return chain.proceed(chain.request().newBuilder()
            .apply {
                //header中增加token
                this.header("Content-Type", "application/json")
                  .header("Authorization", if (TextUtils.isEmpty(tokenNo)) "" else tokenNo!!)
                  .header("deviceType", "ANDROID")
                  .header("deviceId", "123456")
            }
            .build())
    }
}
