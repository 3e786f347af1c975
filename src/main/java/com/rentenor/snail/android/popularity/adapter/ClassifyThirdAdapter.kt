/*
 * Shows classify children as grid tiles with a name and an icon loaded by Glide, setting each
 * icon's height to the width passed in by the caller.
 */
package com.rentenor.snail.android.popularity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.AdapterClassifyThirdBinding
import com.rentenor.snail.android.popularity.bean.Children

class ClassifyThirdAdapter(list: ArrayList<Children>,var width: Int) :
    BaseQuickAdapter<Children, ClassifyThirdAdapter.MyViewHolder>(list) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: Children?) {

        val ivHead: ImageView = holder.binding.ivHead
        // The height is set to the width value, so a width of 300 gives a 300 px tall icon;
        // reassigning layoutParams makes the view apply the change.
        val layoutParams = ivHead.layoutParams
        layoutParams.height = width;
        ivHead.layoutParams = layoutParams;

        val textView: TextView = holder.binding.tvName;
        textView.text = item!!.name

        // Glide loads the icon into the same ImageView whose height was just set.
        Glide.with(context)
            .load(item.icon)
            .into(holder.binding.ivHead)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent = parent)
    }

    class MyViewHolder(parent: ViewGroup, val binding: AdapterClassifyThirdBinding = AdapterClassifyThirdBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

}
