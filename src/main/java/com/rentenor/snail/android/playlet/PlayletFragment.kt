/*
 * Shows a banner and a three-column grid of short dramas fetched from the backend, and opens a
 * chosen drama in a WeChat mini program. onViewCreated sets up the list, then loads the banner and
 * the first page. Pull-to-refresh, load-more and the 换一批 button share pageNum and hasMore, and
 * each list reply decides whether its rows replace or extend list. Both banner taps and grid taps
 * resolve an id through the miniJump request before launching WeChat.
 */
package com.rentenor.snail.android.playlet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.base_ui_manage.BaseBindingFragment
import com.rentenor.snail.android.databinding.FragmentPlayletBinding
import com.rentenor.snail.android.playlet.adapter.PlayletAdapter
import com.rentenor.snail.android.playlet.bean.PlayetBannerBean
import com.rentenor.snail.android.playlet.bean.PlayletListBean
import com.rentenor.snail.android.playlet.bean.PlayletMiniJumpBean
import com.rentenor.snail.android.playlet.bean.RowPlaylet
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * 短剧
 * Banner and paged list of short dramas; a drama is watched in the WeChat mini program whose id and
 * page the backend names for it.
 */
class PlayletFragment : BaseBindingFragment<FragmentPlayletBinding>() {

    /**
     * The page to request next. Callers change it before calling getListData, which reads it when
     * the call is made.
     */
    var pageNum = 1
    /**
     * Taken from the last list reply. It is false before the first reply, so load-more does
     * nothing and 换一批 asks for page 1 until then.
     */
    var hasMore = false
    /**
     * Shared with the adapter and refilled in place, so notifyDataSetChanged is enough to redraw
     * the grid.
     */
    var list = ArrayList<RowPlaylet>()
    private lateinit var adapter: PlayletAdapter

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPlayletBinding {
        return FragmentPlayletBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { NavigationBarUtil.setViewStatusHeight(binding.viewHeight, it) }
        setListView()
        getBannerData()
        getListData()
    }

    private fun setListView() {
        binding.smartRefresh.setOnRefreshListener {
            // The indicator is closed at once; the new data arrives later.
            it.finishRefresh()
            pageNum = 1
            getBannerData()
            getListData()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            it.finishLoadMore()
            // When there are no more pages, the gesture only closes the footer.
            if (hasMore) {
                pageNum++
                getListData()
            }
        }
        // 换一批: the next page replaces the list; after the last page it starts again from page 1.
        binding.tvRefresh.setOnClickListener {
            // Example: on page 2 with hasMore set, page 3 replaces the grid. On the last page,
            // hasMore is false, so page 1 is loaded again.
            pageNum = if (hasMore) pageNum + 1 else 1
            getListData(true)
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        adapter = PlayletAdapter(list)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<RowPlaylet> {
            override fun onClick(adapter: BaseQuickAdapter<RowPlaylet, *>, view: View, position: Int) {
                getMiniJumpData(list[position]._id)
            }
        })
    }

    private fun getBannerData() {
        val map = hashMapOf<String, String>()
        map["signTime"] = System.currentTimeMillis().toString()
        scopeNetLife {
            // The request runs on the IO dispatcher and is awaited before the banner views are
            // touched.
            val result = async(Dispatchers.IO + SupervisorJob()) {
                postBannerData<ArrayList<PlayetBannerBean>>("/api/core/playlet/banner", null) {
                    json(map)
                    addHeader("sign", ParameterJointUtil.valueSort(map))
                }
            }.await()
            setBannerView(result)
        }
    }

    private fun setBannerView(bannerList: ArrayList<PlayetBannerBean>) {
        // Ties the banner to this fragment's lifecycle.
        binding.banner.addBannerLifecycleObserver(this)
            .setAdapter(object : BannerImageAdapter<PlayetBannerBean>(bannerList) {
                override fun onBindView(holder: BannerImageHolder, data: PlayetBannerBean, position: Int, size: Int) {
                    Glide.with(holder.itemView).load(data.image).into(holder.imageView)
                }
            })
            .setIndicator(CircleIndicator(requireContext()))
            .setOnBannerListener { _, position ->
                getMiniJumpData(bannerList[position].tv_id)
            }
    }

    // Page 1 and a new batch replace the list; load-more appends to it.
    private fun getListData(replace: Boolean = false) {
        val map = hashMapOf<String, String>()
        // The page number is captured when the request starts, so a pageNum change during the
        // request cannot alter whether this reply clears the list.
        val requestPage = pageNum
        map["page"] = pageNum.toString()
        map["pageSize"] = "10"
        map["signTime"] = System.currentTimeMillis().toString()
        scopeNetLife {
            val result = async(Dispatchers.IO + SupervisorJob()) {
                postListData<PlayletListBean>("/api/core/playlet/list", null, PlayletListDataBlock(map))
            }.await()
            hasMore = result.hasMore
            // Load-more is switched off once the server reports no further pages.
            binding.smartRefresh.setEnableLoadMore(hasMore)
            // Example: a refresh requests page 1 and clears the list, 换一批 clears it for any page,
            // and a load-more reply for page 2 is appended.
            if (requestPage == 1 || replace) list.clear()
            list.addAll(result.rows)
            adapter.notifyDataSetChanged()
        }
    }

    //打开短剧所在的小程序页面
    private fun getMiniJumpData(tvId: String) {
        val map = hashMapOf<String, String>()
        map["tv_id"] = tvId
        map["signTime"] = System.currentTimeMillis().toString()
        scopeDialog {
            val result = async(Dispatchers.IO + SupervisorJob()) {
                postMiniJumpData<PlayletMiniJumpBean>("/api/core/playlet/miniJump", null, PlayletMiniJumpDataBlock(map))
            }.await()
            // The mini program's id and the page to open both come from the miniJump reply.
            val iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
            val req = WXLaunchMiniProgram.Req()
            req.userName = result.userName // 小程序原始id
            req.path = result.path
            // Opens the release build of the mini program.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            iwxapi.sendReq(req)
        }
    }
}
