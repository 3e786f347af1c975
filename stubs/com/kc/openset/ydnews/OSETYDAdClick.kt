// Stand-in for the OSET ad SDK's OSETYDAdClick (an SDK that cannot be had), written from NewsAdapter's calls.
package com.kc.openset.ydnews

/**
 * Ad actions of a news-feed row that NewsAdapter hands on: a tap on the row that opened no deep link, and a tap on
 * the download button of a download-type ad.
 */
interface OSETYDAdClick {
    fun downApk(data: YDNewsData, position: Int)

    fun click(data: YDNewsData, position: Int)
}
