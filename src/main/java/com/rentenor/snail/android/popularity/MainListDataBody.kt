/*
 * Body setter for goods-list requests; the "sign" header is computed from the same map sent as
 * JSON, so edit the map before invoking.
 */
package com.rentenor.snail.android.popularity

import com.drake.net.request.BodyRequest
import com.rentenor.snail.android.util.ParameterJointUtil

/**
 * 商品列表数据 body
 * */
internal class MainListDataBody (private val map: HashMap<String, String>) : Function1<BodyRequest, Unit> {
    override fun invoke(postBody: BodyRequest) {
        postBody.json(map)
        val s = ParameterJointUtil.valueSort(map)
        postBody.addHeader("sign",s)
    }
}
