// Stand-in for the OSET ad SDK's YDNewsData (an SDK that cannot be had), written from NewsAdapter's calls.
package com.kc.openset.ydnews

/**
 * One row of the news feed that NewsAdapter shows. ctype is "news", "picture_gallery", "video" or
 * "advertisement"; dtype picks the picture layout of news and galleries ("bigpic", "singlepic", "threepic",
 * "nopic"); template picks the layout of an ad ("3", "4", "40" display, "21", "25", "31" download).
 */
class YDNewsData {
    var ctype: String = ""
    var dtype: String = ""
    var template: String = ""
    var source: String = ""
    /** "yyyy-MM-dd HH:mm:ss", shown through CommonUtils.formatDate. */
    var date: String = ""
    var title: String = ""
    var image: String = ""
    var image_urls: List<String>? = null

    // Ads only: the advertised app's package, its download state (0 not started, 1 downloading, 2 done) and
    // progress in percent, and the link that opens it when installed.
    var pn: String? = null
    var downType: Int = 0
    var downPro: Int = 0
    var deepLinkUrl: String? = null
}
