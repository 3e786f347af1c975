/*
 * Binds CloudCangExchangeListBean items into exchange cards showing name, icon, price, holding
 * ratio and four two-line stats. It also sets a commit button whose text depends on ad progress.
 * Each holder gets its own AdapterExchangeCloudItemBinding from onCreateViewHolder. The item
 * passed to onBindViewHolder must be non-null because it is force-unwrapped.
 */
package com.rentenor.snail.android.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.AdapterExchangeCloudItemBinding
import com.rentenor.snail.android.mine.bean.CloudCangExchangeListBean

class ExchangeCloudAdapter(list: ArrayList<CloudCangExchangeListBean>) :
    BaseQuickAdapter<CloudCangExchangeListBean, ExchangeCloudAdapter.MyViewHolder>(list) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: CloudCangExchangeListBean?) {

        holder.binding.tvTitle.text = item!!.name
        Glide.with(context).load(item.icon).into(holder.binding.ivLevel)
        holder.binding.tvPrice.text = ""+"兑换云KA："+item.exchangeYka

        holder.binding.tvChiyouNum.text = "可持有数量："+item.userHoldNum+"/"+item.holdLimit
        holder.binding.tvTotalNum.text = "总产出\n"+item.releaseYka+""
        holder.binding.tvYunlizhi.text = "云力值\n"+item.flowVal
        holder.binding.tvTime.text = "周期\n"+item.releaseDay+""
        holder.binding.tvIncome.text = "收益率\n"+item.profitRate
        // The button text switches once openUserAdNum reaches openRequireAdNum. With 3 required, a
        // count of 3 or more shows the exchange label, while 1 shows the progress form "(1/3)".
        // Only the text changes here; no click listener is set.
        val openRequireAdNum = item.openRequireAdNum
        val openUserAdNum = item.openUserAdNum
        // 判断满足情况
        if (openUserAdNum >= openRequireAdNum) {
            holder.binding.tvCommit.setText("立即兑换")
        } else {
            holder.binding.tvCommit.setText("开启(" + openUserAdNum + "/" + openRequireAdNum + ")")
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        return MyViewHolder(parent)
    }

    class MyViewHolder(parent: ViewGroup, val binding: AdapterExchangeCloudItemBinding =
        AdapterExchangeCloudItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)
}
