/*
 * Body block for the payment request: one map is both sent as the JSON body and passed to
 * ParameterJointUtil.valueSort to produce the sign header.
 */
package com.rentenor.snail.android.mine.fragment

import com.drake.net.request.BodyRequest
import com.rentenor.snail.android.util.ParameterJointUtil

internal class OrderPayDataBody(private val map: HashMap<String, String>) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {

        post.json(map)
        val valueSort = ParameterJointUtil.valueSort(map)
        post.addHeader("sign", valueSort)

    }

}
