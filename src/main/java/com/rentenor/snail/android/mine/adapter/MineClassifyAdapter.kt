/*
 * A plain RecyclerView adapter that lists MineUtilClassifyBean entries as icon-and-title cells. It
 * forwards each tap to itemClick as the tapped entry's title string.
 */
package com.rentenor.snail.android.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentenor.snail.android.R
import com.rentenor.snail.android.mine.bean.MineUtilClassifyBean

/**
 * listUtil is a mutable var. Callers who replace or edit it have to notify the adapter themselves,
 * since nothing here calls a notify method.
 */
class MineClassifyAdapter( var listUtil: ArrayList<MineUtilClassifyBean>,var itemClick:(String)->Unit) : RecyclerView.Adapter<MineClassifyAdapter.MyHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
       val view =  LayoutInflater.from(parent.context).inflate(R.layout.adapter_mine_classify,parent,false)
        return  MyHolder(view)
    }

    override fun getItemCount(): Int {
        return listUtil.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.tv.text = listUtil.get(position).titles
        holder.iv.setImageResource(listUtil.get(position).icon)
        // The listener captures the bind-time position, so a tap reports the title at that index.
        // The callback receives only the title, not the whole bean.
        holder.itemView.setOnClickListener {
            itemClick(  listUtil.get(position).titles)
        }
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * The views are looked up once per holder by the ids iv and tv inside
         * adapter_mine_classify.
         */
        var iv: ImageView = itemView.findViewById(R.id.iv)!!
        var tv: TextView = itemView.findViewById(R.id.tv)!!
    }

}
