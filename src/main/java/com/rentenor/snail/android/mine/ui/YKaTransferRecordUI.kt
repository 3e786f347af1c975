/*
 * Shows the user's transfer records as a paged list, ten per page. onCreate sets up the title bar,
 * binds the adapter to the shared list and wires refresh and load-more, then loads page one.
 * listData posts the signed page request and merges the returned records into that list. A
 * first-page response replaces the contents and toggles the no-data image; later pages only
 * append.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import android.view.View
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiRecordNewBinding
import com.rentenor.snail.android.mine.adapter.YKaTransferRecordAdapter
import com.rentenor.snail.android.mine.bean.RecordYKaTransfer
import com.rentenor.snail.android.mine.bean.YKaTransferRecordBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil

class YKaTransferRecordUI : BaseViewBindingActivity<UiRecordNewBinding>() {
    /**
     * Page to request next: reset to 1 on pull-to-refresh and incremented on load-more.
     */
    var pagenum = 1
    lateinit var adapter: YKaTransferRecordAdapter
    /**
     * Same instance the adapter renders; it is changed in place and then notifyDataSetChanged is
     * called.
     */
    var list = ArrayList<RecordYKaTransfer>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        binding.include.tvTitle.text = "转换记录"
        binding.include.ivBack.setOnClickListener {
            finish()
        }
        adapter =YKaTransferRecordAdapter(list)
        binding.recyclerView.adapter=adapter
        binding.smartRefresh.setOnRefreshListener {
            // The refresh indicator is closed at once, before the request returns.
            it.finishRefresh()
            pagenum=1
            listData()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            pagenum++
            listData()
            it.finishLoadMore()
        }
        listData()
    }

    private fun listData() {
        val now = System.currentTimeMillis()
        val nowD=now.toString()
        val map = HashMap<String, String>()
        // Snapshot of the page, so the response is handled as the page that was asked for even if
        // pagenum changes during the await.
        val requestPage = pagenum
        map["pageNum"] = pagenum.toString()
        map["pageSize"] = "10"
        // The current time in milliseconds goes into the map, so it is also part of the signed
        // values.
        map["signTime"] = nowD
        scopeNetLife {
            val data = Post<YKaTransferRecordBean>("/api/core/ykaConvert/recordList") {
                json(map)
                // Request signature built from the sorted parameter values
                val signHeader = ParameterJointUtil.valueSort(map)
                addHeader("sign", signHeader)
            }.await()
            val response=data.record
            // Only page 1 clears the list and decides the empty-state image; an empty later page
            // leaves both untouched.
            if (requestPage==1){
                if (response.size==0){
                    binding.ivNodata.visibility=View.VISIBLE
                }else{
                    binding.ivNodata.visibility=View.GONE
                }
                list.clear()
            }
            list.addAll(response)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getViewBinding(): UiRecordNewBinding =
        UiRecordNewBinding.inflate(layoutInflater)
}
