/*
 * Applies a stored parameter map to a BodyRequest: the map becomes the JSON body, and
 * ParameterJointUtil.valueSort of the same map becomes the sign header.
 */
package com.rentenor.snail.android.playlet

import com.drake.net.request.BodyRequest
import com.rentenor.snail.android.util.ParameterJointUtil

internal class PlayletMiniJumpDataBlock : (BodyRequest) -> Unit
{
    private lateinit var map: HashMap<String, String>

    constructor(map: HashMap<String, String>)
    {
        this.map = map
    }

    override fun invoke(request: BodyRequest)
    {
        request.json(map)
        val sign = ParameterJointUtil.valueSort(map)
        request.addHeader("sign", sign)
    }
}
