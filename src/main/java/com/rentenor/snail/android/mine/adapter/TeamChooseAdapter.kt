/*
 * Shows team options as chips, with at most one of them highlighted. choosePosition holds the
 * selected position, and setSelectPosition stores a new value and redraws the list.
 * onBindViewHolder compares each holder's layout position with it to choose the purple or grey
 * drawable and the text color.
 */
package com.rentenor.snail.android.mine.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.AdapterTeamChooseBinding
import com.rentenor.snail.android.mine.bean.TeamChooseBean

class TeamChooseAdapter(
    list: ArrayList<TeamChooseBean>
) :
    BaseQuickAdapter<TeamChooseBean, TeamChooseAdapter.MyViewHolder>(list) {

    /**
     * Starts at -1, which matches no row, so nothing is highlighted at first. It is publicly
     * writable, but writing it directly redraws nothing until rows are bound again.
     */
    var choosePosition = -1

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: TeamChooseBean?) {
        holder.binding.tvName.text = item!!.name

        // For example, after setSelectPosition(2) only the holder at layout position 2, the third
        // row, gets the purple shape and white text.
        val layoutPosition = holder.layoutPosition
        if (choosePosition == layoutPosition) {
            holder.binding.tvName.setBackgroundResource(R.drawable.purple_17_shape)
            holder.binding.tvName.setTextColor(Color.parseColor("#ffffff"))
        } else {
            holder.binding.tvName.setBackgroundResource(R.drawable.f6_17_shape)
            holder.binding.tvName.setTextColor(Color.parseColor("#83838F"))
        }
    }

    fun setSelectPosition(position: Int) {
        choosePosition = position
        // A full refresh rebinds every row, which clears the old highlight as well as drawing the
        // new one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        return MyViewHolder(parent)
    }

    class MyViewHolder(
        parent: ViewGroup,
        val binding: AdapterTeamChooseBinding = AdapterTeamChooseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {}

}
