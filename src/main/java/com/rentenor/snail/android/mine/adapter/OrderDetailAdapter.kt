/*
 * Lists the SKUs of one order, each row showing the image, name, count and a line total. All
 * values come straight from the Sku passed to each bind.
 */
package com.rentenor.snail.android.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.AdapterOrderDetailBinding
import com.rentenor.snail.android.mine.bean.Sku
import java.math.BigDecimal

class OrderDetailAdapter(list: ArrayList<Sku>): BaseQuickAdapter<Sku, OrderDetailAdapter.MyViewHolder>(list) {
    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: Sku?) {
        val tvNum = holder.binding.tvNum
        // The item!! assertion throws if a null item is ever bound.
        tvNum.text = "共${item!!.productNum}件"
        Glide.with(context).load(item.pic).into(holder.binding.iv)
        holder.binding.tvTitle.text = item.name
        // The line total is price × productNum with no trimming, so it keeps the price's scale.
        // For example, a price of 5.50 with a count of 2 shows 11.00.
        holder.binding.tvPrice.text = "¥ ${BigDecimal(item.price).multiply(BigDecimal.valueOf(item.productNum.toLong()))}"
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder  {
        return MyViewHolder(parent)
    }

    class MyViewHolder(parent: ViewGroup, val binding: AdapterOrderDetailBinding = AdapterOrderDetailBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    ) : RecyclerView.ViewHolder(binding.root)
}
