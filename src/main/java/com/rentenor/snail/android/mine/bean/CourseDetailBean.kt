package com.rentenor.snail.android.mine.bean

/**
 * Every field is a non-null String; only notifyTime and visitorNumStr are preformatted display
 * text.
 */
data class CourseDetailBean (
    // 内容
    var content:String,
    //  显示时间
    var notifyTime:String,
    // 图片地址
    var pic: String,
    // 分享链接
    var shareLink:String,
    // 标题
    var title: String,
    // 访问人数
    var visitorNumStr:String
)
