/*
 * Shows a paged list of charge order records for one ViewPager2 tab, fetched by a signed POST and
 * drawn by the nested adapter. initData reads the tab index, binds the adapter to the shared list,
 * and sets refresh and load-more handlers that set pagenum and call getListData. getListData
 * builds and signs the request map, then on response replaces (first page) or appends to list
 * before notifying the adapter. Tapping a row's order number copies that record's subTitle to the
 * clipboard.
 */
package com.rentenor.snail.android.mine.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.ViewPager2LazyFragment
import com.rentenor.snail.android.databinding.AdapterDianhuafeiItemBinding
import com.rentenor.snail.android.databinding.FragmentDianhuafeiRecordBinding
import com.rentenor.snail.android.mine.bean.DianhuafeiRecordBean
import com.rentenor.snail.android.mine.bean.RecordDianhuafei
import com.rentenor.snail.android.util.ParameterJointUtil
import java.util.HashMap

class DianhuafeiRecordFragment : ViewPager2LazyFragment<FragmentDianhuafeiRecordBinding>() {
    /**
     * Tab index from arguments; it picks the payType filter: 0 sends none, 1 sends "alipay", 2
     * sends "2".
     */
    var position = 0
    /**
     * One-based page sent as pageNum; reset to 1 on refresh and incremented before each load-more
     * request.
     */
    var pagenum = 1

    lateinit var adapter: MyAdapter
    /**
     * Shared by reference with the adapter, so getListData changes it in place and then calls
     * notifyDataSetChanged.
     */
    var list = ArrayList<RecordDianhuafei>()
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDianhuafeiRecordBinding {
        return FragmentDianhuafeiRecordBinding.inflate(inflater, container, false)

    }

    override fun initData() {
        // A missing "position" key falls back to 0, which sends no payType filter.
        position = arguments?.getInt("position", 0)!!
        adapter = MyAdapter(list)

        binding.recyclerView.adapter = adapter


        // The position parameter here is the adapter row, not the tab field, and indexes list
        // directly because list is the adapter's data.
        adapter.addOnItemChildClickListener(R.id.tvOrderNo, object : BaseQuickAdapter.OnItemChildClickListener<RecordDianhuafei>{
            override fun onItemClick(
                adapter: BaseQuickAdapter<RecordDianhuafei, *>,
                view: View,
                position: Int
            ) {
                val clipboard: ClipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the bare subTitle, without the label prefix shown in tvOrderNo.
                val clip = ClipData.newPlainText("Label", list[position].subTitle)
                clipboard.setPrimaryClip(clip) // 将ClipData内容放到系统剪贴板里。
                Toaster.showShort("订单编号已复制")
            }

        })

        binding.smartRefresh.setOnRefreshListener {
            it.finishRefresh()
            pagenum = 1
            getListData()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            // Advanced before the request so getListData sends the next page number.
            pagenum++
            getListData()
            it.finishLoadMore()
        }
        getListData()
    }

    private fun getListData() {
        val timeStamp = System.currentTimeMillis().toString()
        val map : HashMap<String, String> = HashMap()
        // Captures the page asked for, so the response decides clear-versus-append by that page
        // even if pagenum changes while the request is pending.
        val requestPage = pagenum
        map["pageNum"] = pagenum.toString()
        map["pageSize"] = "10"


        // 按当前标签页筛选 payType
        if (position == 1){
            map["payType"] = "alipay"
        }else if (position == 2 ){
            map["payType"] = "2"
        }

        // Added before signing so the timestamp is part of the signed values.
        map["signTime"] = timeStamp
        scopeNetLife {
            val bean = Post<DianhuafeiRecordBean>("/api/core/cpsChargeOrder/list") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()

            val value = bean.record
            // Only a first-page response toggles the empty image and drops old rows; for example a
            // refresh returning 0 records shows ivNodata and empties list, while an empty page 3
            // just appends nothing.
            if (requestPage == 1){
                if (value.size == 0){
                    binding.ivNodata.visibility = View.VISIBLE
                }else{
                    binding.ivNodata.visibility = View.GONE
                }
                list .clear()
            }
            list.addAll(value)
            adapter.notifyDataSetChanged()
        }
    }

    class MyAdapter(list: ArrayList<RecordDianhuafei>) :
        BaseQuickAdapter<RecordDianhuafei, MyAdapter.MyViewHolder>(list) {


        class MyViewHolder(
            parent: ViewGroup,
            val binding: AdapterDianhuafeiItemBinding = AdapterDianhuafeiItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(parent)
        }

        override fun onBindViewHolder(
            holder: MyViewHolder,
            position: Int,
            item: RecordDianhuafei?
        ) {
            // The !! means a null item throws here.
            holder.binding.tvTitle.text = item!!.title
            holder.binding.tvTime.text = item.orderTime
            val orderStatus = item.orderStatus
            val tvStatus = holder.binding.tvStatus
            // Statuses 1 and 2 both show processing in red, 3 completed and 4 cancelled in grey;
            // any other value sets neither text nor colour, so a recycled holder keeps its
            // previous status.
            when (orderStatus) {
                1 -> {
                    tvStatus.text = "处理中"
                    tvStatus.setTextColor(Color.parseColor("#FF3918"))
                }

                2 -> {
                    tvStatus.text = "处理中"
                    tvStatus.setTextColor(Color.parseColor("#FF3918"))
                }

                3 -> {
                    tvStatus.text = "已完成"
                    tvStatus.setTextColor(Color.parseColor("#999999"))
                }

                4 -> {
                    tvStatus.text = "已取消"
                    tvStatus.setTextColor(Color.parseColor("#999999"))
                }
            }
            holder.binding.tvNum.text = item.rightText
            holder.binding.tvOrderNo.text = "订单编号：${item.subTitle}"


        }
    }
}
