/*
 * Shows goods as cards with a picture, name, price, sales count and an optional channel label. The
 * width given to the constructor becomes the picture's height on every bind. The price text is
 * chosen from the item's partitionCode.
 */
package com.rentenor.snail.android.popularity.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.AdapterSelfSupportBinding
import com.rentenor.snail.android.popularity.bean.RecordGood
import androidx.recyclerview.widget.RecyclerView

class SelfSupportAdapter(list: ArrayList<RecordGood>, var width: Int) :
    BaseQuickAdapter<RecordGood, SelfSupportAdapter.MyViewHolder>(list) {

    class MyViewHolder(
        parent: ViewGroup,
        val binding: AdapterSelfSupportBinding = AdapterSelfSupportBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: RecordGood?) {
        // Setting the changed params back through iv.layoutParams makes the view lay out again, so
        // a width of 360 gives a picture 360 pixels tall.
        val iv =holder.binding.iv
        val lp = iv.layoutParams
        lp.height = width
        iv.layoutParams = lp

        Glide.with(context).load(item!!.pic).apply {
            into(iv)
        }

        holder.binding.tvTitle.text = item.name

        val price = item.price
        val patitionCode = item.partitionCode
        // Goods from the exchange partition are priced in yun KA instead of yuan
        if (TextUtils.isEmpty(patitionCode)){
            holder.binding.tvPrice.text = "¥$price"
        }else{
            if (patitionCode == "yun_ka_exchange"){
                    holder.binding.tvPrice.text =  "${item.ykaPrice}云KA"
                }else{
                holder.binding.tvPrice.text =  "¥$price"
            }
        }


        // The sales count goes before the fixed suffix, so 25 sales shows as "25人付款".
        holder.binding.tvSale.text = "${item.sales}人付款"
        val channelName = holder.binding.tvLabel
        // Visibility is set in both branches because holders are reused, and a label hidden for
        // one item must show again for the next.
        if (TextUtils.isEmpty(item.channelName)){
            channelName.visibility = View.GONE
        }else{
            channelName.text = item.channelName
            channelName.visibility = View.VISIBLE

        }
    }
}
