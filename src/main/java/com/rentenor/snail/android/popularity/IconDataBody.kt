/*
 * Body setter for icon requests: writes the map as the JSON body, then adds a "sign" header
 * derived from the same map.
 */
package com.rentenor.snail.android.popularity

import com.drake.net.request.BodyRequest
import com.rentenor.snail.android.util.ParameterJointUtil

/**
 * 图标数据 body
 * */
internal class IconDataBody (private val map: HashMap<String, String>) : Function1<BodyRequest, Unit> {
    override fun invoke(postBody: BodyRequest) {
        postBody.json(map)
        val s = ParameterJointUtil.valueSort(map)
        postBody.addHeader("sign",s)
    }
}
