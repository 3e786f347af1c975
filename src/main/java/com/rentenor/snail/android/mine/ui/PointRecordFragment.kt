/*
 * Shows a paged list of account records for one tab, chosen by the position argument. initData
 * binds the adapter to the shared list, sets refresh and load-more callbacks, and loads the first
 * page. getListData posts a signed request for the current pagenum. When the response arrives, it
 * replaces the list for page 1 or appends to it for later pages, then notifies the adapter. The
 * adapter wraps this same list instance, so every change goes through list and
 * notifyDataSetChanged.
 */
package com.rentenor.snail.android.mine.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.base_ui_manage.ViewPager2LazyFragment
import com.rentenor.snail.android.databinding.AdapterDashangItemBinding
import com.rentenor.snail.android.databinding.FragmentDashangBinding
import com.rentenor.snail.android.mine.bean.DaShangListBean
import com.rentenor.snail.android.mine.bean.RecordDaShang
import com.rentenor.snail.android.util.ParameterJointUtil

class PointRecordFragment : ViewPager2LazyFragment<FragmentDashangBinding>() {
    lateinit var adapter: MyAdapter
    /**
     * A value of 0 selects one bizType in getListData, and any other value selects the other; it
     * is read from arguments in initData.
     */
    var position: Int = 0
    /**
     * A 1-based page index: refresh resets it to 1, and load-more increments it before requesting.
     */
    var pagenum: Int = 1
    /**
     * MyAdapter is constructed over this instance, so the list must be changed in place and never
     * reassigned.
     */
    var list = ArrayList<RecordDaShang>()
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDashangBinding {
        return FragmentDashangBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // This must run before getListData, which reads position to choose bizType.
        position = arguments?.getInt("position", 0)!!

        adapter = MyAdapter(list)
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.setOnRefreshListener {
            it.finishRefresh()
            pagenum = 1
            getListData()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            pagenum++
            getListData()
            it.finishLoadMore()
        }
        getListData()
    }

    private fun getListData() {
        val time = System.currentTimeMillis().toString()
        val map: HashMap<String, String> = HashMap<String, String>()
        // The page is captured now so the response handler checks the page that was requested, not
        // pagenum as it stands after later refresh or load-more calls.
        val requestPage = pagenum
        map["pageNum"] = pagenum.toString()
        map["pageSize"] = "10"
        map["coinType"] = "5"
        if (position == 0) {
            //我转出的
            map["bizType"] = "2100"
        } else {//我收到的
            map["bizType"] = "2200"
        }
        // signTime is added before valueSort runs on the same map, so it is covered by the sign
        // header and also sent in the JSON body.
        map["signTime"] = time
        scopeNetLife {
            val data =
                Post<DaShangListBean>("/api/core/userAccountRecord/pageList") {
                    json(map)
                    addHeader("sign", ParameterJointUtil.valueSort(map))//增加head参数
                }.await()
            val record = data.record
            // Only a first-page response sets the empty placeholder and clears old rows; an empty
            // later page appends nothing and leaves the list and placeholder unchanged.
            if (requestPage == 1) {
                if (record.size == 0) {
                    binding.ivNodata.visibility=View.VISIBLE
                } else {
                    binding.ivNodata.visibility=View.GONE
                }
                list.clear()
            }
            list.addAll(record)
            adapter.notifyDataSetChanged()
        }
    }

    class MyAdapter(list: ArrayList<RecordDaShang>) :
        BaseQuickAdapter<RecordDaShang, MyAdapter.MyViewHolder>(list) {
        class MyViewHolder(
            parent: ViewGroup,
            val binding: AdapterDashangItemBinding = AdapterDashangItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            MyViewHolder(parent)

        override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: RecordDaShang?) {
            holder.binding.tvTitle.text = item!!.title
            holder.binding.tvTime.text = item.createTime
            val balance = item.balance
            /**
             * An empty balance gives a blank label rather than a bare unit suffix.
             */
            if (!TextUtils.isEmpty(balance))
                holder.binding.tvbalance.text = "$balance" + "积分"
            else
                holder.binding.tvbalance.text = ""
            val tvNum = holder.binding.tvNum
            var num = item.num
            /**
             * A negative num keeps its own sign and anything else gets a plus, e.g. "-20" shows
             * "-20积分" and "20" shows "+20积分".
             */
            if (num.startsWith("-")) {
                tvNum.text = "${num}积分"
            } else {
                tvNum.text = "+${num}积分"
            }

        }


    }
}
