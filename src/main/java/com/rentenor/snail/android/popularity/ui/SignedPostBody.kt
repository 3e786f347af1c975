package com.rentenor.snail.android.popularity.ui

import com.drake.net.request.BodyRequest
import com.rentenor.snail.android.util.ParameterJointUtil

/**
 * Used as the body block of a POST request; the map is read twice, so it must not change between
 * the JSON body and the sign.
 */
internal class SignedPostBody(private val map: HashMap<String, Any?>) :
    Function1<BodyRequest, Unit> {
    // Sends the map as JSON and signs it with a header built from its sorted values
    override fun invoke(post: BodyRequest) {
        post.json(map)
        val sign = ParameterJointUtil.valueSortObject(map)
        post.addHeader("sign", sign)
    }
}
