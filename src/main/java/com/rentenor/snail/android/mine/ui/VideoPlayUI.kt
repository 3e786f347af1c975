/*
 * Plays a course video on its own screen. onCreate reads the video URL, cover image, title and id
 * from the launching Intent, fills the header, gives the player the cover as a thumbnail, then
 * requests the course detail for that id. The pause, resume and destroy callbacks keep playback in
 * step with the activity.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.VideoPlayUiBinding
import com.rentenor.snail.android.mine.bean.CourseDetailBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager

class VideoPlayUI : BaseViewBindingActivity<VideoPlayUiBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置头部高度
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        // 读取视频参数
        val url = intent.getStringExtra("videoUrl")
        val pic = intent.getStringExtra("pic")
        val title = intent.getStringExtra("title")
        val id = intent.getStringExtra("id")
        binding.apply {
            include.tvTitle.text= title
            include.ivBack.setOnClickListener {
                finish()
            }
            val imageView = ImageView(this@VideoPlayUI)
            //缩放的类型
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            //glide加载图片
            Glide.with(this@VideoPlayUI).load(pic).into(imageView)
            videoPlayer.setThumbImageView(imageView)
            // The player's own back button is hidden because the header's ivBack already finishes
            // the screen.
            videoPlayer.backButton.visibility = View.GONE

            videoPlayer.setEnlargeImageRes(0)
            videoPlayer.setUp(url, true, "")

        }
        // The !! throws if the Intent has no "id" extra, after the player has already been set up.
        getData(id!!)
    }

    private fun getData(id: String) {
        val params: HashMap<String, String> = HashMap()
        params["id"] = id
        // signTime is put in before the sign is computed, so the timestamp is covered by the
        // signature.
        params["signTime"] = System.currentTimeMillis().toString()

        scopeNetLife {

            val data = Post<CourseDetailBean>("/api/core/tutorial/detail") {
                json(params)
                // The sign is built from the same map sent as the JSON body, so both always carry
                // the same keys.
                addHeader("sign", ParameterJointUtil.valueSort(params))
            }.await()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the players held by the shared GSYVideoManager when this screen is destroyed.
        GSYVideoManager.releaseAllVideos()
    }

    override fun getViewBinding(): VideoPlayUiBinding {
        return VideoPlayUiBinding.inflate(layoutInflater)
    }
}
