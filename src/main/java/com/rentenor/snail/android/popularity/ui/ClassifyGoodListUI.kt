/*
 * Shows one category's goods in a two-column grid, with pull-to-refresh and load-more paging. The
 * category comes from the "id" intent extra. onCreate sets the title bar and stores that id. It
 * then wires the refresh layout and adapter in setrefreshview and requests the first page.
 * getListData posts the current page through postGoodList. It then either replaces or extends the
 * list shared with the adapter.
 */
package com.rentenor.snail.android.popularity.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.SbListBinding
import com.rentenor.snail.android.popularity.adapter.HomeMainAdapter
import com.rentenor.snail.android.popularity.bean.RecordGood
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xuexiang.xui.utils.DensityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class ClassifyGoodListUI : BaseViewBindingActivity<SbListBinding>() {
    /**
     * Page number to request next. Refresh resets it to 1, load more increments it, and
     * getListData reads it.
     */
    var pageNum = 1
    var adapter: HomeMainAdapter? = null
    /**
     * The adapter receives this same list instance, so changing it in place and then calling
     * notifyDataSetChanged redraws the grid.
     */
    var list: ArrayList<RecordGood> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.included.viewHeight, this)
        val title = intent.getStringExtra("title")
        binding.included.tvTitle.text = title
        // This must be set before the first getListData call. If the extra is absent, the id!!
        // there throws.
        id = intent.getStringExtra("id")
        binding.included.ivBack.setOnClickListener {
            finish()
        }
        setrefreshview()
        getListData()
    }

    var id: String? = null
    private fun setrefreshview() {
        binding.smartRefresh.setOnRefreshListener { refreshLayout: RefreshLayout ->
            refreshLayout.finishRefresh()
            pageNum = 1
            getListData()
        }

        binding.smartRefresh.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            refreshLayout.finishLoadMore()
            pageNum++
            getListData()
        }
        val width = resources.displayMetrics.widthPixels
        // Item width is half of the screen width minus 33dp. For example, a 1080 px screen at
        // density 3 gives (1080 - 99) / 2 = 490 px.
        val itemWidth = (width - DensityUtils.dp2px(this, 33f)) / 2
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        adapter = HomeMainAdapter(itemWidth, list)
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<RecordGood> {
            override fun onClick(
                adapter: BaseQuickAdapter<RecordGood, *>,
                view: View,
                position: Int,
            ) {
                // The item is read through the outer adapter field, and position indexes the
                // shared list.
                val item = this@ClassifyGoodListUI.adapter?.getItem(position)
                GoodDetailUI.startActivity(
                    this@ClassifyGoodListUI,
                    item!!.id,
                    ""
                )
            }
        })
    }

    private fun getListData() {
        val params = HashMap<String, String>()
        // The page number is captured at call time, so the check after await uses the page this
        // request asked for even if pageNum changes meanwhile.
        val requestPage = pageNum
        params.put("pageNum", pageNum.toString() + "");
        params.put("pageSize", "10");
        params.put("categoryId", id!!);
        // The timestamp is part of params, so it also feeds into the sign header.
        params.put("signTime", "${System.currentTimeMillis()}");
        scopeNetLife {
            // postGoodList blocks its thread while the call executes, so it runs on the IO
            // dispatcher. The result is awaited back in scopeNetLife.
            val goodListBean = async(Dispatchers.IO + SupervisorJob()) {
                postGoodList("/api/shop/product/pageList", null) {
                    json(params)
                    // the sign header is derived from the sorted request parameters
                    val s = ParameterJointUtil.valueSort(params)
                    addHeader("sign", s)
                }
            }.await()
            val record = goodListBean.record
            // Only page 1 toggles the no-data image and clears the list. Later pages only append,
            // so an empty later page leaves the grid unchanged.
            if (requestPage == 1) {
                if (record.size == 0) {
                    binding.ivNodata.visibility = View.VISIBLE;
                } else {
                    binding.ivNodata.visibility = View.GONE;
                }
                list.clear()
            }
            list.addAll(record)
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun getViewBinding(): SbListBinding {
        return SbListBinding.inflate(layoutInflater)
    }
}
