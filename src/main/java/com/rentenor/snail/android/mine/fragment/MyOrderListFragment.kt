/*
 * Shows one tab of the user's shop orders as a paged list and lets each row be cancelled, deleted,
 * tracked, confirmed as received or paid. initData registers with EventBus, reads the tab, wires
 * the list and loads page 1. getListData fills the shared `list` that the adapter renders. Order
 * actions post a signed request and then broadcast "orderRefresh", which event() turns into a
 * reload from page 1. Payment fetches channels and shows a chooser, then either launches a WeChat
 * mini program or requests a payment whose Alipay result returns on the main thread through
 * alipayHandler.
 */
package com.rentenor.snail.android.mine.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.alipay.PayResult
import com.rentenor.snail.android.base_ui_manage.ViewPager2LazyFragment
import com.rentenor.snail.android.databinding.FragmentMyOrderListBinding
import com.rentenor.snail.android.dialog.DialogDelete
import com.rentenor.snail.android.dialog.PayChannelChooseDialog
import com.rentenor.snail.android.mine.adapter.MineOrderAdapter
import com.rentenor.snail.android.mine.bean.OrderListBean
import com.rentenor.snail.android.mine.bean.RecordOrder
import com.rentenor.snail.android.mine.ui.MyOrderDetailUI
import com.rentenor.snail.android.mine.ui.QueryLogisticsUI
import com.rentenor.snail.android.popularity.bean.PayBean
import com.rentenor.snail.android.popularity.bean.PayChannerBean
import com.rentenor.snail.android.util.ParameterJointUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的-订单列表
 */
class MyOrderListFragment : ViewPager2LazyFragment<FragmentMyOrderListBinding>() {

    /**
     * Tab index sent to the server as tabType; it is taken from the "position" argument.
     */
    var tabType = 0
    lateinit var adapter: MineOrderAdapter
    /**
     * Backing data shared with the adapter; every click handler indexes into it by position, so it
     * must stay in step with what the adapter shows.
     */
    var list = ArrayList<RecordOrder>()
    /**
     * Page requested next: refresh and events reset it to 1, and load-more increments it.
     */
    var pageNum = 1
    /**
     * Order chosen by the last right-button tap, kept so alipayHandler knows which detail page to
     * open after a successful Alipay payment.
     */
    var orderItemId: String? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentMyOrderListBinding =
        FragmentMyOrderListBinding.inflate(inflater, container, false)

    override fun initData() {
        EventBus.getDefault().register(this)
        // A missing "position" argument yields 0, but a missing arguments bundle makes the !!
        // throw.
        tabType = arguments?.getInt("position", 0)!!
        setListView()
        getListData()
    }

    private fun setListView() {
        binding.smartRefresh.run {
            // The loading indicator is closed at once instead of when the response arrives; the
            // page number is advanced before the request so getListData asks for the next page.
            setOnLoadMoreListener {
                it.finishLoadMore()
                pageNum++
                getListData()
            }
            // Refresh restarts at page 1, and getListData then clears the list before adding rows.
            setOnRefreshListener {
                it.finishRefresh()
                pageNum = 1
                getListData()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter's constructor callback and the item click listener below both open the order
        // detail with the tapped row's orderItemId.
        adapter = MineOrderAdapter(list) { position ->
            Intent(context, MyOrderDetailUI::class.java).apply {
                putExtra("orderId", list[position].orderItemId)
                startActivity(this)
            }
        }
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<RecordOrder> {
            override fun onClick(
                adapter: BaseQuickAdapter<RecordOrder, *>,
                view: View,
                position: Int,
            ) {
                Intent(context, MyOrderDetailUI::class.java).apply {
                    putExtra("orderId", list[position].orderItemId)
                    startActivity(this)
                }
            }
        })
        // The left button's action depends on orderStatus: 0 asks to cancel, 2 or 3 opens
        // logistics, and 4 asks to delete. Any other status does nothing. Cancel and delete both
        // call deleteOrderData.
        adapter.addOnItemChildClickListener(R.id.tvLeft,
            object : BaseQuickAdapter.OnItemChildClickListener<RecordOrder> {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<RecordOrder, *>,
                    view: View,
                    position: Int,
                ) {
                    when (list[position].orderStatus) {
                        0 -> { //待付款
                            DialogDelete.showDialog(
                                childFragmentManager,
                                "确定取消订单吗？",
                            ) {
                                deleteOrderData(list[position].orderItemId)
                            }
                        }
                        2, 3 -> { //查询物流
                            val intent = Intent(
                                context,
                                QueryLogisticsUI::class.java,
                            )
                            intent.putExtra("orderItemId", list[position].orderItemId)
                            startActivity(intent)
                        }
                        4 -> { //删除订单
                            DialogDelete.showDialog(
                                childFragmentManager,
                                "确定删除订单吗？",
                            ) {
                                deleteOrderData(list[position].orderItemId)
                            }
                        }
                    }
                }
            })
        adapter.addOnItemChildClickListener(
            R.id.tvRight,
            object : BaseQuickAdapter.OnItemChildClickListener<RecordOrder> {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<RecordOrder, *>,
                    view: View,
                    position: Int,
                ) {
                    // Saved before the status check, so it is updated on every right-button tap,
                    // even when no payment follows.
                    orderItemId = list[position].orderItemId
                    // Status 0 starts payment and status 2 asks to confirm receipt; other statuses
                    // ignore the tap.
                    when (list[position].orderStatus) {
                        0 -> { //待付款
                            getPayChannelData(list[position].orderItemId)
                        }
                        2 -> { //确认收货
                            DialogDelete.showDialog(
                                childFragmentManager,
                                "确定收货吗？",
                            ) {
                                getGoodOrderData(list[position].orderItemId)
                            }
                        }
                    }
                }
            })
    }

    private fun getListData() {
        val signTime = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["tabType"] = tabType.toString()
        // The requested page is captured because pageNum can change before the response arrives.
        // For example, if page 1 is requested and load-more sets pageNum to 2 in the meantime, the
        // page-1 response still clears the list.
        val requestPage = pageNum
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = "10"
        map["signTime"] = signTime
        scopeNetLife {
            val bean = Post<OrderListBean>("/api/shop/shopOrder/list") {
                json(map)
                // The sign header is computed from the same map that is sent as the body, so every
                // field, including signTime, must be set before this point.
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            val record = bean.record
            // Only a page-1 response toggles the empty image and replaces the list. Later pages
            // append, so with 10 rows per page, page 3 adds up to 10 more rows after the first 20.
            if (requestPage == 1) {
                if (record.size == 0) {
                    binding.ivNodata.visibility = View.VISIBLE
                } else {
                    binding.ivNodata.visibility = View.GONE
                }
                list.clear()
            }
            list.addAll(record)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * orderItemId must be non-null, or the !! throws before any request. The same cancel endpoint
     * serves both cancel and delete.
     */
    private fun deleteOrderData(orderItemId: String?) {
        val signTime = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["orderItemId"] = orderItemId!!
        map["signTime"] = signTime
        scopeNetLife {
            val orderBean = Post<String>("/api/shop/shopOrder/cancel") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            // A successful request broadcasts "orderRefresh"; this fragment receives it in event()
            // and reloads page 1.
            EventBus.getDefault().post("orderRefresh")
        }
    }

    private fun getGoodOrderData(orderItemId: String?) {
        val signTime = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["orderItemId"] = orderItemId!!
        map["signTime"] = signTime
        scopeNetLife {
            val bean = Post<String>("/api/shop/shopOrder/confirmRecv") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            EventBus.getDefault().post("orderRefresh")
        }
    }

    /**
     * Runs on the main thread for any posted object. Only "orderRefresh" and "wechatPaySuccess"
     * trigger a reload from page 1; all other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: Any) {
        if (msg == "orderRefresh") {
            pageNum = 1
            getListData()
        } else if (msg == "wechatPaySuccess") {
            pageNum = 1
            getListData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the registration in initData, so events stop once the view is gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The map holds Any values, so the sign uses valueSortObject instead of valueSort. Inside the
     * scope, the local `list` shadows the field.
     */
    private fun getPayChannelData(orderItemId: String) {
        val map = HashMap<String, Any>()
        map["terminal"] = "ANDROID"
        map["signTime"] = System.currentTimeMillis().toString()
        scopeNetLife {
            val list = Post<ArrayList<PayChannerBean>>("/api/shop/payChannel/getList") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSortObject(map))
            }.await()
            PayChannelChooseDialog(context!!, list).apply { show() }
                .setOnChooseItemClick(object : PayChannelChooseDialog.OnChooseItem {
                    override fun onChooseItem(id: String, code: String) {
                        // The code value "WE_CHAT_MINI_PROGRAM" hands payment to a mini program.
                        // Any other code goes through moneyPayData with the chosen channel id.
                        if (code == "WE_CHAT_MINI_PROGRAM") {
                            val iwxapi =
                                WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                            val req = WXLaunchMiniProgram.Req()
                            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID" // 小程序原始id
                            // The path carries the stored token, the chosen channel id and the
                            // order id; if MMKV returns null for "token", the text "null" ends up
                            // in the path.
                            req.path =
                                "pages/goods/appPay?token=${MMKV.defaultMMKV()!!
                                    .decodeString("token")}&bizType=10&payChannelId=$id&orderId=$orderItemId"
                            // 可选打开 开发版，体验版和正式版
                            req.miniprogramType =
                                WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                            iwxapi.sendReq(req)
                        } else {
                            moneyPayData(id, orderItemId)
                        }
                    }
                })
        }
    }

    private fun moneyPayData(payChannelId: String, orderItemId: String) {
        val signTime = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["bizType"] = "10"
        map["payChannelId"] = payChannelId
        map["orderId"] = orderItemId
        map["signTime"] = signTime
        // scopeDialog keeps a loading dialog up while the payment request runs.
        scopeDialog {
            val payBean = Post<PayBean?>("/api/shop/pay/payment") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            // Only channel id "20" starts the Alipay flow; for other ids the request is sent and
            // nothing further happens here.
            if (payChannelId == "20") {
                // payV2 blocks until the Alipay flow ends, so it runs on a worker thread. Its
                // result map is posted to alipayHandler rather than touching views from this
                // thread. The !! throws if the response body was null.
                val thread = Thread {
                    //获取支付宝sdk支付工具
                    val aliPay = PayTask(requireActivity())
                    //获取支付宝订单信息
                    val alipayOrderMap = payBean!!.aliPrePayRespDTO.payUrl
                    //获取支付结果
                    val result = aliPay.payV2(alipayOrderMap, true)
                    //创建message
                    val msg = Message()
                    // what = 1 is the only value handleMessage acts on.
                    msg.what = 1
                    msg.obj = result
                    alipayHandler.sendMessage(msg)
                }
                thread.start()
            }
        }
    }

    /**
     * 处理支付宝支付结果
     */
    private val alipayHandler: Handler = @SuppressLint("HandlerLeak")
    /**
     * Created with the no-argument constructor while the fragment is built, so it delivers on that
     * thread's looper and handleMessage can update views.
     */
    object : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            //判断是否为支付结果消息
            if (msg.what == 1) {
                // The payV2 result map is cast unchecked and wrapped in PayResult to read
                // resultStatus.
                val result = msg.obj as Map<String?, String?>
                //获取返回结果
                val payResult = PayResult(result)
                //获取支付状态码
                val resultStatus: String = payResult.resultStatus

                //判断状态码是否是9000
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Only status "9000" reloads page 1 and opens the detail for the orderItemId
                    // saved at the tap; any other status just shows the failure toast.
                    pageNum = 1
                    getListData()
                    Intent(context, MyOrderDetailUI::class.java).apply {
                        putExtra("orderId", orderItemId)
                        startActivity(this)
                    }
                } else {
                    Toaster.showShort("支付失败")
                }
            }
        }
    }

}
