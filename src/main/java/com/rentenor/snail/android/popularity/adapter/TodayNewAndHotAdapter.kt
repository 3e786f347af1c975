/*
 * Binds each HIGHRATE item to a row holding only a picture that Glide loads from its pic. Each
 * bind sets that picture's height to the width passed to the constructor, so every picture shares
 * that height.
 */
package com.rentenor.snail.android.popularity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.AdapterTodayNewHotBinding
import com.rentenor.snail.android.popularity.bean.HIGHRATE
import androidx.recyclerview.widget.RecyclerView

class TodayNewAndHotAdapter(list: ArrayList<HIGHRATE>, var width: Int) :
    BaseQuickAdapter<HIGHRATE, TodayNewAndHotAdapter.MyViewHolder>(list) {

    class MyViewHolder(
        parent: ViewGroup,
        val binding: AdapterTodayNewHotBinding = AdapterTodayNewHotBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: HIGHRATE?) {
        // The params are changed and assigned back, which makes the view lay out again, so a width
        // of 300 gives a 300-pixel height.
        val iv = holder.binding.ivHead
        val lp = iv.layoutParams
        lp.height = width
        iv.layoutParams = lp

        Glide.with(context).load(item!!.pic).apply {
            into(iv)
        }
    }
}
