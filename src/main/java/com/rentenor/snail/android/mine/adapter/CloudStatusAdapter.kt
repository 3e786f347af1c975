/*
 * Renders CloudStatusBean items as cards in a RecyclerView through BaseQuickAdapter.
 * onCreateViewHolder gives each holder its own AdapterStatusItemBinding. onBindViewHolder first
 * picks one of two visual styles per item and then fills the text fields both styles share. Both
 * branches set the same background, the same colored views and the time prefix, so a recycled
 * holder never keeps the previous item's style.
 */
package com.rentenor.snail.android.mine.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.AdapterStatusItemBinding
import com.rentenor.snail.android.mine.bean.CloudStatusBean

class CloudStatusAdapter(list: ArrayList<CloudStatusBean>) :
    BaseQuickAdapter<CloudStatusBean, CloudStatusAdapter.MyViewHolder>(list) {


    /**
     * The item must be non-null, since it is force-unwrapped. Styling runs before the shared text,
     * so only the branch-specific values differ between cards.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: CloudStatusBean?) {
        // The first style applies only when basicCwId is nonzero and isSysGive is not 1. For
        // example, basicCwId 5 with isSysGive 0 takes it, while basicCwId 0 or isSysGive 1 falls
        // to the else branch.
        if (item!!.basicCwId != 0 && item.isSysGive != 1){
            holder.binding.ivParent.setImageResource(R.mipmap.yuncang_item_bg)
            holder.binding.tvTimeExchange.text = "兑换时间："+item.exchangeTime
            holder.binding.tvTimeExchange.setTextColor(context.resources.getColor(R.color.otherbao))
            holder.binding.tvDayNum.setTextColor(context.resources.getColor(R.color.otherbao))
            holder.binding.tvChiyouNum.setTextColor(context.resources.getColor(R.color.otherbao))
            holder.binding.tvSurplusDay.setTextColor(context.resources.getColor(R.color.otherbao))
            holder.binding.tvAlreadyReleaseNum.setTextColor(context.resources.getColor(R.color.otherbao))
            holder.binding.tvTime.setTextColor(context.resources.getColor(R.color.otherbao))
            holder.binding.tvIncome.setTextColor(context.resources.getColor(R.color.otherbao))
            holder.binding.tvBianHao.setTextColor(Color.parseColor("#F7AC59"))
            holder.binding.tvTitle.setTextColor(Color.parseColor( "#F7AC59"))
        }else{
            // The else branch uses the cloud_tiyang_bg background, the other time prefix and the
            // tiyanbao color. It touches every view the first branch styles, so nothing carries
            // over from an earlier bind.
            holder.binding.ivParent.setImageResource(R.mipmap.cloud_tiyang_bg)
            holder.binding.tvTimeExchange.text = "领取时间："+item.exchangeTime
            holder.binding.tvTimeExchange.setTextColor(context.resources.getColor(R.color.tiyanbao))
            holder.binding.tvDayNum.setTextColor(context.resources.getColor(R.color.tiyanbao))
            holder.binding.tvChiyouNum.setTextColor(context.resources.getColor(R.color.tiyanbao))
            holder.binding.tvSurplusDay.setTextColor(context.resources.getColor(R.color.tiyanbao))
            holder.binding.tvAlreadyReleaseNum.setTextColor(context.resources.getColor(R.color.tiyanbao))
            holder.binding.tvTime.setTextColor(context.resources.getColor(R.color.tiyanbao))
            holder.binding.tvIncome.setTextColor(context.resources.getColor(R.color.tiyanbao))
            holder.binding.tvBianHao.setTextColor(Color.parseColor( "#FF6A5E"))
            holder.binding.tvTitle.setTextColor(Color.parseColor( "#FF6A5E"))
        }
        holder.binding.tvTitle.text = item.name
        // Glide loads icon asynchronously into ivLevel, scoped to the adapter's context.
        Glide.with(context).load(item.icon).into(holder.binding.ivLevel)

        holder.binding.tvBianHao.text = "云仓编号："+item.cwCode
        holder.binding.tvDayNum.text = "每日产出："+item.dayReleaseNum
        // Shows the held count over the limit after the label. For example, userHoldNum 2 and
        // holdLimit 5 display as "2/5".
        holder.binding.tvChiyouNum.text = "可持有数量："+item.userHoldNum+"/"+item.holdLimit

        // The four stat fields put the label on the first line and the value on the second, split
        // by the newline.
        holder.binding.tvSurplusDay.text = "剩余天数\n"+item.surplusDay+""
        holder.binding.tvAlreadyReleaseNum.text = "已完成天数\n"+item.alreadyReleaseDay+""
        holder.binding.tvTime.text = "周期\n"+item.releaseDay+""
        holder.binding.tvIncome.text = "已产出\n"+item.alreadyReleaseNum+""
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        return MyViewHolder(parent)
    }

    /**
     * The binding defaults to a new inflation against parent without attaching it, and its root
     * becomes the holder's itemView.
     */
    class MyViewHolder(parent: ViewGroup, val binding: AdapterStatusItemBinding =
        AdapterStatusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)
}
