/*
 * One banner entry from the server, with its image, title and sort value, plus the tv_id, tv_name
 * and tv_image it points to.
 */
package com.rentenor.snail.android.playlet.bean

data class PlayetBannerBean(
    val _add_time: Long,
    val _add_time_str: String,
    val _id: String,
    val appid: List<Any>,
    val appname: List<Any>,
    val image: String,
    val sort: String,
    val title: String,
    val tv_id: String,
    val tv_image: String,
    val tv_name: String
)
