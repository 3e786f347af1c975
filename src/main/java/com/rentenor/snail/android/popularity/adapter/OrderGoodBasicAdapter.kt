/*
 * Lists order goods as cards through a BaseQuickAdapter, showing the image, product name, price,
 * quantity, and exposure and contribution figures. The price text depends on the constructor's
 * goodType and goodCode, which are the same for every row.
 */
package com.rentenor.snail.android.popularity.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.AdapterOrderGoodBasicBinding
import com.rentenor.snail.android.popularity.bean.OrderGoodBasicBean

class OrderGoodBasicAdapter(list: ArrayList<OrderGoodBasicBean>, var goodType: String, var goodCode: String?) : BaseQuickAdapter<OrderGoodBasicBean, OrderGoodBasicAdapter.MyViewHolder>(list) {
    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: OrderGoodBasicBean?) {
        Glide.with(context)
                .load(item!!.mainPic)
                .into(holder.binding.ivHead)

        holder.binding.tvGoodTitle.text = item.productName

        // goodType "group" takes priority and shows activityPrice. Otherwise, goodCode
        // "yun_ka_exchange" shows ykaPrice with a 云KA suffix, and any other goodCode, including
        // null, shows price; for example, goodType "normal" with goodCode null gives "¥ " followed
        // by price.
        if (goodType == "group") {
            holder.binding.tvPrice.text = "¥ ${item.activityPrice}"
        } else {

            if (!TextUtils.isEmpty(goodCode) && goodCode == "yun_ka_exchange") {
                holder.binding.tvPrice.text = "${item.ykaPrice}云KA"
            } else {
                holder.binding.tvPrice.text = "¥ ${item.price}"
            }

        }
        holder.binding.tvNum.text = "共${item.num}件"
        holder.binding.tvExposure.text = "曝光　${item.exposure}　　贡献值　${item.contribution}"
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent)
    }

    /**
     * The binding is inflated from the parent's context without attaching it, since RecyclerView
     * adds the view itself.
     */
    class MyViewHolder(parent: ViewGroup, val binding: AdapterOrderGoodBasicBinding = AdapterOrderGoodBasicBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
