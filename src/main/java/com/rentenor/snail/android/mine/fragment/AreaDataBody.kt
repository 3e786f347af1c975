/*
 * Body block for the area request: it writes signTime and parentCode "0" as JSON and sets the sign
 * header from ParameterJointUtil.valueSort of the caller's map, so that map must hold those same
 * two pairs.
 */
package com.rentenor.snail.android.mine.fragment

import com.drake.net.request.BodyRequest
import com.rentenor.snail.android.util.ParameterJointUtil

internal class AreaDataBody(private val timeString: String, private val map: HashMap<String, String>) : (BodyRequest) -> Unit {

    override fun invoke(post: BodyRequest) {
        post.json("signTime" to timeString, "parentCode" to "0")
        val valueSort = ParameterJointUtil.valueSort(map)
        post.addHeader("sign", valueSort)

    }

}
