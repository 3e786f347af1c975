/*
 * Shows notices in pages of ten inside a lazily loaded ViewPager2 page and opens a detail screen
 * with the tapped notice's content. Pull-to-refresh resets pageNum and load-more advances it, then
 * both call getListData. getListData posts a signed request and adds the returned records to the
 * list the adapter was built from. A first-page response replaces the list and switches the
 * no-data image.
 */
package com.rentenor.snail.android.mine.fragment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.base_ui_manage.ViewPager2LazyFragment
import com.rentenor.snail.android.databinding.AdapterNoticeListBinding
import com.rentenor.snail.android.databinding.FragmentMyOrderListBinding
import com.rentenor.snail.android.mine.bean.NoticeListBean
import com.rentenor.snail.android.mine.bean.RecordNotice
import com.rentenor.snail.android.mine.ui.NoticeDetailUI
import com.rentenor.snail.android.util.ParameterJointUtil

class NoticeFragment : ViewPager2LazyFragment<FragmentMyOrderListBinding>() {

    /**
     * Page to request next, starting at 1.
     */
    var pageNum = 1
    /**
     * Item clicks read content from this list by position, so it must hold the same items, in the
     * same order, that the adapter shows.
     */
    var list = ArrayList<RecordNotice>()
    lateinit var adapter: NoticeListAdapter

    override fun initData() {
        binding.smartRefresh.setOnRefreshListener {
            // The indicator stops at once, before the request finishes.
            it.finishRefresh()
            pageNum = 1
            getListData()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            it.finishLoadMore()
            // Moves to the next page before fetching it, so a load-more after page 1 requests page
            // 2.
            pageNum++
            getListData()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = NoticeListAdapter(list)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            startActivity(Intent(context, NoticeDetailUI::class.java).putExtra("content", list[i].content))
        }
        getListData()

    }

    private fun getListData() {
        val param = HashMap<String, String>()
        // Keeps the page this call asked for, so the response is handled by that page even if
        // pageNum changes while the request runs.
        val requestPage = pageNum
        param["pageNum"] = pageNum.toString()
        param["pageSize"] = 10.toString()
        param["signTime"] = System.currentTimeMillis().toString()
        this.scopeNetLife {
            val listDeferred = Post<NoticeListBean>("/api/core/notification/list") {
                json(param)
                // Signature header built from the sorted parameter values
                addHeader("sign", ParameterJointUtil.valueSort(param))
            }
            val data = listDeferred.await()
            val list1 = data.record
            // Only page 1 clears the list and sets the empty image. Later pages append, so page 2
            // adds its ten records after the first ten.
            if (requestPage == 1) {
                if (list1.isEmpty()) {
                    binding.ivNodata.visibility = View.VISIBLE
                } else {
                    binding.ivNodata.visibility = View.GONE
                }
                list.clear()
            }
            list.addAll(list1)
            adapter.notifyDataSetChanged()

        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyOrderListBinding {
        return FragmentMyOrderListBinding.inflate(inflater, container, false)
    }

    class NoticeListAdapter(list: ArrayList<RecordNotice>) : BaseQuickAdapter<RecordNotice, NoticeListAdapter.MyViewHolder>(list) {
        class MyViewHolder(parent: ViewGroup, val binding: AdapterNoticeListBinding = AdapterNoticeListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )) : RecyclerView.ViewHolder(binding.root)

        /**
         * Shows only the time and title. The content is passed to the detail screen on click.
         */
        override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: RecordNotice?) {
            holder.binding.tvTime.text = item!!.notifyTime
            holder.binding.tvTitle.text = item.title

        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(parent)
        }
    }


}
