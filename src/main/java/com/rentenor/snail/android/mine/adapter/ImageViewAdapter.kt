/*
 * Shows one image per SkuInfo entry by loading each pic with Glide into the ivHead view of a
 * freshly inflated ImageItemViewBinding. No text or click handling is bound.
 */
package com.rentenor.snail.android.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.ImageItemViewBinding
import com.rentenor.snail.android.mine.bean.SkuInfo

class ImageViewAdapter(list: ArrayList<SkuInfo>) :
    BaseQuickAdapter<SkuInfo, ImageViewAdapter.MyViewHolder>(list) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: SkuInfo?) {
        // The item must be non-null. Loading into ivHead replaces whatever a recycled holder
        // showed with this entry's pic.
        Glide.with(context).load(item!!.pic).into(holder.binding.ivHead)

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        return MyViewHolder(parent)
    }

    class MyViewHolder(parent: ViewGroup, val binding: ImageItemViewBinding =
        ImageItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)
}
