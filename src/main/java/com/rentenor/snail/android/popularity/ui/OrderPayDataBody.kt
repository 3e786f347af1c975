/*
 * A request block that sends the map as the JSON body and adds a "sign" header derived from the
 * same map via ParameterJointUtil.valueSort.
 */
package com.rentenor.snail.android.popularity.ui

import com.drake.net.request.BodyRequest
import com.rentenor.snail.android.util.ParameterJointUtil

class OrderPayDataBody(private val map: java.util.HashMap<String, String>) :
    Function1<BodyRequest, Unit> {
    override fun invoke(request: BodyRequest) {
        request.json(map)
        val sign = ParameterJointUtil.valueSort(map)
        request.addHeader("sign", sign)
    }
}
