/*
 * Shows the logistics tracking for one order item. onCreate sets up the title bar and the copy
 * button, then getData posts the item id with a millisecond timestamp and a sign header. When the
 * response arrives, it fills in the status, the carrier and tracking number text, and a
 * RecyclerView of timeline rows. LogisticsAdapter binds each Item as one row: it highlights the
 * first row and resizes each connector line after its text has been laid out.
 */
package com.rentenor.snail.android.mine.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.AdapterLogisticsBinding
import com.rentenor.snail.android.databinding.QueryLogisticsUiBinding
import com.rentenor.snail.android.mine.bean.Item
import com.rentenor.snail.android.mine.bean.LogisticsBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.xuexiang.xui.utils.DensityUtils

import java.util.ArrayList

class QueryLogisticsUI: BaseViewBindingActivity<QueryLogisticsUiBinding>() {

    override fun getViewBinding(): QueryLogisticsUiBinding = QueryLogisticsUiBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.included.viewHeight,this)
        binding.included.tvTitle.text = "物流信息"
        binding.included.ivBack.setOnClickListener { finish() }
        // The copy button copies whatever tvContent shows when it is tapped, trimmed of
        // surrounding whitespace.
        binding.tvCopy.setOnClickListener {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("Label",binding.tvContent.text.toString().trim())
            clipboardManager.setPrimaryClip(clipData)
            Toaster.showShort("快递单号已复制")
        }
        // The launching intent must carry an orderItemId extra, because getData asserts it is
        // non-null.
        getData(intent.getStringExtra("orderItemId"))
    }
    private fun getData(orderItemId: String?){
        // signTime is the current epoch time in milliseconds, written as a decimal string.
        val sign = System.currentTimeMillis().toString()
        val map = hashMapOf(
            "orderItemId" to orderItemId!!,
            "signTime" to sign
        )
        // The coroutine scope follows the activity lifecycle, so the views are only touched while
        // the activity is alive.
        scopeNetLife {
            val logisticsBean = Post<LogisticsBean>("/api/shop/shopOrderLogistics/query") {
                json(map)
                // The sign header is derived from the same map that is sent as the JSON body, so
                // both carry identical orderItemId and signTime values.
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            binding.tvStatus.text = "物流状态："+logisticsBean.stateName
            binding.tvContent.text = logisticsBean.comName + "：" +logisticsBean.nu
            val itemList = logisticsBean.itemList
            // The layout manager and adapter are set inside the response handler, so the list
            // stays empty until data arrives.
            binding.recyclerView.layoutManager = LinearLayoutManager(this@QueryLogisticsUI)
            binding.recyclerView.adapter = LogisticsAdapter(itemList as ArrayList<Item>)
        }
    }
    class LogisticsAdapter( list: ArrayList<Item>) : BaseQuickAdapter<Item, LogisticsAdapter.MyViewHolder>(list) {

        /**
         * The item is asserted non-null before its time and context text are shown.
         */
        override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: Item?) {
            val tvCircleStatus = holder.binding.tvCircleStatus
            val tvTime = holder.binding.tvTime
            val tvContent = holder.binding.tvContent
            val viewHeight = holder.binding.viewHeight
            tvTime.text = item!!.ftime
            tvContent.text = item.context
            // Only the row at position 0 gets the red time and the black circle; every other row
            // is gray.
            if (holder.layoutPosition == 0){
                tvTime.setTextColor(Color.parseColor("#C14343"))
                tvCircleStatus.setBackgroundResource(R.drawable.black_circle)
            }else{
                tvTime.setTextColor(Color.parseColor("#939393"))
                tvCircleStatus.setBackgroundResource(R.drawable.gray_circle)
            }
            // Stretch the timeline line to the measured height of the content text
            tvContent.viewTreeObserver.addOnGlobalLayoutListener {
                val height = tvContent.height
                val layoutParams = viewHeight.layoutParams
                // Skipping when the height already matches stops reassigning layoutParams, which
                // would otherwise request another layout and fire this listener again. For
                // example, with content 120px tall and 30dp equal to 90px, the line becomes 210px
                // once.
                if (layoutParams.height == height + DensityUtils.dp2px(context,30f)) return@addOnGlobalLayoutListener
                layoutParams.height = height + DensityUtils.dp2px(context,30f)
                viewHeight.layoutParams = layoutParams
            }
        }

        /**
         * There is a single row type, so viewType is ignored.
         */
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder = MyViewHolder(parent)

        /**
         * The row is inflated against the parent without attaching it, and RecyclerView attaches
         * the row view itself.
         */
        class MyViewHolder(parent: ViewGroup,val binding: AdapterLogisticsBinding =AdapterLogisticsBinding.inflate(LayoutInflater.from(parent.context),parent,false)): RecyclerView.ViewHolder(binding.root)
    }
}
