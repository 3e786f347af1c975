/*
 * Shows home icon entries as cells with a title and a Glide-loaded icon. Each cell's outer layout
 * is forced to the width given by the caller, so all cells come out equally wide.
 */
package com.rentenor.snail.android.popularity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.AdapterHomeJinggangquBinding
import com.rentenor.snail.android.popularity.bean.HomeIconBean

class HomeJingGangQuAdapter(list: ArrayList<HomeIconBean>,var width: Int) :
    BaseQuickAdapter<HomeIconBean, HomeJingGangQuAdapter.MyViewHolder>(list) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: HomeIconBean?) {
        //这里赋值

        val llParent:LinearLayout = holder.binding.llParent
        // The width goes into the container's existing layout params, which are then reassigned so
        // the view lays out again; for example, a width of 200 makes every cell 200 px wide
        // whatever its content.
        val params: ViewGroup.LayoutParams = llParent.layoutParams
        params.width = width
        llParent.layoutParams = params

        val textView: TextView = holder.binding.tvTitle;
        textView.text = item!!.name

        // Glide loads the icon into ivIcon asynchronously after the text is set.
        Glide.with(context)
            .load(item.icon)
            .into(holder.binding.ivIcon)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent = parent)
    }

    class MyViewHolder(parent: ViewGroup, val binding: AdapterHomeJinggangquBinding = AdapterHomeJinggangquBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

}
