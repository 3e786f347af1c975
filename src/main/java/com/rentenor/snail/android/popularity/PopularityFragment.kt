/*
 * Builds the home screen: an icon grid with a scroll-position bar, two banners, today's new and
 * hot product grids, a paged product list and a pop-up notice. onViewCreated wires each view and
 * its adapter first, then starts the network requests; each request runs in scopeNetLife, refills
 * a list that an adapter already holds and notifies that adapter. Paging of the main list is
 * shared state: pageNum, loadMoreComplete and isLoadingMore are read by the scroll listener and
 * updated by getMainListData. Most item taps check login first and start the one-key login flow
 * when the user is logged out.
 */
package com.rentenor.snail.android.popularity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseBindingFragment
import com.rentenor.snail.android.databinding.FragmentPopularityBinding
import com.rentenor.snail.android.dialog.HomeNotificationDialog
import com.rentenor.snail.android.login.LoginManage
import com.rentenor.snail.android.login.OneKeyLoginManager
import com.rentenor.snail.android.mine.ui.TelephoneChargeUI
import com.rentenor.snail.android.popularity.adapter.HomeJingGangQuAdapter
import com.rentenor.snail.android.popularity.adapter.HomeNewlyHouseAdapter
import com.rentenor.snail.android.popularity.adapter.HomeNewlyHouseAdapter.OnItemClick
import com.rentenor.snail.android.popularity.adapter.MyBannerAdapter
import com.rentenor.snail.android.popularity.adapter.TodayNewAndHotAdapter
import com.rentenor.snail.android.popularity.bean.GoodListBean
import com.rentenor.snail.android.popularity.bean.HIGHRATE
import com.rentenor.snail.android.popularity.bean.HomeBannerBean
import com.rentenor.snail.android.popularity.bean.HomeIconBean
import com.rentenor.snail.android.popularity.bean.HomeListBanner
import com.rentenor.snail.android.popularity.bean.HomeNotifationBean
import com.rentenor.snail.android.popularity.bean.HomeSpecififcBean
import com.rentenor.snail.android.popularity.bean.RecordGood
import com.rentenor.snail.android.popularity.ui.ClassifyUI
import com.rentenor.snail.android.popularity.ui.GoodDetailUI
import com.rentenor.snail.android.popularity.ui.SearchUI
import com.rentenor.snail.android.popularity.ui.SelfSupportGoodUI
import com.rentenor.snail.android.util.NavigationBarUtil
import com.xuexiang.xui.utils.DensityUtils
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener

class PopularityFragment : BaseBindingFragment<FragmentPopularityBinding>(),
    View.OnClickListener {

    /**
     * This is the same list instance handed to HomeJingGangQuAdapter, so getIconData clears and
     * refills it in place instead of assigning a new list.
     */
    private var iconList = ArrayList<HomeIconBean>()
    private lateinit var iconAdapter: HomeJingGangQuAdapter
    /**
     * One fifth of the screen width in pixels, passed to the icon adapter; for example, a 1080 px
     * screen gives 216.
     */
    private var kingWidth = 0
    /**
     * The 1-based page sent to the product list request; a refresh resets it to 1 and each
     * load-more adds 1 before requesting.
     */
    var pageNum = 1
    private lateinit var adapter: HomeNewlyHouseAdapter
    /**
     * Shared with HomeNewlyHouseAdapter and also indexed by its click handler; only a page-1
     * response clears it.
     */
    var mainList = ArrayList<RecordGood>()
    /**
     * Becomes true once a page comes back with zero records, which stops scroll-triggered loads
     * until a later response has records again.
     */
    private var loadMoreComplete = false
    /**
     * Set when a scroll-triggered load is scheduled and cleared in the finally block of
     * getMainListData, so at most one such load is pending.
     */
    private var isLoadingMore = false

    /**
     * Shared with the two today adapters and refilled by getSpecificData.
     */
    var listTodayNew = ArrayList<HIGHRATE>()
    var listTodayHot = ArrayList<HIGHRATE>()
    lateinit var adapterTodayNew: TodayNewAndHotAdapter
    lateinit var adapterTodayHot: TodayNewAndHotAdapter

    /**
     * The setup calls come before the fetches because the lateinit adapters must exist before any
     * response notifies them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { NavigationBarUtil.setViewStatusHeight(binding.viewHeight, it) }
        val displayMetrics = resources.displayMetrics
        kingWidth = displayMetrics.widthPixels / 5
        binding.seekBar.setPadding(0, 0, 0, 0)
        binding.seekBar.thumbOffset = 1
        val w = DensityUtils.dp2px(context, 50F)
        // The thumb bounds use half of 50 dp converted to pixels as their left edge.
        binding.seekBar.thumb.setBounds(w / 2, 0, 0, 0)
        refreshView()
        setJingView()
        getIconData()
        setListMainView()
        todayNewAndHotView()
        getNotifactionData()
        getBannerData()
        getMainListData()
        getSpecificData()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentPopularityBinding {
        return FragmentPopularityBinding.inflate(inflater, container, false)
    }

    private fun refreshView() {
        binding.actionOnline.setOnClickListener(this)
        binding.tvClassify.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
        // Load-more on the refresh layout is switched off, so paging comes from the scroll
        // listener in setListMainView; the load-more listener below is registered but stays
        // inactive while this is false.
        binding.smartRefresh.setEnableLoadMore(false)
        // The spinner is finished at once instead of waiting for the requests; the notice pop-up
        // is not requested again on refresh.
        binding.smartRefresh.setOnRefreshListener {
            it.finishRefresh()
            getIconData()
            getBannerData()
            getSpecificData()
            // pageNum is reset before the call because getMainListData reads it at call time and
            // clears mainList only for page 1.
            pageNum = 1
            getMainListData()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            pageNum++
            getMainListData()
            it.finishLoadMore()
        }
    }

    //金刚区数据
    private fun setJingView() {
        iconAdapter = HomeJingGangQuAdapter(iconList, kingWidth)
        binding.recrclerViewJing.adapter = iconAdapter
        iconAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<HomeIconBean> {
                override fun onClick(adapter: BaseQuickAdapter<HomeIconBean, *>, view: View, position: Int) {
                    // When the user is logged out, the one-key login flow starts and no screen
                    // opens.
                    if (!LoginManage.loginStatus()) {
                        context?.let { OneKeyLoginManager.manage(it, requireActivity()) }
                        return
                    } else if (iconList[position].name == "生活权益") {
                        startActivity( Intent(context, TelephoneChargeUI::class.java))
                    } else {
                        context?.let {
                            SelfSupportGoodUI.startActivity(
                                it, iconList[position].jumpParam
                            )
                        }
                    }
                }
            })
        //滚动条与金刚区横向滑动同步
        binding.recrclerViewJing.addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val extent = binding.recrclerViewJing.computeHorizontalScrollExtent()
                val range = binding.recrclerViewJing.computeHorizontalScrollRange()
                val offset = binding.recrclerViewJing.computeHorizontalScrollOffset()
                // The bar's max is the scrollable distance, so the thumb reaches the end when the
                // grid is fully scrolled; for example, range 2000 and extent 1080 give max 920,
                // and offset 460 puts the thumb halfway.
                binding.seekBar.max = range - extent
                binding.seekBar.progress = offset
            }
        })
    }

    private fun getIconData() {
        val map = hashMapOf<String, String>()
        // The current time in milliseconds, as a string, is sent in the body of every request in
        // this fragment.
        map["signTime"] = System.currentTimeMillis().toString()
        map["type"] = "HOME"

        scopeNetLife {
            val result = Post<ArrayList<HomeIconBean>?>("/api/shop/shopIcon/homeList") {
                json(map)
            }.await()
            iconList.clear()
            iconList.addAll(result!!)
            iconAdapter.notifyDataSetChanged()
            // With more than 10 icons, the grid becomes two rows that scroll sideways and the bar
            // is shown; for example, 12 icons fill six columns. With 10 or fewer, it is a
            // five-column grid and the bar is hidden.
            if (iconList.size > 10) {
                binding.seekBar.visibility = View.VISIBLE
            } else {
                binding.seekBar.visibility = View.GONE
            }
            if (iconList.size > 10) {
                binding.recrclerViewJing.layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
            } else {
                binding.recrclerViewJing.layoutManager = GridLayoutManager(context, 5)
            }
        }
    }

    private fun getBannerData() {
        val map = hashMapOf<String, String>()
        map["signTime"] = System.currentTimeMillis().toString()

        scopeNetLife {
            val result = Post<HomeBannerBean>("/api/core/basicBanner/home") {
                json(map)
            }.await()
            // The top list drives the looping banner, and the waistline list drives the single
            // image below it.
            setBannerView(result.top)
            waistlineBanner(result.waistline)
        }
    }

    private fun setBannerView(top: ArrayList<HomeListBanner>) {
        // The fragment is registered as the banner's lifecycle owner, the banner loops
        // automatically every 5000 ms, and the listeners are left empty.
        binding.banner.addBannerLifecycleObserver(this)
            .setAdapter(MyBannerAdapter(top, "top")).isAutoLoop(true)
            .setLoopTime(5000).addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            .setOnBannerListener { data, position ->

            }.setIndicator(RectangleIndicator(requireContext()), true)
            .setIndicatorNormalColor(Color.parseColor("#E5E6EB"))
            .setIndicatorSelectedColor(Color.parseColor("#ffffff"))
            .setIndicatorWidth(30, 70)
            .setIndicatorMargins(
                IndicatorConfig.Margins(
                    0, 0,0, DensityUtils.dp2px(requireContext(), 25F)
                )
            ).setIndicatorGravity(1).start()
    }

    private fun waistlineBanner(waistline: ArrayList<HomeListBanner>) {
        // Only the first waistline entry is shown, and nothing is loaded when the list is empty.
        if (waistline.isEmpty()) return
        context?.let { Glide.with(it).load(waistline[0].pic).into(binding.bannerWaistline) }
    }

    //公共区跳转
    private fun commonAreaJump(picpopUrl: String) {
        if (!LoginManage.loginStatus()) {
            context?.let { OneKeyLoginManager.manage(it, requireActivity()) }
            return
        } else {
            context?.let { SelfSupportGoodUI.startActivity(it, picpopUrl) }
        }
    }

    //页面下方主要区域数据
    private fun setListMainView() {
        val displayMetrics = resources.displayMetrics
        // Width of each of the two columns, after 30 dp of spacing; for example, a 1080 px screen
        // at density 3 gives (1080 − 90) / 2 = 495 px.
        val w: Int = (displayMetrics.widthPixels - DensityUtils.dp2px(context, 30F)) / 2
        val manager = GridLayoutManager(context, 2)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = adapter.getItemViewType(position)
                // NORMAL_TYPE items take one of the two spans, and any other view type spans the
                // full row.
                return if (type == adapter.NORMAL_TYPE) {
                    1
                } else {
                    2
                }
            }
        }
        binding.recyclerViewMain.layoutManager = manager
        adapter = HomeNewlyHouseAdapter(mainList, w)
        binding.recyclerViewMain.adapter = adapter
        //滑到底部自动加载下一页
        binding.recyclerViewMain.addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                val manager = recyclerView.layoutManager as LinearLayoutManager?
                val lastVisibleItemPosition = manager!!.findLastVisibleItemPosition()
                // The next page is requested only when the last item is visible, scrolling has
                // stopped, the previous page was not empty, and no page is still loading.
                if (lastVisibleItemPosition == manager.itemCount - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!loadMoreComplete && !isLoadingMore) {
                        // The flag is set before the 300 ms delay, so idle events that arrive
                        // during the wait do not schedule a second page.
                        isLoadingMore = true
                        Handler(Looper.getMainLooper()).postDelayed({
                                // The page number is only incremented when the delayed task runs,
                                // right before the request.
                                pageNum++
                                getMainListData()
                            }, 300
                        )
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // Taps open GoodDetailUI with the product id and an empty string, but only for a logged-in
        // user.
        adapter.setOnClickListener(object : OnItemClick {
            override fun onItemClick(position: Int) {
                if (!LoginManage.loginStatus()) {
                    context?.let { OneKeyLoginManager.manage(it, requireActivity()) }
                    return
                } else {
                    GoodDetailUI.startActivity(
                        requireContext(), mainList[position].id, ""
                    )
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // Only the three views registered in refreshView reach this switch.
        when (v!!.id) {
            R.id.tvSearch -> {//搜索
                startActivity(Intent(context, SearchUI::class.java))
            }

            R.id.tvClassify -> {//分类
                // Opening the category screen needs login, but search does not.
                if (!LoginManage.loginStatus()) {
                    context?.let { OneKeyLoginManager.manage(it, requireActivity()) }
                    return
                } else {
                    startActivity(Intent(context, ClassifyUI::class.java))
                }

            }

            R.id.actionOnline -> {//联系客服
                // A fixed web address is opened with ACTION_VIEW, and the system picks the app
                // that handles it.
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val content_url =
                    Uri.parse("https://work.weixin.qq.com/kfid/YOUR_KF_ID")
                intent.data = content_url
                startActivity(intent)
            }
        }
    }

    //获取首页弹窗
    private fun getNotifactionData() {
        val map = hashMapOf<String, String>()
        map["signTime"] = System.currentTimeMillis().toString()
        scopeNetLife {
            val result =
                Post<HomeNotifationBean?>("/api/core/notification/getPop") {
                    json(map)
                }.await()
            // A null response or an empty content field shows no dialog.
            if (result == null) return@scopeNetLife
            if (!TextUtils.isEmpty(result.content)) {
                HomeNotificationDialog.showDialog(
                    context, childFragmentManager, result
                )
            }
        }
    }

    private fun getMainListData() {
        val map = hashMapOf<String, String>()
        // The page number is captured here, so the page-1 check below uses the page that was
        // requested even if pageNum changes while the request is running.
        val requestPage = pageNum
        map["pageNum"] = pageNum.toString()
        // Each page asks for 20 products.
        map["pageSize"] = "20"
        map["signTime"] = System.currentTimeMillis().toString()

        scopeNetLife {
            val result = Post<GoodListBean>("/api/shop/product/pageList") {
                json(map)
            }.await()
            val rect = result.record
            // An empty page marks the list as finished and passes 1 to the adapter; any non-empty
            // page clears that state and passes 0.
            if (rect.size == 0) {
                loadMoreComplete = true
                adapter.setDataLoadFinish(1)
            } else {
                loadMoreComplete = false
                adapter.setDataLoadFinish(0)
            }
           // Page 1 replaces the list and later pages append to it; for example, a refresh after
           // three pages leaves only the 20 new records.
           if (requestPage == 1) mainList.clear()
            mainList.addAll(rect)
            adapter.notifyDataSetChanged()
        }.finally { isLoadingMore = false }
    }

    private fun todayNewAndHotView() {
        val displayMetrics = resources.displayMetrics
        // Width passed to both today adapters: screen width minus 59 dp, divided by 4; for
        // example, 1080 px at density 3 gives (1080 − 177) / 4 = 225 px.
        val w: Int = (displayMetrics.widthPixels - DensityUtils.dp2px(context, 59F)) / 4
        //新品
        binding.recyclerViewTodayNew.layoutManager = GridLayoutManager(context, 2)
        adapterTodayNew = TodayNewAndHotAdapter(listTodayNew, w)
        binding.recyclerViewTodayNew.adapter = adapterTodayNew
        adapterTodayNew.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<HIGHRATE> {
            override fun onClick(adapter: BaseQuickAdapter<HIGHRATE, *>, view: View, position: Int) {
                // Taps on today's new items open GoodDetailUI without the login check used in the
                // main list.
                context?.let { GoodDetailUI.startActivity(it, listTodayNew[position].id, "") }
            }
        })
        //热销
        binding.recyclerViewTodayHot.layoutManager = GridLayoutManager(context, 2)
        adapterTodayHot = TodayNewAndHotAdapter(listTodayHot, w)
        binding.recyclerViewTodayHot.adapter = adapterTodayHot
        adapterTodayHot.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<HIGHRATE> {
            override fun onClick(adapter: BaseQuickAdapter<HIGHRATE, *>, view: View, position: Int) {
                // Taps on today's hot items behave the same way, using listTodayHot.
                context?.let { GoodDetailUI.startActivity(it, listTodayHot[position].id, "") }
            }
        })
    }

    private fun getSpecificData() {
        val map = hashMapOf<String, String>()
        map["signTime"] = System.currentTimeMillis().toString()

        scopeNetLife {
            val result = Post<HomeSpecififcBean?>("/api/shop/product/homeList") {
                json(map)
            }.await()
            // The NEW and HOT arrays of the same response refill their own lists, and each adapter
            // is notified after its list changes.
            listTodayNew.clear()
            listTodayNew.addAll(result!!.NEW)
            adapterTodayNew.notifyDataSetChanged()

            listTodayHot.clear()
            listTodayHot.addAll(result.HOT)
            adapterTodayHot.notifyDataSetChanged()
        }

    }

}
