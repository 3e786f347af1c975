/*
 * Renders records of conversions between two balances, with each row showing the amount converted,
 * the fee, both balances and the direction. The amount received is not stored in the record. It is
 * computed on each bind as convertNum minus fee.
 */
package com.rentenor.snail.android.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.AdapterYkaTransferItemBinding
import com.rentenor.snail.android.mine.bean.RecordYKaTransfer
import java.math.BigDecimal

class YKaTransferRecordAdapter(list: ArrayList<RecordYKaTransfer>) :
    BaseQuickAdapter<RecordYKaTransfer, YKaTransferRecordAdapter.MyViewHolder>(list) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: RecordYKaTransfer?) {
        holder.binding.tvOne.text = "转换 " + item!!.convertNum + "云KA"
        holder.binding.tvTime.text = item.createTime
        holder.binding.tvxiaohui.text = "销毁 " + item.fee + "云KA"
        holder.binding.tvbalance.text = item.ykaBalance
        holder.binding.tvNumAva.text = item.availableYkaBalance
        // Only convertType 10 selects the first direction label; every other value falls into the
        // else branch.
        if (item.convertType == 10) {
            holder.binding.tvTransferStatus.text = "云KA 转 可用云KA"
        } else {
            holder.binding.tvTransferStatus.text = "可用云KA 转 云KA"
        }

        // The subtraction uses BigDecimal, so for decimal strings such as 100.50 and 0.5 the row
        // shows 100.00, which keeps the larger scale. A non-numeric string would make the
        // constructor throw.
        holder.binding.tvkehuode.text = "获得 " + BigDecimal(item.convertNum).subtract(
            BigDecimal(item.fee)
        ) + "可用云KA"
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(parent)

    class MyViewHolder(parent: ViewGroup, val binding: AdapterYkaTransferItemBinding = AdapterYkaTransferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {
    }

}
