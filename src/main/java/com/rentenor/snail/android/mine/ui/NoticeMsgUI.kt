/*
 * Shows a paged list of notifications and opens a detail screen for the one tapped.
 * Pull-to-refresh resets pageNum to 1 and load-more raises it, then both call getListData, which
 * posts the page number, a page size of 10 and a timestamp, signed from those same values. The
 * activity and NoticeListAdapter share one list object. Page 1 replaces its contents, later pages
 * append to it, and the adapter is then told that everything changed.
 */
package com.rentenor.snail.android.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.AdapterNoticeListBinding
import com.rentenor.snail.android.databinding.NoticeUiBinding
import com.rentenor.snail.android.mine.bean.NoticeListBean
import com.rentenor.snail.android.mine.bean.RecordNotice
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil

class NoticeMsgUI : BaseViewBindingActivity<NoticeUiBinding>() {
    /**
     * Page to request next. The refresh and load-more listeners change it before each call to
     * getListData.
     */
    var pageNum = 1
    lateinit var adapter: NoticeListAdapter
    /**
     * Backing list handed to the adapter, so changes made here appear after notifyDataSetChanged.
     * Item clicks also index into it.
     */
    var list = ArrayList<RecordNotice>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        binding.include.tvTitle.text = "消息通知"
        binding.include.ivBack.setOnClickListener {
            finish()
        }

        binding.smartRefresh.setOnRefreshListener {
            // The refresh indicator is closed at once rather than when the response arrives.
            it.finishRefresh()
            pageNum = 1
            getListData()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            it.finishLoadMore()
            pageNum++
            getListData()
        }
        this.adapter = NoticeListAdapter(list)
        binding.recyclerView.adapter = adapter
        // Position i indexes list directly, which lines up because the adapter was built on this
        // same list.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            startActivity(
                Intent(this, NoticeDetailUI::class.java).putExtra(
                    "content", list.get(
                        i
                    ).content
                )
            )
        }
        getListData()
    }

    private fun getListData() {
        val map: HashMap<String, String> = HashMap<String, String>()
        // Captured so the page-1 check below uses the page this request was made for, even if
        // pageNum changes while the call is awaited.
        val requestPage = pageNum
        map.put("pageNum", pageNum.toString())
        map.put("pageSize", "10")
        // The timestamp goes into the same map the sign header is computed from, so it is covered
        // by the signature.
        map.put("signTime", System.currentTimeMillis().toString())

        // The request runs in a coroutine scope tied to this activity's lifecycle.
        scopeNetLife {
            val dataBase = Post<NoticeListBean>("/api/core/notification/list") {
                json(map)
                // The sign header is built from the sorted request values
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            val records = dataBase.record

            // Only a first page clears old rows and decides the empty-state image. A later page
            // with no records appends nothing and leaves the image as it was.
            if (requestPage == 1) {
                if (records.size == 0) {
                    binding.ivNodata.visibility = View.VISIBLE
                } else {
                    binding.ivNodata.visibility = View.GONE
                }
                list.clear()
            }
            list.addAll(records)
            adapter.notifyDataSetChanged()

        }
    }

    override fun getViewBinding(): NoticeUiBinding {
        return NoticeUiBinding.inflate(layoutInflater)
    }

    class NoticeListAdapter(list: ArrayList<RecordNotice>) :
        BaseQuickAdapter<RecordNotice, NoticeListAdapter.MyViewHolder>(list) {
        /**
         * The row binding is inflated from the parent's context with attachToRoot false, because
         * RecyclerView attaches the row view itself.
         */
        class MyViewHolder(
            parent: ViewGroup,
            val binding: AdapterNoticeListBinding = AdapterNoticeListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: RecordNotice?) {
            holder.binding.tvTime.text = item!!.notifyTime
            holder.binding.tvTitle.text = item.title
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {
            return MyViewHolder(parent)
        }

    }
}
