/*
 * Loads one shop order from the backend, renders it, and drives the order's follow-up actions from
 * the two bottom buttons. onCreate reads the order id and requests the detail. Each reply is
 * stored in bean and passed to setView, which fills the address, goods, money, status buttons and
 * group-buy block. Every action (cancel, delete, confirm receipt, pay) posts a signed request and
 * broadcasts "orderRefresh" over EventBus, then either reloads the detail or closes the page. Two
 * countdowns, one for the payment deadline and one for the group deadline, are cancelled before
 * each rebuild and in onDestroy, so at most one of each runs.
 */
package com.rentenor.snail.android.mine.ui

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.GlideManage.GlideUtil
import com.rentenor.snail.android.alipay.PayResult
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiMyOrderDetailBinding
import com.rentenor.snail.android.dialog.DialogDelete
import com.rentenor.snail.android.dialog.PayChannelChooseDialog
import com.rentenor.snail.android.mine.adapter.MyPeopleHeadAdapter
import com.rentenor.snail.android.mine.adapter.OrderDetailAdapter
import com.rentenor.snail.android.mine.bean.MyPeopleHeadBean
import com.rentenor.snail.android.mine.bean.OrderDetailBean
import com.rentenor.snail.android.mine.bean.Sku
import com.rentenor.snail.android.popularity.bean.PayBean
import com.rentenor.snail.android.popularity.bean.PayChannerBean
import com.rentenor.snail.android.util.DateUtils
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单详情
 * Shows the order of the String extra "orderId" (an orderItemId) and offers the same actions per
 * status as the order list: 0 cancel / pay, 2 logistics / confirm receipt, 3 logistics, 4 delete.
 */
class MyOrderDetailUI : BaseViewBindingActivity<UiMyOrderDetailBinding>(), View.OnClickListener {

    /**
     * This id is sent under the key "orderId" for the detail and payment requests, and under
     * "orderItemId" for cancel, confirm receipt and logistics.
     */
    var orderId: String? = null
    /**
     * Holds the latest detail reply. It is null until the first reply arrives, and the tvLeft and
     * tvRight clicks do nothing while it is null.
     */
    var bean: OrderDetailBean? = null
    /**
     * allSku holds every goods line of the reply. skuShowList is the list the adapter owns, and
     * showSku refills it in place so the adapter keeps the same list object.
     */
    private var allSku = ArrayList<Sku>()
    private var skuShowList = ArrayList<Sku>()
    private lateinit var skuAdapter: OrderDetailAdapter
    /**
     * Holds the group members other than the leader, plus empty placeholders. The list is shared
     * with headAdapter and refilled in place on every reload.
     */
    private var headList = ArrayList<MyPeopleHeadBean>()
    private lateinit var headAdapter: MyPeopleHeadAdapter
    /**
     * The timers are kept so that a reload or onDestroy can cancel the previous countdown before a
     * new one starts.
     */
    private var payTimer: CountDownTimer? = null
    private var groupTimer: CountDownTimer? = null

    override fun getViewBinding(): UiMyOrderDetailBinding = UiMyOrderDetailBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is needed to receive "wechatPaySuccess"; it is undone in onDestroy.
        EventBus.getDefault().register(this)
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight, this)
        orderId = intent.getStringExtra("orderId")
        binding.ivBack.setOnClickListener(this)
        binding.tvCopy.setOnClickListener(this)
        binding.tvExpand.setOnClickListener(this)
        binding.tvPackup.setOnClickListener(this)
        binding.tvLeft.setOnClickListener(this)
        binding.tvRight.setOnClickListener(this)
        binding.swipeRefresh.setOnRefreshListener {
            // Hides the refresh indicator at once; the detail then reloads with no progress shown.
            binding.swipeRefresh.isRefreshing = false
            getDetailData()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is given skuShowList, not allSku, so only the folded or expanded selection
        // is listed.
        skuAdapter = OrderDetailAdapter(skuShowList)
        binding.recyclerView.adapter = skuAdapter
        headAdapter = MyPeopleHeadAdapter(headList)
        binding.recyclerViewGroup.adapter = headAdapter
        getDetailData()
    }

    private fun getDetailData() {
        val map = HashMap<String, String>()
        // The sign header is computed from this same map when the request is built, so any field
        // added to map must be put in before the header line.
        map["orderId"] = orderId!!
        map["signTime"] = System.currentTimeMillis().toString()
        scopeNetLife {
            val result = Post<OrderDetailBean>("/api/shop/shopOrder/detail") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            // The reply is stored before setView runs so the click handlers act on the status that
            // is being shown.
            bean = result
            setView(result)
        }
    }

    private fun setView(bean: OrderDetailBean) {
        binding.tvName.text = bean.contactsName
        binding.tvPhone.text = bean.contactsPhone
        binding.tvAddress.text = bean.contactsAddress

        // More than two goods are folded to the first two until "展开" is tapped.
        allSku.clear()
        allSku.addAll(bean.skuList)
        showSku(false)

        binding.tvDeliveryMoney.text = "¥ ${bean.deliveryFee}"
        // isZero hides the row for an empty, "0" or "0.00" amount. The amount text is still
        // written into the hidden row.
        binding.reRedPacket.visibility = if (isZero(bean.redbagAmount)) View.GONE else View.VISIBLE
        binding.tvRedMoney.text = "-¥ ${bean.redbagAmount}"
        binding.reCoupon.visibility = if (isZero(bean.voucherAmount)) View.GONE else View.VISIBLE
        binding.tvCouponMoney.text = "-¥ ${bean.voucherAmount}"
        binding.tvOrderTotalPrice.text = "¥ ${bean.totalAmount}"
        // As in the order list: unpaid orders show money, paid ones the currency they were paid in.
        binding.tvPayMoney.text = if (bean.orderStatus != 0 && bean.payMethod == "POINTS") {
            "${bean.payAmount} 积分"
        } else if (bean.orderStatus != 0 && bean.payMethod == "YKA") {
            "${bean.payAmount} 云KA"
        } else {
            "¥ ${bean.payAmount}"
        }
        binding.tvOrderNo.text = bean.id
        binding.tvOrderTime.text = bean.orderTime
        binding.tvPayTime.text = bean.payTime
        binding.tvOrderPayMethod.text = bean.payMethodStr
        // A null or empty channelName hides the label completely rather than showing an empty tag.
        if (TextUtils.isEmpty(bean.channelName)) {
            binding.tvLabel.visibility = View.GONE
        } else {
            binding.tvLabel.visibility = View.VISIBLE
            binding.tvLabel.text = bean.channelName
        }

        // The status part is rebuilt before the group part, and each cancels its own timer before
        // it starts a new one.
        setStatusView(bean)
        setGroupView(bean)
    }

    private fun setStatusView(bean: OrderDetailBean) {
        val tvLeft = binding.tvLeft
        val tvRight = binding.tvRight
        // Resets to the defaults before the branch: bottom bar shown, pay countdown hidden, old
        // pay timer stopped. Statuses outside 0–4 leave both buttons as they were.
        binding.llBottom.visibility = View.VISIBLE
        binding.llTimeCountPay.visibility = View.GONE
        payTimer?.cancel()
        when (bean.orderStatus) {
            0 -> {
                binding.tvOrderStatus.text = "待支付"
                tvLeft.visibility = View.VISIBLE
                tvLeft.text = "取消订单"
                tvRight.visibility = View.VISIBLE
                tvRight.text = "付款"
                // The server cancels the order when the time is up, so the end reloads it.
                if (bean.payTimeoutSecond > 0) {
                    binding.llTimeCountPay.visibility = View.VISIBLE
                    // payTimeoutSecond is in seconds and is scaled to milliseconds. For example,
                    // 900 becomes 900000 ms, a 15-minute countdown ticking once a second.
                    payTimer = object : CountDownTimer(bean.payTimeoutSecond * 1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Writes the remaining time into the hour, minute and second views on
                            // each tick.
                            DateUtils.formatTimeForGroup(
                                millisUntilFinished, binding.tvHourPay, binding.tvMinutePay, binding.tvSecondPay
                            )
                        }

                        override fun onFinish() {
                            binding.tvHourPay.text = "00"
                            binding.tvMinutePay.text = "00"
                            binding.tvSecondPay.text = "00"
                            // Reloads after the deadline so the page shows the status the server
                            // now reports.
                            getDetailData()
                        }
                    }.start()
                }
            }

            1 -> {
                // A group order whose group has not yet succeeded reads 拼团中 instead of 待发货. The
                // bottom bar is hidden in both cases.
                if (bean.orderType == "group" && bean.groupStatus != "success") {
                    binding.tvOrderStatus.text = "拼团中"
                } else {
                    binding.tvOrderStatus.text = "待发货"
                }
                binding.llBottom.visibility = View.GONE
            }

            2 -> {
                binding.tvOrderStatus.text = "待收货"
                tvLeft.visibility = View.VISIBLE
                tvLeft.text = "查看物流"
                tvRight.visibility = View.VISIBLE
                tvRight.text = "确认收货"
            }

            3 -> {
                binding.tvOrderStatus.text = "已完成"
                tvLeft.visibility = View.VISIBLE
                tvLeft.text = "查看物流"
                tvRight.visibility = View.GONE
            }

            4 -> {
                binding.tvOrderStatus.text = "已取消"
                tvLeft.visibility = View.VISIBLE
                tvLeft.text = "删除订单"
                tvRight.visibility = View.GONE
            }
        }
    }

    //拼团信息：团长头像，其余成员及空位，拼团中时的剩余时间
    private fun setGroupView(bean: OrderDetailBean) {
        // Stopping the old countdown first keeps a reload from leaving two group timers writing
        // into the same views.
        groupTimer?.cancel()
        if (bean.orderType != "group") {
            binding.llGroupView.visibility = View.GONE
            return
        }
        binding.llGroupView.visibility = View.VISIBLE
        // The leader is the first member whose userType is "1". Their avatar is loaded only when
        // it is non-empty; otherwise ivHead keeps its current image.
        val leader = bean.groupPeopleList.find { it.userType == "1" }
        if (leader != null && !TextUtils.isEmpty(leader.avatar)) {
            GlideUtil.setCircleImageView(leader.avatar, binding.ivHead, this)
        }
        headList.clear()
        for (people in bean.groupPeopleList) {
            // The reference comparison skips exactly the leader entry; a member equal to it by
            // value is still listed.
            if (people !== leader) headList.add(MyPeopleHeadBean(people.avatar))
        }
        // Places still open show as empty heads, so the row always counts the whole group.
        while (headList.size + (if (leader != null) 1 else 0) < bean.peopleCount) {
            headList.add(MyPeopleHeadBean(""))
        }
        headAdapter.notifyDataSetChanged()
        // The group's time limit only matters while it still waits for members.
        val waiting = bean.orderStatus == 1 && bean.groupStatus != "success"
        // The invited label is always hidden here, whatever the group state.
        binding.tvInvited.visibility = View.GONE
        if (waiting && bean.limitedTimeLong > 0) {
            binding.llTimeCount.visibility = View.VISIBLE
            // limitedTimeLong is used directly as milliseconds, with no ×1000 scaling as in the
            // payment timer.
            groupTimer = object : CountDownTimer(bean.limitedTimeLong, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    DateUtils.formatTimeForGroup(millisUntilFinished, binding.tvHour, binding.tvMinute, binding.tvSecond)
                }

                // When the group time ends, only the display is zeroed; unlike the payment timer,
                // nothing is reloaded.
                override fun onFinish() {
                    binding.tvHour.text = "00"
                    binding.tvMinute.text = "00"
                    binding.tvSecond.text = "00"
                }
            }.start()
        } else {
            binding.llTimeCount.visibility = View.GONE
        }
    }

    private fun showSku(expand: Boolean) {
        skuShowList.clear()
        // Example: with 5 goods folded, the first 2 are listed and tvExpand shows; expanded, all 5
        // are listed and tvPackup shows. With 2 or fewer goods, neither button appears.
        if (expand || allSku.size <= 2) {
            skuShowList.addAll(allSku)
        } else {
            // addAll copies the two entries out of the subList view, so skuShowList does not
            // depend on allSku being cleared later.
            skuShowList.addAll(allSku.subList(0, 2))
        }
        binding.tvExpand.visibility = if (!expand && allSku.size > 2) View.VISIBLE else View.GONE
        binding.tvPackup.visibility = if (expand && allSku.size > 2) View.VISIBLE else View.GONE
        skuAdapter.notifyDataSetChanged()
    }

    private fun isZero(amount: String?): Boolean {
        // Empty or null counts as zero. "0.00" parses with signum 0, so it is zero. An unparsable
        // string such as "abc" gives null and counts as non-zero, so its row stays visible. The !!
        // is reached only for non-empty text.
        return TextUtils.isEmpty(amount) || amount!!.toBigDecimalOrNull()?.signum() == 0
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivBack -> finish()
            R.id.tvCopy -> {
                val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the order number as displayed, which setView took from bean.id.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", binding.tvOrderNo.text.toString().trim()))
                Toaster.showShort("订单编号已复制")
            }
            R.id.tvExpand -> showSku(true)
            R.id.tvPackup -> showSku(false)
            R.id.tvLeft -> {
                // Until the first reply arrives, taps are ignored. The action per status must
                // match the label setStatusView gave the button.
                val order = bean ?: return
                when (order.orderStatus) {
                    0 -> { //取消订单
                        DialogDelete.showDialog(supportFragmentManager, "确定取消订单吗？") {
                            deleteOrderData(false)
                        }
                    }
                    2, 3 -> { //查询物流
                        val intent = Intent(this, QueryLogisticsUI::class.java)
                        // The logistics page receives this page's order id under the key
                        // "orderItemId".
                        intent.putExtra("orderItemId", orderId)
                        startActivity(intent)
                    }
                    4 -> { //删除订单
                        DialogDelete.showDialog(supportFragmentManager, "确定删除订单吗？") {
                            deleteOrderData(true)
                        }
                    }
                }
            }
            R.id.tvRight -> {
                val order = bean ?: return
                when (order.orderStatus) {
                    // Only status 0 pays and only status 2 confirms receipt. For statuses 3 and 4,
                    // tvRight is hidden.
                    0 -> getPayChannelData() //付款
                    2 -> { //确认收货
                        DialogDelete.showDialog(supportFragmentManager, "确定收货吗？") {
                            getGoodOrderData()
                        }
                    }
                }
            }
        }
    }

    //取消订单与删除订单同一接口；删除后订单已不在，页面关闭
    private fun deleteOrderData(delete: Boolean) {
        // Cancel (status 0) and delete (status 4) post to the same endpoint. The delete flag only
        // decides whether the page then closes or reloads.
        val map = HashMap<String, String>()
        map["orderItemId"] = orderId!!
        map["signTime"] = System.currentTimeMillis().toString()
        scopeNetLife {
            Post<String>("/api/shop/shopOrder/cancel") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            // The "orderRefresh" broadcast is ignored by this page's own event handler, which
            // reacts only to "wechatPaySuccess".
            EventBus.getDefault().post("orderRefresh")
            if (delete) {
                finish()
            } else {
                getDetailData()
            }
        }
    }

    private fun getGoodOrderData() {
        val map = HashMap<String, String>()
        map["orderItemId"] = orderId!!
        map["signTime"] = System.currentTimeMillis().toString()
        scopeNetLife {
            Post<String>("/api/shop/shopOrder/confirmRecv") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            EventBus.getDefault().post("orderRefresh")
            getDetailData()
        }
    }

    private fun getPayChannelData() {
        // This map holds Any values, so it is signed with valueSortObject rather than the
        // valueSort used for String maps.
        val map = HashMap<String, Any>()
        map["terminal"] = "ANDROID"
        map["signTime"] = System.currentTimeMillis().toString()
        scopeNetLife {
            val list = Post<ArrayList<PayChannerBean>>("/api/shop/payChannel/getList") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSortObject(map))
            }.await()
            // apply returns the dialog after show, so the choice listener is attached to the
            // dialog that is already on screen.
            PayChannelChooseDialog(this@MyOrderDetailUI, list).apply { show() }
                .setOnChooseItemClick(object : PayChannelChooseDialog.OnChooseItem {
                    override fun onChooseItem(id: String, code: String) {
                        // As in the order list: the mini program pays with the stored token and
                        // reports back through "wechatPaySuccess".
                        if (code == "WE_CHAT_MINI_PROGRAM") {
                            val iwxapi = WXAPIFactory.createWXAPI(this@MyOrderDetailUI, "YOUR_WECHAT_APP_ID")
                            val req = WXLaunchMiniProgram.Req()
                            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID" // 小程序原始id
                            // The path is built by plain interpolation: the token read from the
                            // default MMKV, bizType 10 as in moneyPayData, the chosen channel id,
                            // and this order's id.
                            req.path =
                                "pages/goods/appPay?token=${MMKV.defaultMMKV()!!
                                    .decodeString("token")}&bizType=10&payChannelId=$id&orderId=$orderId"
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                            iwxapi.sendReq(req)
                        } else {
                            // Any other channel goes through the server payment request.
                            moneyPayData(id)
                        }
                    }
                })
        }
    }

    private fun moneyPayData(payChannelId: String) {
        val map = HashMap<String, String>()
        map["bizType"] = "10"
        map["payChannelId"] = payChannelId
        map["orderId"] = orderId!!
        map["signTime"] = System.currentTimeMillis().toString()
        // scopeDialog shows a loading dialog while the payment request runs.
        scopeDialog {
            val payBean = Post<PayBean?>("/api/shop/pay/payment") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            // Only channel id "20" launches Alipay with the returned payUrl. For other ids, the
            // payment reply is not used here.
            if (payChannelId == "20") {
                // payV2 blocks until the Alipay flow ends, so it runs off the main thread.
                val thread = Thread {
                    val aliPay = PayTask(this@MyOrderDetailUI)
                    val result = aliPay.payV2(payBean!!.aliPrePayRespDTO.payUrl, true)
                    val msg = Message()
                    msg.what = 1
                    msg.obj = result
                    // The result map is handed to the main thread as a what = 1 message, because
                    // views and EventBus handlers are touched there.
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
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                // Only resultStatus "9000" counts as paid and triggers the broadcast and reload.
                // Any other status shows the failure toast.
                if (TextUtils.equals(payResult.resultStatus, "9000")) {
                    EventBus.getDefault().post("orderRefresh")
                    getDetailData()
                } else {
                    Toaster.showShort("支付失败")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: Any) {
        if (msg == "wechatPaySuccess") {
            getDetailData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timers are cancelled so their callbacks stop writing to the views and requesting
        // reloads after the page is gone.
        payTimer?.cancel()
        groupTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }
}
