package com.rentenor.snail.android.util

/**
 * 名称：富文本 html 包装
 */
object HtmlUtil {

    /**
     * Wraps an html fragment in a page that fits the screen width: a device-width viewport, and
     * images no wider than the page.
     */
    @JvmStatic
    fun getHtmlData(body: String?): String {
        // user-scalable=no stops pinch zoom; word-wrap lets long words break instead of widening
        // the page.
        val head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                "<style>img{max-width:100%;width:auto;height:auto;}body{margin:0;word-wrap:break-word;}</style>" +
                "</head>"
        // A null body gives an empty page.
        return "<html>$head<body>${body ?: ""}</body></html>"
    }
}
