/*
 * Shows a paged list of course records fetched from a signed POST endpoint, with pull-to-refresh,
 * load-more, and a tap that opens a detail screen or a video player. initData wires the refresh
 * and load-more listeners to pageNum and getListData, builds the adapter over the fragment's list,
 * and sends the first request. getListData replaces the list for page 1 and appends for later
 * pages. It then redraws the whole RecyclerView.
 */
package com.rentenor.snail.android.mine.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.base_ui_manage.ViewPager2LazyFragment
import com.rentenor.snail.android.databinding.AdapterCourseItemBinding
import com.rentenor.snail.android.databinding.FragmentMyOrderListBinding
import com.rentenor.snail.android.mine.bean.NoticeListBean
import com.rentenor.snail.android.mine.bean.RecordNotice
import com.rentenor.snail.android.mine.ui.CourseDetailUI
import com.rentenor.snail.android.mine.ui.VideoPlayUI
import com.rentenor.snail.android.util.ParameterJointUtil

@SuppressLint("NotifyDataSetChanged")
class CourseFragment : ViewPager2LazyFragment<FragmentMyOrderListBinding>() {
    /**
     * One-based page index: refresh sets it back to 1, and load-more raises it before asking for
     * the next page, so the second page is requested with pageNum=2.
     */
    var pageNum = 1
    var list = arrayListOf<RecordNotice>()
    lateinit var adapter: CourseAdapter
    override fun initData() {
        binding.smartRefresh.setOnRefreshListener {
            // The refresh indicator is stopped at once, before the request runs, so it never waits
            // on the network.
            it.finishRefresh()
            pageNum = 1;getListData()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            it.finishLoadMore()
            pageNum++; getListData()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = CourseAdapter(list)
        binding.recyclerView.adapter = adapter
        // Taps are dispatched on the record's type: 0 opens CourseDetailUI with the id, while 10
        // and 20 pass identical extras to VideoPlayUI. Any other type does nothing.
        adapter.setOnItemClickListener {_, _, position ->
            when (list[position].type) {
                0 -> {
                    startActivity(Intent(context, CourseDetailUI::class.java).putExtra("id", list[position].id))
                }
                10 -> {
                    Intent(context, VideoPlayUI::class.java).run {
                        putExtra("videoUrl", list[position].content)
                        putExtra("pic", list[position].pic)
                        putExtra("title", list[position].title)
                        putExtra("id", list[position].id)
                        startActivity(this)
                    }
                }
                20 -> {
                    Intent(context, VideoPlayUI::class.java).run {
                        putExtra("videoUrl", list[position].content)
                        putExtra("pic", list[position].pic)
                        putExtra("title", list[position].title)
                        putExtra("id", list[position].id)
                        startActivity(this)
                    }
                }
            }
        }
        getListData()
    }
    private fun getListData() {
        val map = HashMap<String, String>()
        // The page is captured here so the response is handled for the page this request asked
        // for, even if pageNum changes before await returns.
        val requestPage = pageNum
        map["pageNum"] = requestPage.toString()
        map["pageSize"] = 10.toString()
        // The timestamp sits in the same map that is both sent as the JSON body and signed, so
        // every key must be added before signing.
        map["signTime"] = "${System.currentTimeMillis()}"
        scopeNetLife {
            val data = Post<NoticeListBean>("/api/core/tutorial/list") {
                json(map)
                // Sign the sorted parameters in the request header
                val valueSort = ParameterJointUtil.valueSort(map)
                addHeader("sign", valueSort)
            }.await()
            val recordList = data.record
            // Only a first-page response clears the list and toggles the empty image: a refresh
            // returning 0 records shows ivNodata and leaves the list empty. An empty later page
            // just appends nothing.
            if (requestPage==1){
                binding.ivNodata.visibility = if (recordList.size==0) View.VISIBLE else View.GONE
                list.clear()
            }
            list.addAll(recordList)
            // The whole list is redrawn, since page 1 may have replaced every row.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyOrderListBinding {
        // attachToParent is false because the fragment host attaches the returned root itself.
        return FragmentMyOrderListBinding.inflate(inflater, container, false)
    }


    class CourseAdapter(list: ArrayList<RecordNotice>) :
        BaseQuickAdapter<RecordNotice, CourseAdapter.MyViewHolder>(list) {
        override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: RecordNotice?) {
            // item is forced non-null, and visitorNumStr is shown with a fixed suffix appended.
            holder.binding.tvVisitNum.text = "${item!!.visitorNumStr}人已学"
            holder.binding.tvTitle.text = item.title
            Glide.with(context).load(item.pic)
                .into(holder.binding.ivHead)
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(parent)
        }

        /**
         * Each holder inflates its own item binding from the parent's context through the default
         * parameter, so only parent needs to be passed.
         */
        class MyViewHolder(
            parent: ViewGroup,
            val binding: AdapterCourseItemBinding = AdapterCourseItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) : RecyclerView.ViewHolder(binding.root)
    }
}
