/*
 * Fills a banner request: serializes the map as the JSON body and adds a "sign" header computed
 * from the same map.
 */
package com.rentenor.snail.android.popularity

import com.drake.net.request.BodyRequest
import com.rentenor.snail.android.util.ParameterJointUtil

/**
 * 轮播图数据 body
 * */
internal class BannerDataBody (private val map: HashMap<String, String>) : Function1<BodyRequest, Unit> {
    override fun invoke(postBody: BodyRequest) {
        postBody.json(map)
        val s = ParameterJointUtil.valueSort(map)
        postBody.addHeader("sign",s)
    }
}
