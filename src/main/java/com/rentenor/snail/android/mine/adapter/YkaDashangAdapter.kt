/*
 * Lists balance-change records showing title, time, the resulting balance and a signed amount.
 * Each bind formats two strings. The balance gets the unit suffix only when it is non-empty, and
 * the amount gets a leading plus unless its text already starts with a minus.
 */
package com.rentenor.snail.android.mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.AdapterDashangItemBinding
import com.rentenor.snail.android.mine.bean.RecordDaShang

class YkaDashangAdapter(list: ArrayList<RecordDaShang>) :
    BaseQuickAdapter<RecordDaShang, YkaDashangAdapter.MyViewHolder>(list) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: RecordDaShang?) {
        holder.binding.tvTitle.text = item!!.title
        holder.binding.tvTime.text = item.createTime
        var balance = item.balance
        // TextUtils.isEmpty counts both null and "" as empty, so a missing balance shows blank
        // instead of a bare unit suffix.
        balance = if (!TextUtils.isEmpty(balance)) {
            "${balance}云KA"
        } else {
            ""
        }
        holder.binding.tvbalance.text = balance
        var num = item.num
        // The sign is chosen from the first character only, so -3 stays -3, while 5 and also 0 are
        // shown with a leading plus.
        if (num.startsWith("-")) {
            holder.binding.tvNum.text = num + "云KA"
        } else {
            holder.binding.tvNum.text = "+$num" + "云KA"
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder = MyViewHolder(parent)

    class MyViewHolder(parent: ViewGroup, val binding: AdapterDashangItemBinding = AdapterDashangItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {
    }

}
