/*
 * Turns HTTP responses into typed results. A 2xx body is a JSON envelope whose errorCode field
 * must equal serverSuccessCode, and its responseData field is parsed by Gson into the requested
 * type.
 */
package com.rentenor.snail.android.net_manage

import com.drake.net.convert.NetConverter
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.google.gson.GsonBuilder
import okhttp3.Response
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * 自定义数据解析,统一处理接口返回的数据
 */
class MyGsonConverter(var errorCode: String, var errorMsg: String, var responseData: String, var serverSuccessCode: Int) : NetConverter {

    companion object {
        private val gson = GsonBuilder().serializeNulls().create()
    }

    override fun <R> onConvert(succeed: Type, response: Response): R? {
        val code = response.code
        if (code in 200..299) {
            val body = response.body?.string()
            body?.run {
                val data = JSONObject(this)
                // Example: with errorCode "code", errorMsg "msg", serverSuccessCode 0 and body
                // {"code":3,"msg":"bad"}, this throws a ResponseException carrying "bad" and code
                // 3.
                val dataCode = data.getInt(errorCode)
                if (dataCode != serverSuccessCode) {
                    val errorMessage = data.getString(errorMsg)
                    // 这里: 业务错误时,把服务端返回的错误信息抛出去
                    throw ResponseException(response, errorMessage, null, dataCode)
                }
                // getString renders the data value as JSON text, which Gson then parses into the
                // succeed type.
                val responseData = data.getString(responseData)
                return gson.fromJson(responseData, succeed)
            }
        } else {
            // 4xx and 5xx responses throw with the status code as the message, while 1xx and 3xx
            // responses return null, as does a 2xx response with no body.
            if (code in 400..499) {
                // 这里: 客户端请求参数异常之类的问题
                throw RequestParamsException(response, code.toString())
            } else if (code >= 500) {
                // 这里: 服务器内部异常
                throw ServerResponseException(response, code.toString())
            }
        }
        return null
    }

}
