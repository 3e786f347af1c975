/*
 * Shows a list of area entries as single text rows in a RecyclerView through BaseQuickAdapter,
 * with the constructor list handed straight to the base class. onCreateViewHolder inflates a row
 * binding, and onBindViewHolder restyles the one text view from the item's code on every bind, so
 * a recycled holder never keeps the previous row's style.
 */
package com.rentenor.snail.android.mine.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.AdapterSelectAreaBinding
import com.rentenor.snail.android.mine.bean.MyAddressAreaBean
import com.xuexiang.xui.utils.DensityUtils

class SelectAreaAdapter(list: ArrayList<MyAddressAreaBean>) :
    BaseQuickAdapter<MyAddressAreaBean, SelectAreaAdapter.MyViewHolder>(list) {

    /**
     * item is force-unwrapped, so a null item throws here; both branches set height, background
     * and text color together, which is what keeps recycled rows consistent.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: MyAddressAreaBean?) {
        val layoutParams = holder.binding.tvName.layoutParams
        // Rows with code "-1" are drawn as compact grey header rows
        if (item!!.code == "-1") {
            // Heights are given in dp and converted to pixels, 30 for header rows against 45 for
            // ordinary rows.
            layoutParams.height = DensityUtils.dp2px(30f)
            holder.binding.tvName.setBackgroundColor(Color.parseColor("#f6f6f6"))
            holder.binding.tvName.setTextColor(Color.parseColor("#666666"))
        } else {
            layoutParams.height = DensityUtils.dp2px(45f)
            holder.binding.tvName.setBackgroundColor(Color.parseColor("#ffffff"))
            holder.binding.tvName.setTextColor(Color.parseColor("#141519"))
        }
        // The height was changed on the view's own params object, and assigning it back makes the
        // view request a new layout so the change is applied.
        holder.binding.tvName.layoutParams = layoutParams
        holder.binding.tvName.text = item.name
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder = MyViewHolder(parent)

    /**
     * binding defaults to a fresh inflation into parent with attachToRoot false, because
     * RecyclerView attaches the row view itself.
     */
    class MyViewHolder(parent: ViewGroup, val binding: AdapterSelectAreaBinding = AdapterSelectAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

}
