/*
 * Plays one video in the layout's player, taking its url from the "video" argument and a cover
 * from "pic", which Glide loads into an ImageView set as the player's thumbnail. The player
 * reference is stored in onViewCreated, and the player is paused and resumed along with the
 * fragment. On destroy, every video held by GSYVideoManager is released.
 */
package com.rentenor.snail.android.popularity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.rentenor.snail.android.base_ui_manage.BaseBindingFragment
import com.rentenor.snail.android.databinding.FragmentVideoBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 短视频
 *
 */
class VideoFragment : BaseBindingFragment<FragmentVideoBinding>() {

    /**
     * This is set in onViewCreated; onPause and onResume dereference it with !!, so they rely on
     * the view having been created first.
     */
    var standardVideo: StandardGSYVideoPlayer?=null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVideoBinding {
        return FragmentVideoBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val video = arguments?.getString("video")
        var pic:String?=null
        arguments?.let {
            pic = it.getString("pic")
        }

        standardVideo=binding.standardVideo

        // 增加封面
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        context?.let {
            Glide.with(it).load(pic).into(imageView)
        }
        standardVideo!!.thumbImageView=imageView
        standardVideo!!.backButton.visibility=View.GONE
        standardVideo!!.enlargeImageRes=0
        //设置播放url
        standardVideo!!.setUp(video, true, "")
    }

    override fun onPause() {
        super.onPause()
        standardVideo!!.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        standardVideo!!.onVideoResume(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases every video held by the shared manager, not only this fragment's player.
        GSYVideoManager.releaseAllVideos()

    }
}
