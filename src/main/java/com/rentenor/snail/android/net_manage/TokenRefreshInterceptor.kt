package com.rentenor.snail.android.net_manage

import android.content.Context
import android.content.Intent
import com.rentenor.snail.android.MainActivity
import com.tencent.mmkv.MMKV
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * token过期拦截器
 */
class TokenRefreshInterceptor(var context: Context) : Interceptor {
    /**
     * Every response body is read fully here. A body that is not a JSON object (a gateway's error
     * page, an empty body) is handed on unchanged, for the converter to judge by the HTTP code.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The lock is class-wide, so concurrent responses are checked one at a time and the token
        // is removed only once per check.
        synchronized(TokenRefreshInterceptor::class.java) {
            //备注:业务异常时,响应体通过响应Code判断表示，切勿通过 response.isSuccessful
            val responseBody = response.body!!
            val bodyString = responseBody.string()
            val data = try { JSONObject(bodyString) } catch (e: JSONException) { JSONObject() }
            val dataCode = data.optInt("code")
            //token过期 = 401
            if (dataCode == 401) {
                MMKV.defaultMMKV().remove("token")
                val intent = Intent(context, MainActivity::class.java)
                //清空任务栈
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            }
            val build = response.newBuilder()
            val mediaType = responseBody.contentType()
            //备注 响应体只能读取一次，这里用已读出的内容重新构建响应体
            val newResponseBody: ResponseBody = bodyString.toResponseBody(mediaType)
            return build.body(newResponseBody).build()
        }
    }
}
