/*
 * Binds RecordGood items into cards through a BaseQuickAdapter. onCreateViewHolder inflates one
 * binding per holder, and onBindViewHolder fills in the image, title, price, sales count and an
 * optional channel label. The constructor's width is applied as the image height on every bind, so
 * every card's image gets that same height.
 */
package com.rentenor.snail.android.popularity.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.AdapterSelfSupportBinding
import com.rentenor.snail.android.popularity.bean.RecordGood

class HomeMainAdapter(var width: Int, list: ArrayList<RecordGood>) : BaseQuickAdapter<RecordGood, HomeMainAdapter.MyViewHolder>(list) {
    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: RecordGood?) {
        val imageView = holder.binding.iv

        // The height is set on each bind, so a new value of width affects only rows bound after it
        // changes.
        val params = imageView.layoutParams
        params.height = width
        imageView.layoutParams = params
        Glide.with(context)
                .load(item!!.pic)
                .into(imageView)

        holder.binding.tvTitle.text = item.name
        holder.binding.tvPrice.text = "¥${item.price}"
        holder.binding.tvSale.text = "${item.sales}人付款"

        // Both branches set visibility because holders are recycled, and a null or empty
        // channelName must hide a label that an earlier item showed.
        if (TextUtils.isEmpty(item.channelName)) {
            holder.binding.tvLabel.visibility = View.GONE
        } else {
            holder.binding.tvLabel.text = item.channelName
            holder.binding.tvLabel.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent)
    }

    class MyViewHolder(parent: ViewGroup, val binding: AdapterSelfSupportBinding = AdapterSelfSupportBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
