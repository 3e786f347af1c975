/*
 * Shows price options as rows whose background and text colours mark the chosen one.
 * choosePosition holds that index, and setChooseItem changes it and rebinds every row through
 * notifyDataSetChanged, so at most one row is highlighted.
 */
package com.rentenor.snail.android.popularity.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.AdapterPriceChooseBinding
import com.rentenor.snail.android.popularity.bean.PriceSelectBean
import androidx.recyclerview.widget.RecyclerView

class PriceChooseAdapter(list: ArrayList<PriceSelectBean>) :
    BaseQuickAdapter<PriceSelectBean, PriceChooseAdapter.MyViewHolder>(list) {

    class MyViewHolder(
        parent: ViewGroup,
        val binding: AdapterPriceChooseBinding = AdapterPriceChooseBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * -1 matches no row, so nothing is highlighted until setChooseItem runs; for example,
     * setChooseItem(2) highlights the third row.
     */
    var choosePosition: Int = -1

    fun setChooseItem(position: Int) {
        choosePosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: PriceSelectBean?) {
        val parent = holder.binding.llParent
        val price = holder.binding.tvPrice
        val percent = holder.binding.tvPercent

        // Only the price gets its text here, while tvPercent only has its colour changed.
        price.text = item!!.name

        // Each branch sets the background and both colours, so a reused row that was highlighted
        // returns to plain when bound to an unchosen item.
        if (choosePosition == holder.layoutPosition) {
            parent.setBackgroundResource(R.drawable.black_20_shape)
            price.setTextColor(Color.parseColor("#ffffff"))
            percent.setTextColor(Color.parseColor("#ffffff"))

        } else {
            parent.setBackgroundResource(R.drawable.f6_20_shape)
            price.setTextColor(Color.parseColor("#141519"))
            percent.setTextColor(Color.parseColor("#83838f"))

        }
    }
}
