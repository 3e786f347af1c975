/*
 * Binds each order record to one list row, showing its channel label, a status text with up to two
 * action buttons, the item count, and either a single product card or a horizontal strip of
 * product images with a price. The status and button texts come from orderStatus, with group
 * orders while still pending using a separate status text. For a single product the price text
 * depends on the status and payMethod; for several products it is always a summed yuan total. The
 * clickItem callback receives the row position, and this adapter only calls it from the image
 * strip.
 */
package com.rentenor.snail.android.mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.databinding.AdapterMyOrderBinding
import com.rentenor.snail.android.mine.bean.RecordOrder
import com.rentenor.snail.android.mine.bean.SkuInfo
import com.rentenor.snail.android.util.NumberUtil
import java.math.BigDecimal

/**
 * The clickItem callback receives the row position of the order, not of any product inside it.
 */
class MineOrderAdapter(list: ArrayList<RecordOrder>, var clickItem: (pos: Int) -> Unit) :
    BaseQuickAdapter<RecordOrder, MineOrderAdapter.MyViewHolder>(list) {
    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: RecordOrder?) {
        val tvLeft = holder.binding.tvLeft
        val tvRight = holder.binding.tvRight
        val tvLabel = holder.binding.tvLabel
        // An empty or null channelName hides the label, so rows without a channel take no space
        // for it.
        if (TextUtils.isEmpty(item!!.channelName)) {
            tvLabel.visibility = View.GONE
        } else {
            tvLabel.visibility = View.VISIBLE
            tvLabel.text = item.channelName
        }
        val tvStatus = holder.binding.tvStatus
        // Statuses 0 to 4 each set the status text and which of the left and right buttons show.
        // For example, 2 shows both "查看物流" and "确认收货", while 1 hides both.
        when (item.orderStatus) {
            0 -> {
                tvStatus.text = "待支付"
                tvLeft.visibility = View.VISIBLE
                tvLeft.text = "取消订单"
                tvRight.text = "付款"
                tvRight.visibility = View.VISIBLE
            }

            1 -> {
                // A paid group order reads "待发货" only once groupStatus is "success"; until then it
                // reads "拼团中".
                if (item.orderType == "group") {
                    if (item.groupStatus == "success") {
                        tvStatus.text = "待发货"
                    } else {
                        tvStatus.text = "拼团中"
                    }
                } else {
                    tvStatus.text = "待发货"
                }
                tvLeft.visibility = View.GONE
                tvRight.visibility = View.GONE
            }

            2 -> {
                tvStatus.text = "待收货"
                tvLeft.visibility = View.VISIBLE
                tvRight.visibility = View.VISIBLE
                tvLeft.text = "查看物流"
                tvRight.text = "确认收货"

            }

            3 -> {
                tvStatus.text = "已完成"
                tvLeft.visibility = View.VISIBLE
                tvRight.visibility = View.GONE
                tvLeft.text = "查看物流"
            }

            4 -> {
                tvStatus.text = "已取消"
                tvLeft.visibility = View.VISIBLE
                tvRight.visibility = View.GONE
                tvLeft.text = "删除订单"

            }
        }
        holder.binding.tvNum.text = "共${item.productNum}件"

        val llOneProduct = holder.binding.llOneProduct
        val recyclerViewMulti = holder.binding.recyclerViewMulti

        val skuInfoList = item.skuInfoList
        val payMethod = item.payMethod
        val payAmount = item.payAmount
        // Exactly one SKU uses the single product card. Any other count, including zero, uses the
        // image strip and the summed price.
        if (skuInfoList.size == 1) {
            llOneProduct.visibility = View.VISIBLE
            recyclerViewMulti.visibility = View.GONE
            Glide.with(context).load(skuInfoList[0].pic).into(holder.binding.iv)
            holder.binding.tvTitle.text = skuInfoList[0].name
            val price = skuInfoList[0].price
            val productNum = skuInfoList[0].productNum
            // Building the BigDecimal from the price's text form keeps the decimal digits as
            // written. For example, 19.9 × 3 gives 59.7.
            val bigDecimal = BigDecimal(price.toString())
            val bigDecimal1 = BigDecimal.valueOf(productNum.toLong())
            val multiply = bigDecimal.multiply(bigDecimal1)
            val de = NumberUtil.delete0(multiply.toString())
            // Unpaid orders always show yuan. Paid ones show points for POINTS, the order's
            // payAmount rather than the computed total for YKA, and yuan for anything else.
            if (item.orderStatus == 0) {
                holder.binding.tvPrice.text = "¥ $de"
            } else {
                if (payMethod == "POINTS") {
                    holder.binding.tvPrice.text = "$de 积分"
                } else if (payMethod == "YKA") {
                    holder.binding.tvPrice.text = "$payAmount 云KA"
                } else {
                    holder.binding.tvPrice.text = "¥ $de"
                }
            }

        } else {
            llOneProduct.visibility = View.GONE
            recyclerViewMulti.visibility = View.VISIBLE
            // A fresh layout manager and ImageViewAdapter are built on every bind, so a recycled
            // row never keeps the previous order's images.
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            recyclerViewMulti.layoutManager = linearLayoutManager
            // The cast requires skuInfoList to be an ArrayList at runtime.
            val adapter = ImageViewAdapter(skuInfoList as ArrayList<SkuInfo>)
            recyclerViewMulti.adapter = adapter
            // Tapping any product image reports the order's own position
            adapter.setOnItemClickListener { _, _, _ ->
                clickItem(position)
            }
            // The total sums productNum × price over every SKU. For example, 2 at 10.5 plus 1 at
            // 3.0 gives 24.0, and an empty list gives 0.
            var bigDecimal = BigDecimal(0)
            for (i in 0 until skuInfoList.size) {
                val bigDecimal1 = BigDecimal.valueOf(skuInfoList[i].productNum.toLong())
                val bigDecimal2 = BigDecimal(skuInfoList[i].price.toString())
                val multiply3 = bigDecimal1.multiply(bigDecimal2)
                val add = multiply3.add(bigDecimal)
                bigDecimal = add
            }
            // This total ignores payMethod and orderStatus and skips the NumberUtil.delete0 step
            // used in the single product path.
            holder.binding.tvPrice.text = "¥ $bigDecimal"
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent)
    }

    /**
     * The binding is inflated without attaching it to the parent, because RecyclerView attaches
     * the row view itself.
     */
    class MyViewHolder(parent: ViewGroup, val binding: AdapterMyOrderBinding = AdapterMyOrderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    ) : RecyclerView.ViewHolder(binding.root)
}
