/*
 * Fills a notification request: the map becomes the JSON body and ParameterJointUtil.valueSort of
 * that map becomes the "sign" header.
 */
package com.rentenor.snail.android.popularity

import com.drake.net.request.BodyRequest
import com.rentenor.snail.android.util.ParameterJointUtil

/**
 * 通知数据 body
 * */
internal class NotifactionDataBody (private val map: HashMap<String, String>) : Function1<BodyRequest, Unit> {
    override fun invoke(postBody: BodyRequest) {
        postBody.json(map)
        val s = ParameterJointUtil.valueSort(map)
        postBody.addHeader("sign",s)
    }
}
