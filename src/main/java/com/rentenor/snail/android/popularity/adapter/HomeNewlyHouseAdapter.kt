/*
 * Shows RecordGood items followed by one footer row that reports the loading state. getItemCount
 * adds one to the list size, and getItemViewType marks the position equal to list.size as the
 * footer, so onCreateViewHolder inflates either the item layout or the footer layout.
 * onCreateViewHolder also stores the parent context that onBindViewHolder later passes to Glide.
 * Callers set the click callback through setOnClickListener and the footer state through
 * setDataLoadFinish.
 */
package com.rentenor.snail.android.popularity.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rentenor.snail.android.R
import com.rentenor.snail.android.custom_view.IOSLoadingView
import com.rentenor.snail.android.custom_view.RoundImageView
import com.rentenor.snail.android.popularity.bean.RecordGood

class HomeNewlyHouseAdapter(var list: ArrayList<RecordGood>, var dp2px: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var NORMAL_TYPE = 0
    var FOOT_TYPE = 1
    /**
     * Set this before rows are bound, because onBindViewHolder attaches a click listener only when
     * this is non-null at that moment.
     */
    var onItemClick: OnItemClick? = null
    lateinit var context: Context

    fun setOnClickListener(onItemClick: OnItemClick) {
        this.onItemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This lateinit value is assigned here before any bind reads it, since RecyclerView
        // creates a holder before binding it.
        context = parent.context
        return if (viewType == NORMAL_TYPE) {
            val view = LayoutInflater.from(context).inflate(R.layout.adapter_home_house_newly, parent, false);
            MyHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.adapter_foot_view, parent, false);
            MyFootHolder(view)
        }
    }

    override fun getItemCount(): Int {
        // The extra slot is the footer, so an empty list still shows it; for example, three items
        // give four rows, with the footer at position 3.
        return list.size + 1
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyHolder) {
            // Each item row's reParent height is set to dp2px on every bind.
            val params = holder.reParent.layoutParams
            params.height = dp2px
            holder.reParent.layoutParams = params

            val bean = list[position]
            holder.tvTitle.text = bean.name

            Glide.with(context)
                    .load(bean.pic)
                    .into(holder.ivIcon)

            holder.tvPrice.text = "¥${bean.price}"
            holder.tvNum.text = "${bean.sales}人付款"

            if (TextUtils.isEmpty(bean.channelName)) {
                holder.tvHouseLabel.visibility = View.GONE
            } else {
                holder.tvHouseLabel.visibility=View.VISIBLE
                holder.tvHouseLabel.text=bean.channelName
            }


            if (onItemClick != null) {
                // The callback receives the position the row had when it was bound.
                holder.itemView.setOnClickListener { onItemClick!!.onItemClick(position) }
            }

        } else if (holder is MyFootHolder) {
            // Only the value 1 shows the finished text and hides the spinner; any other value
            // shows the loading text and spinner.
            if (dataLoadComplete == 1) {
                holder.tvStatus.text = "数据已加载完"
                holder.iOSLoadingView.visibility = View.GONE
            } else {
                holder.tvStatus.text = "加载中..."
                holder.iOSLoadingView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 1 表示数据已加载完，其他值显示加载中
     */
    var dataLoadComplete = 0

    /**
     * This only stores the value, and the footer reflects it the next time it is bound.
     */
    fun setDataLoadFinish(value: Int) {
        dataLoadComplete = value
    }

    override fun getItemViewType(position: Int): Int {
        if (position == list.size) {
            return FOOT_TYPE
        } else {
            return NORMAL_TYPE
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var reParent: RelativeLayout = itemView.findViewById(R.id.reParent)!!
        var ivIcon: RoundImageView = itemView.findViewById(R.id.ivIcon)!!
        var tvHouseLabel: TextView = itemView.findViewById(R.id.tvHouseLabel)!!
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)!!
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)!!
        var tvNum: TextView = itemView.findViewById(R.id.tvNum)!!
    }

    inner class MyFootHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvStatus: TextView = itemView.findViewById(R.id.tvStatus)!!
        var iOSLoadingView: IOSLoadingView = itemView.findViewById(R.id.iOSLoadingView)!!
    }

    interface OnItemClick {
        fun onItemClick(position: Int)
    }
}
