/*
 * Shows one row per AttrList: its name above a three-column grid of its AttrItems, run by a
 * RuleSecondAdapter. Selection lives in the items' selectStaus flags. A tap rewrites the flags of
 * that one attribute, redraws its grid, then calls onRuleSelect so the owner can read the new
 * choice.
 */
package com.rentenor.snail.android.popularity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.AdapterRuleItemBinding
import com.rentenor.snail.android.popularity.bean.AttrItems
import com.rentenor.snail.android.popularity.bean.AttrList

/**
 * Spec attributes (颜色, 内存...), each row with its values; one value per row can be chosen.
 */
class RuleItemAdapter(list: ArrayList<AttrList>) :
    BaseQuickAdapter<AttrList, RuleItemAdapter.MyViewHolder>(list) {

    /**
     * When null, taps still change the selection, but nothing outside is told.
     */
    var onRuleSelect: OnRuleSelect? = null

    class MyViewHolder(
        parent: ViewGroup,
        val binding: AdapterRuleItemBinding = AdapterRuleItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        val holder = MyViewHolder(parent)
        /**
         * The grid's layout manager is set once, when the holder is made; binding only swaps the
         * inner adapter.
         */
        holder.binding.recyclerViewSecond.layoutManager = GridLayoutManager(context, 3)
        return holder
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: AttrList?) {
        holder.binding.tvName.text = item!!.attrName
        // A new inner adapter is made on each bind around the item's own list, so flag changes
        // write straight into the AttrList data.
        val secondAdapter = RuleSecondAdapter(item.attrItems)
        holder.binding.recyclerViewSecond.adapter = secondAdapter
        secondAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<AttrItems> {
            override fun onClick(adapter: BaseQuickAdapter<AttrItems, *>, view: View, position: Int) {
                // The tapped value becomes the only chosen one of its attribute.
                for (i in item.attrItems.indices) {
                    // e.g. tapping position 1 of three values leaves the flags false, true, false.
                    item.attrItems[i].selectStaus = i == position
                }
                secondAdapter.notifyDataSetChanged()
                // Called after the redraw, so the listener sees the updated flags.
                onRuleSelect?.onRuleSelect()
            }
        })
    }

    interface OnRuleSelect {
        fun onRuleSelect()
    }
}
