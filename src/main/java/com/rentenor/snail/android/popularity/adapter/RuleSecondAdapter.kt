/*
 * Shows each AttrItems value as one text cell whose look follows its selectStaus flag. This
 * adapter only reads the flag. RuleItemAdapter sets the flags and then calls notifyDataSetChanged
 * to redraw the cells.
 */
package com.rentenor.snail.android.popularity.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.AdapterRuleSecondBinding
import com.rentenor.snail.android.popularity.bean.AttrItems

/**
 * The values of one spec attribute; the value whose selectStaus is true is highlighted.
 */
class RuleSecondAdapter(list: ArrayList<AttrItems>) :
    BaseQuickAdapter<AttrItems, RuleSecondAdapter.MyViewHolder>(list) {

    class MyViewHolder(
        parent: ViewGroup,
        val binding: AdapterRuleSecondBinding = AdapterRuleSecondBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holders keep no per-item state, so creating one only inflates the layout; everything
     * item-specific is applied in onBindViewHolder.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: AttrItems?) {
        // item must be non-null (!!); the cell's label is attrSubName.
        holder.binding.tvName.text = item!!.attrSubName
        // Both branches set background and text colour, so a recycled row never keeps the
        // selected look.
        if (item.selectStaus) {
            holder.binding.tvName.setBackgroundResource(R.drawable.black_20_shape)
            holder.binding.tvName.setTextColor(Color.parseColor("#ffffff"))
        } else {
            holder.binding.tvName.setBackgroundResource(R.drawable.f6_20_shape)
            holder.binding.tvName.setTextColor(Color.parseColor("#141519"))
        }
    }
}
