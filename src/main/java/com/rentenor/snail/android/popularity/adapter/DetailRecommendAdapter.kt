/*
 * Shows recommended records as cards with a picture, a name, a price and an exposure count. Each
 * picture's height is set to the width handed in by the caller, so every card's image has the same
 * height.
 */
package com.rentenor.snail.android.popularity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.DetailRecommendAdapterBinding
import com.rentenor.snail.android.popularity.bean.RecordRecommend

class DetailRecommendAdapter(list: ArrayList<RecordRecommend>, var width: Int) :
    BaseQuickAdapter<RecordRecommend, DetailRecommendAdapter.MyViewHolder>(list) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: RecordRecommend?) {
        val ivHead: ImageView = holder.binding.ivHead
        val layoutParams = ivHead.layoutParams
        layoutParams.height = width;//根据宽度设置图片的高度值
        ivHead.layoutParams = layoutParams
        // item!! throws if a null item is bound, so the list must hold no nulls.
        Glide.with(context).load(item!!.pic).into(holder.binding.ivHead)

        holder.binding.tvTitle.text = item.name
        // The price is prefixed with a yuan sign by string joining; for example, a price of 19.9
        // shows as ¥19.9.
        holder.binding.tvPrice.text = "¥"+item.price
        // The exposure number is followed by a fixed label.
        holder.binding.tvExposure.text = "${item.exposure.toString()}曝光值"
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent = parent)
    }

    class MyViewHolder(parent: ViewGroup, val binding: DetailRecommendAdapterBinding = DetailRecommendAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

}
