package com.rentenor.snail.android.popularity.ui

import com.drake.net.request.BodyRequest
import com.rentenor.snail.android.util.ParameterJointUtil

class SignedJsonPostBodyB(
    private val map: HashMap<String, Any>
) : (BodyRequest) -> Unit {
    override fun invoke(params: BodyRequest) {
        // Body and sign header both come from this same map, so they match.
        params.json(map)
        // The sorted parameter string itself is sent as the signature
        val signStr = ParameterJointUtil.valueSortObject(map)
        params.addHeader("sign", signStr)
    }
}
