package com.rentenor.snail.android.GlideManage

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 名称：Glide 图片加载
 */
object GlideUtil {

    /**
     * 圆形头像；without a context (a detached fragment) the image view's own context is used.
     */
    @JvmStatic
    fun setCircleImageView(url: String?, imageView: ImageView, context: Context?) {
        // The circle crop is applied to the decoded image, so any source aspect ends up as a
        // circle inside the view.
        Glide.with(context ?: imageView.context)
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }
}
