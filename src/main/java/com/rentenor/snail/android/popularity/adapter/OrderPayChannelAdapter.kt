/*
 * Shows payment channels as rows, each with a Glide-loaded icon, a name and a mark for the chosen
 * row. The chosen index lives in setItemPosition, and setItemChoose stores a new index and then
 * redraws every row so the old mark clears.
 */
package com.rentenor.snail.android.popularity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.AdapterPayChannelBinding
import com.rentenor.snail.android.popularity.bean.PayChannerBean
import androidx.recyclerview.widget.RecyclerView

class OrderPayChannelAdapter(list: ArrayList<PayChannerBean>) :
    BaseQuickAdapter<PayChannerBean, OrderPayChannelAdapter.MyViewHolder>(list) {

    /**
     * Inflates its own row binding, unattached, because RecyclerView adds the view itself.
     */
    class MyViewHolder(
        parent: ViewGroup,
        val binding: AdapterPayChannelBinding = AdapterPayChannelBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Starts at 0, so the first row shows as chosen before setItemChoose is ever called.
     */
    var setItemPosition = 0
    fun setItemChoose(itemPositon: Int) {
        setItemPosition = itemPositon
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: PayChannerBean?) {
        val ivChoose = holder.binding.ivSelcet
        Glide.with(context).load(item!!.icon).apply {
            into(holder.binding.ivHead)
        }

        holder.binding.tvName.text = item.payChannelName

        // Both branches set an image because holders are reused, and a row marked earlier must be
        // reset.
        if (setItemPosition == holder.layoutPosition) {
            ivChoose.setImageResource(R.mipmap.black_select_icon)
        } else {
            ivChoose.setImageResource(R.drawable.login_xieyi_unselect)
        }


    }
}
