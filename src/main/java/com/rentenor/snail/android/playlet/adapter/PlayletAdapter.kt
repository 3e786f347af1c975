/*
 * Binds each RowPlaylet into one inflated AdapterPlayletBinding row. Glide loads the cover into
 * the head image and the name goes into the title. The subtitle text depends on is_end. The base
 * adapter builds holders through onCreateViewHolder and hands each item to onBindViewHolder.
 */
package com.rentenor.snail.android.playlet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.AdapterPlayletBinding
import com.rentenor.snail.android.playlet.bean.RowPlaylet

/**
 * 短剧列表：封面、剧名，完结的写总集数，连载中的写更新到第几集
 */
class PlayletAdapter(list: ArrayList<RowPlaylet>) :
    BaseQuickAdapter<RowPlaylet, PlayletAdapter.MyViewHolder>(list) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: RowPlaylet?) {
        // item must be non-null here (!!); Glide is tied to the adapter's context.
        Glide.with(context).load(item!!.tv_image).into(holder.binding.ivHead)
        holder.binding.tvTitle.text = item.tv_name
        // e.g. is_end true with all_series 40 shows "全40集"; false with update_witch 12 shows
        // "更新至12集".
        if (item.is_end) {
            holder.binding.tvContent.text = "全${item.all_series}集"
        } else {
            holder.binding.tvContent.text = "更新至${item.update_witch}集"
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent)
    }

    class MyViewHolder(parent: ViewGroup, val binding: AdapterPlayletBinding = AdapterPlayletBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    ) : RecyclerView.ViewHolder(binding.root)
}
