// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (a video renderer; a library no registry
// serves), written from the app's calls; not the library's code. Keeps the players that were started so that
// releaseAllVideos() can stop them all.
package com.shuyu.gsyvideoplayer

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.lang.ref.WeakReference

object GSYVideoManager {
    private val players = ArrayList<WeakReference<StandardGSYVideoPlayer>>()

    /** Called by a player when it starts. */
    @JvmStatic
    fun register(player: StandardGSYVideoPlayer) {
        players.removeAll { it.get() == null || it.get() === player }
        players.add(WeakReference(player))
    }

    @JvmStatic
    fun releaseAllVideos() {
        val started = players.mapNotNull { it.get() }
        players.clear()
        started.forEach { it.release() }
    }
}
