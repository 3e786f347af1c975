// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (a video renderer; a library no registry
// serves), written from the app's calls; not the library's code. The stand-in player renders no video, so no player
// ever holds a stream and releaseAllVideos() has nothing to stop.
package com.shuyu.gsyvideoplayer

object GSYVideoManager {
    /**
     * Empty in this stub; GSYVideoPlayer's releaseAllVideos releases the shared player.
     */
    @JvmStatic
    fun releaseAllVideos() {
    }
}
