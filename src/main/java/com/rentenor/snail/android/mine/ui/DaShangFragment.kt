/*
 * Shows a paged list of account records for one of two tabs, chosen by the "position" argument.
 * initData binds the adapter to the shared list and sets up the refresh and load-more listeners,
 * then loads the first page. getListData posts the query with a signature header and fills that
 * same list in place: page 1 replaces its contents, later pages are appended. The adapter holds
 * this list object, so the list must be changed in place and never reassigned.
 */
package com.rentenor.snail.android.mine.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.base_ui_manage.ViewPager2LazyFragment
import com.rentenor.snail.android.databinding.FragmentDashangBinding
import com.rentenor.snail.android.mine.adapter.YkaDashangAdapter
import com.rentenor.snail.android.mine.bean.DaShangListBean
import com.rentenor.snail.android.mine.bean.RecordDaShang
import com.rentenor.snail.android.util.ParameterJointUtil

class DaShangFragment : ViewPager2LazyFragment<FragmentDashangBinding>() {

    /**
     * Tab index from the arguments: 0 selects bizType "300", and any other value selects "310".
     */
    var position = 0

    var pagenum = 1

    /**
     * The adapter holds this same instance, so a clear or addAll here is what the adapter shows.
     */
    var list: ArrayList<RecordDaShang> = ArrayList()
    lateinit var adapter: YkaDashangAdapter

    override fun initData() {
        position = arguments?.getInt("position", 0)!!

        adapter = YkaDashangAdapter(list)
        binding.recyclerView.adapter = adapter

        binding.smartRefresh.setOnRefreshListener {
            it.finishRefresh()
            // Resetting to 1 makes the response clear the list instead of appending to it.
            pagenum = 1
            getListData()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            // The page is raised before the request, so this call asks for the next page.
            pagenum++
            getListData()
            it.finishLoadMore()
        }
        getListData()
    }

    private fun getListData() {
        val stringTime = System.currentTimeMillis().toString()
        val map: HashMap<String, String> = HashMap()
        // Keeps the page number this request was sent with, so a later change to pagenum cannot
        // alter the replace-or-append choice for this response.
        val requestPage = pagenum
        map["pageNum"] = pagenum.toString()
        map["pageSize"] = "10"
        map["coinType"] = 3.toString()
        map["bizType"] = if (position == 0) "300" else "310"
        map["signTime"] = stringTime
        scopeNetLife {
            val data = Post<DaShangListBean>("/api/core/userAccountRecord/pageList") {
                json(map)
                // signature built from the sorted parameter values
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            val records = data.record
            // The empty-state image is updated only on page 1, so an empty later page leaves the
            // loaded rows and the image as they are.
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

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDashangBinding {
        return FragmentDashangBinding.inflate(inflater, container, false)
    }
}
