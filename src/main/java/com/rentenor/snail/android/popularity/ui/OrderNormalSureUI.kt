/*
 * Shows an order confirmation screen for products passed in by intent, loads their details and the
 * best discounts, shows the payable total, submits the order and starts payment. onCreate reads
 * spec ids, quantities and the address from the intent, and picks the order-creation endpoint from
 * goodType. requestData then fills listGood, totalFreight and the chosen red packet and coupon,
 * and setMoney turns them into the total. commitOrderData sends the same address, discount ids and
 * product list, then either opens the order list (password path), launches a mini program, or
 * calls orderPayData. EventBus is registered in onCreate and unregistered in onDestroy, and
 * event() receives address, discount and payment notices.
 */
package com.rentenor.snail.android.popularity.ui

import android.graphics.Color
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.alipay.PayResult
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.OrderNormalSureBinding
import com.rentenor.snail.android.dialog.OrderUsedCouponDialog
import com.rentenor.snail.android.dialog.OrderUsedRedPacketDialog
import com.rentenor.snail.android.mine.bean.AddressDefaultBean
import com.rentenor.snail.android.mine.ui.MyAddressUI
import com.rentenor.snail.android.mine.ui.MyOrderUI
import com.rentenor.snail.android.mine.ui.SafePwdSetUI
import com.rentenor.snail.android.popularity.adapter.OrderGoodBasicAdapter
import com.rentenor.snail.android.popularity.adapter.OrderPayChannelAdapter
import com.rentenor.snail.android.popularity.bean.BestRedPacketBean
import com.rentenor.snail.android.popularity.bean.OrderFreightBean
import com.rentenor.snail.android.popularity.bean.OrderGoodBasicBean
import com.rentenor.snail.android.popularity.bean.OrderStatusBean
import com.rentenor.snail.android.popularity.bean.PayBean
import com.rentenor.snail.android.popularity.bean.PayChannerBean
import com.rentenor.snail.android.popularity.fragment.OrderExpandCouponFragment
import com.rentenor.snail.android.popularity.fragment.OrderExpandRedPacketFragment
import com.rentenor.snail.android.util.NavigationBarUtil
import com.calnotro.shopping.android.constant.dialog_manage.NumPwdInputDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.utils.StatusBarUtils
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

//普通下单确认
class OrderNormalSureUI : BaseViewBindingActivity<OrderNormalSureBinding>(), View.OnClickListener,
    OrderExpandRedPacketFragment.OnRedSelectItem, OrderExpandCouponFragment.OnCouponSelectItem {
    /**
     * Assigned only inside requestData, and only when the red packet query returns at least one
     * entry; selectRedId is set in that same branch, which is what the click guard relies on.
     */
    lateinit var redDialog:OrderUsedRedPacketDialog
    /**
     * Built in requestData only when the coupon query is non-empty, paired with a non-empty
     * selectCouponId like redDialog.
     */
    lateinit var couponDialog:OrderUsedCouponDialog

    /**
     * Holds a reference to listGood, so requestData refreshes it by clearing and refilling that
     * list and then notifying the adapter.
     */
    lateinit var goodBasicAdapter: OrderGoodBasicAdapter

    /**
     * Holds a reference to payList, which getPayData refills in place.
     */
    lateinit var payAdapter: OrderPayChannelAdapter

    //当前的下单接口
    var apiName: String? = null

    /**
     * Set by getAddressResultData during onCreate, so it is registered before the activity starts;
     * the address row click launches it.
     */
    var launcher: ActivityResultLauncher<Intent>? = null

    //商品列表
    var listGood = ArrayList<OrderGoodBasicBean>()

    //支付渠道
    val payList = ArrayList<PayChannerBean>()
    /**
     * Both default to the first channel returned by getPayData and change on item click. code
     * decides between the mini-program launch and orderPayData; payChannelId is sent to the
     * payment API, and "20" selects the Alipay branch.
     */
    var payChannelId:String? = null
    var code:String? = null

    //收货地址
    var addressName = ""
    var addressPhone = ""
    var addressProvince = ""
    var addressCity = ""
    var addressArea = ""
    var addressStreet = ""
    var addressDetailMy = ""
    /**
     * Sent as addressId by requestData and commitOrderData; when it is empty, commit stops with a
     * toast.
     */
    var addressId = ""

    //选中的红包id
    var selectRedId = ""
    /**
     * Subtracted from the total in setMoney, and the red packet id is sent on commit only while
     * this is above zero; the "nousedRed" event resets it to 0.
     */
    var redTotalAmout = BigDecimal(0)

    //选中的优惠券id
    var selectCouponId = ""
    /**
     * Handled like redTotalAmout: it lowers the total, the coupon id is sent only while it is
     * positive, and "noused" resets it.
     */
    var couponTotalAmout = BigDecimal(0)

    //商品运费
    var totalFreight = ""

    //商品id
    var ruleIdMap = HashMap<Int, String>()
    //商品数量
    var numMap = HashMap<Int, String>()

    //标识
    var jumpType = ""
    /**
     * When equal to "yun_ka_exchange", the channel list is hidden, setMoney prices by ykaPrice
     * with a 云KA suffix, and commit asks for a payment password.
     */
    var goodCode:String? = null

    /**
     * When non-empty, commit adds it as applicationPhone together with activityId "application".
     */
    var reportPhone:String? = null

    /**
     * Sent as parentId on commit only when non-empty.
     */
    var parentId:String? = null

    /**
     * goodBasicView must run before requestData, because the network callback uses
     * goodBasicAdapter and payAdapter; getAddressResultData registers the launcher that the
     * address click needs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBarStyle(this, true, 0)
        EventBus.getDefault().register(this)

        NavigationBarUtil.setViewStatusHeight(binding.included.viewHeight, this)
        //设置返回键为白色
        binding.included.ivBack.setImageResource(R.mipmap.white_back)

        binding.included.ivBack.setOnClickListener(this)
        binding.reAddAddress.setOnClickListener(this)
        binding.reCoupon.setOnClickListener(this)
        binding.reRedPacket.setOnClickListener(this)
        binding.tvCommitOrder.setOnClickListener(this)

        // Both maps share the same Int keys; iteration follows ruleIdMap's keys, so a key missing
        // from numMap sends a null num for that spec.
        ruleIdMap = intent.getSerializableExtra("idMap") as HashMap<Int, String>
        numMap = intent.getSerializableExtra("numMap") as HashMap<Int, String>

        addressName = intent.getStringExtra("addressName").toString()
        addressPhone = intent.getStringExtra("addressPhone").toString()
        addressProvince = intent.getStringExtra("addressProvince").toString()
        addressCity = intent.getStringExtra("addressCity").toString()
        addressArea = intent.getStringExtra("addressArea").toString()
        addressStreet = intent.getStringExtra("addressStreet").toString()
        addressDetailMy = intent.getStringExtra("addressDetailMy").toString()
        addressId = intent.getStringExtra("addressId").toString()
        //判断是不是购物车下单
        jumpType = intent.getStringExtra("jumpType").toString()
        reportPhone = intent.getStringExtra("reportPhone")
        //判断是发起的还是参加的拼团
        val goodType = intent.getStringExtra("goodType")
        parentId = intent.getStringExtra("parentId")
        goodCode = intent.getStringExtra("goodCode")
        // An empty goodType or "normal" creates a plain order, "group" starts a group order, and
        // any other non-empty value joins one.
        if (TextUtils.isEmpty(goodType)){
            apiName = "/api/shop/shopOrder/create"
        }else{
            if (goodType == "group"){
                apiName = "/api/shop/shopOrder/createGroupOrder"
            }else if (goodType == "normal"){
                apiName = "/api/shop/shopOrder/create"
            }else{
                apiName = "/api/shop/shopOrder/joinGroupOrder"
            }
        }

        goodBasicView()
        setAddressView()
        getAddressResultData()
        requestData()

        //判断是否是云卡兑换界面，处理支付渠道的显示
        if (!TextUtils.isEmpty(goodCode) && goodCode == "yun_ka_exchange"){
            binding.reYunkaPay.visibility = View.VISIBLE
            binding.recyclerViewPay.visibility = View.GONE
        }else{
            binding.reYunkaPay.visibility = View.GONE
            binding.recyclerViewPay.visibility = View.VISIBLE
            getPayData()
        }
    }

    /**
     * Sets up both lists; the adapters keep the list objects themselves, so later in-place changes
     * only need a notify.
     */
    private fun goodBasicView() {
        binding.recyclerViewGoodBasic.layoutManager = LinearLayoutManager(this)
        goodBasicAdapter = OrderGoodBasicAdapter(listGood,"normal",goodCode)
        binding.recyclerViewGoodBasic.adapter = goodBasicAdapter

        binding.recyclerViewPay.layoutManager = LinearLayoutManager(this)
        payAdapter = OrderPayChannelAdapter(payList)
        binding.recyclerViewPay.adapter = payAdapter

        payAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<PayChannerBean> {
            override fun onClick(adapter: BaseQuickAdapter<PayChannerBean, *>, view: View, position: Int) {
                // Stores the tapped channel's id and code and marks that row chosen, replacing the
                // default picked in getPayData.
                payChannelId = payList[position].id
                code = payList[position].code
                payAdapter.setItemChoose(position)
            }

        })
    }

    //查询订单的运费和商品等信息
    private fun requestData() {
        // Pairs each standardId with the num stored under the same key. HashMap key order is not
        // insertion order, so the product order in the request can differ from the caller's.
        val goodArray = JSONArray()
        for (key in ruleIdMap.keys) {
            val goodObject = JSONObject()
            goodObject.put("standardId", ruleIdMap[key])
            goodObject.put("num", numMap[key])
            goodArray.put(goodObject)
        }
        val paramMap = HashMap<String,Any>()
        paramMap["addressId"] = addressId
        paramMap["productList"] = goodArray
        paramMap["signTime"] = System.currentTimeMillis().toString()

        // Each Post returns a deferred result and none is awaited until all four are issued, so
        // the four requests run concurrently against the same body; the scope follows the
        // activity's lifecycle.
        scopeNetLife {
            val res1 = Post<List<OrderGoodBasicBean>>("/api/shop/product/findOrderSpsInfoList") {
                json(paramMap)
            }

            val res2 = Post<OrderFreightBean>("/api/shop/product/freightValuate") {
                json(paramMap)
            }
            //查询订单最佳红包
            val res3 = Post<List<BestRedPacketBean>>("/api/shop/shopRedbag/getBestByOrder") {
                json(paramMap)
            }
            //查询订单最佳优惠券
            val res4 = Post<List<BestRedPacketBean>>("/api/shop/shopVoucher/getBestByOrder") {
                json(paramMap)
            }
            val res1Get = res1.await()
            val res2Get = res2.await()
            val res3Get = res3.await()
            val res4Get = res4.await()
            //处理商品列表的信息
            listGood.clear()
            listGood.addAll(res1Get)
            goodBasicAdapter.notifyDataSetChanged()

            //运费
            totalFreight = res2Get.totalFreight
            // The same string is parsed by BigDecimal in setMoney, so the server must return a
            // numeric freight.
            binding.tvFreight.text = "¥ $totalFreight"

            //红包的信息处理
            if (res3Get.size == 0){
                binding.tvRedMoney.text = "暂无红包"
                binding.tvRedMoney.setTextColor(Color.parseColor("#999999"))
            }else{
                for (i in res3Get.indices) {
                    // Only the last best red packet in the list is kept: its amount becomes the
                    // total and its id is the one sent on commit.
                    redTotalAmout = BigDecimal(res3Get[i].amount)
                    selectRedId = res3Get[i].id
                }
                binding.tvRedMoney.text = "-¥$redTotalAmout"

                //默认选中红包的fragment
                redDialog = OrderUsedRedPacketDialog(this@OrderNormalSureUI,selectRedId,addressId,ruleIdMap,numMap,supportFragmentManager)
            }
            //优惠券的信息处理
            if (res4Get.size == 0){
                binding.tvCouponMoney.text = "暂无优惠券"
                binding.tvCouponMoney.setTextColor(Color.parseColor("#999999"))
            }else{
                for (i in res4Get.indices) {
                    // Same rule as for red packets: only the last returned coupon's amount and
                    // id are kept, and that id is submitted.
                    couponTotalAmout = BigDecimal(res4Get[i].amount)
                    selectCouponId = res4Get[i].id
                }
                binding.tvCouponMoney.text = "-¥$couponTotalAmout"

                //优惠券选择界面
                couponDialog = OrderUsedCouponDialog(this@OrderNormalSureUI,selectCouponId,addressId,ruleIdMap,numMap,supportFragmentManager)
            }



            // Runs only after goods, freight and both discounts are in place, since the total
            // depends on all of them.
            setMoney()
        }
    }

    //计算出总金额
    private fun setMoney() {
        //当是普通与拼团的购买
        if (TextUtils.isEmpty(goodCode) || goodCode != "yun_ka_exchange"){
            // Total = Σ(price × num) − red packet − coupon + freight. Example: prices "12.50"×2
            // and "3"×1 give 28.00; minus 5 and 2, plus freight "6", gives ¥27.00 on both labels.
            var total = BigDecimal(0)
            for (i in listGood.indices) {
                total = BigDecimal(listGood[i].price).multiply(BigDecimal.valueOf(listGood[i].num.toLong())).add(total)
            }
            val total1 = total.subtract(redTotalAmout)
            val total2 = total1.subtract(couponTotalAmout)
            val lastMoney = total2.add(BigDecimal(totalFreight))
            binding.tvTotalOne.text = "¥$lastMoney"
            binding.tvTotalTwo.text = "¥$lastMoney"
        }else{
            // Same formula, but using ykaPrice per unit and showing the result with the 云KA suffix
            // instead of ¥.
            var total = BigDecimal(0)
            for (i in listGood.indices) {
                total = BigDecimal(listGood[i].ykaPrice).multiply(BigDecimal.valueOf(listGood[i].num.toLong())).add(total)
            }
            val total1 = total.subtract(redTotalAmout)
            val total2 = total1.subtract(couponTotalAmout)
            val lastMoney = total2.add(BigDecimal(totalFreight))
            binding.tvTotalOne.text = "${lastMoney}云KA"
            binding.tvTotalTwo.text = "${lastMoney}云KA"
        }
    }

    override fun getViewBinding(): OrderNormalSureBinding {
        return OrderNormalSureBinding.inflate(layoutInflater)
    }

    /**
     * The back arrow closes the screen. The address row opens the address picker, whose result
     * arrives in the launcher callback. The discount rows open their dialogs, and commit submits
     * the order.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.ivBack) {
            finish()
        } else if (v.id == R.id.reAddAddress) {
            // Overwrites the activity's own intent property; the extras read in onCreate were
            // already copied into fields.
            intent = Intent(this, MyAddressUI::class.java)
            intent.putExtra("jumpCode",520)
            launcher!!.launch(intent)
        } else if (v.id == R.id.reRedPacket) {
            //跳转到红包列表
            if (TextUtils.isEmpty(selectRedId) || redDialog == null) {
                return
            }
            redDialog.show()
        } else if (v.id == R.id.reCoupon) {
            //跳转到优惠券列表
            if (TextUtils.isEmpty(selectCouponId) || couponDialog == null) {
                return
            }
            couponDialog.show()
        } else if (v.id == R.id.tvCommitOrder) {
            // An empty addressId (none passed in, or cleared by getDefaultAddressData) blocks
            // submission.
            if (TextUtils.isEmpty(addressId)) {
                Toaster.showShort("请先添加收货地址")
                return
            }
            //判断是不是云卡兑换下单
            if (!TextUtils.isEmpty(goodCode) && goodCode == "yun_ka_exchange"){
                // The first callback's argument becomes payPwd for commitOrderData; the second
                // opens SafePwdSetUI.
                NumPwdInputDialog.dialogShow(supportFragmentManager,{
                    commitOrderData(it)
                }){
                    startActivity(Intent(this,SafePwdSetUI::class.java))
                }
            }else{
                commitOrderData("")
            }
        }
    }
    //提交订单
    private fun commitOrderData(payPwd:String) {

        // A non-empty payPwd marks the password path: isPointsOrder "2" with payPwd, otherwise
        // "0".
        val paramMap = HashMap<String, Any>()
        if (!TextUtils.isEmpty(payPwd)){
            //云卡兑换isPointsOrder传2并且传输支付密码，反之传0
            paramMap["isPointsOrder"] = "2"
            paramMap["payPwd"] = payPwd
        }else{
            paramMap["isPointsOrder"] = "0"
        }
        if (!TextUtils.isEmpty(parentId)){
            paramMap["parentId"] = parentId!!
        }
        if (!TextUtils.isEmpty(reportPhone)){
            paramMap["applicationPhone"] = reportPhone!!
            paramMap["activityId"] = "application"
        }
        paramMap["addressId"] = addressId
        paramMap["isCartOrder"] = jumpType
        //有券使用券
        if (couponTotalAmout.signum() > 0) {
            val list1 = JSONArray()
            list1.put(selectCouponId)
            paramMap["voucherIds"] = list1
        }
        //有红包使用红包
        if (redTotalAmout.signum() > 0) {
            val list2 = JSONArray()
            list2.put(selectRedId)
            paramMap["redbagIds"] = list2
        }
        //商品信息
        val list = JSONArray()
        for (key in ruleIdMap.keys) {
            val goodObject = JSONObject()
            goodObject.put("standardId", ruleIdMap[key])
            goodObject.put("num", numMap[key])
            list.put(goodObject)
        }
        paramMap["productList"] = list
        // A fresh signTime is taken for every request body built in this class.
        paramMap["signTime"] = System.currentTimeMillis().toString()
        //提交通知后台
        scopeDialog {
            val res = Post<OrderStatusBean>(apiName!!) {
                json(paramMap)
            }.await()
            //订单状态刷新的通知
            EventBus.getDefault().post("orderRefresh")
            EventBus.getDefault().post("commit_order_success")
            val data = res.orderId
            //支付
            if (!TextUtils.isEmpty(payPwd)){
                intent = Intent(applicationContext, MyOrderUI::class.java)
                startActivity(intent)
                finish()
            }else{
                // The mini-program path carries the MMKV token, bizType 10, the channel and the
                // order id; completion is reported back through the "wechatPaySuccess" event.
                if (code == "WE_CHAT_MINI_PROGRAM"){
                    val wxapi = WXAPIFactory.createWXAPI(
                        this@OrderNormalSureUI,
                        "YOUR_WECHAT_APP_ID"
                    )
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = "YOUR_MINI_PROGRAM_ID"
                    val kv = MMKV.defaultMMKV()!!
                    req.path = "pages/goods/appPay?token=" + kv.decodeString("token") +
                            "&bizType=10&payChannelId=" + payChannelId + "&orderId=" + data
                    req.miniprogramType = 0
                    wxapi.sendReq(req)
                }else{
                    orderPayData(data)
                }
            }
        }

    }

    /**
     * Posts the payment request for the new order with bizType 10 and the chosen channel; the
     * payChannelId!! needs getPayData or a channel click to have set it.
     */
    private fun orderPayData(orderId: String) {
        val signTime1 = System.currentTimeMillis().toString()
        val map1 = HashMap<String,String>()
        map1["bizType"] = "10"
        map1["payChannelId"] = payChannelId!!
        map1["orderId"] = orderId
        map1["signTime"] = signTime1

        scopeDialog {
            val orderRfn = Post<PayBean>("/api/shop/pay/payment") {
                json(map1)
            }.await()
            //阿里支付
            if (payChannelId == "20"){
                val payRunnable = Runnable {
                    val alipay = PayTask(this@OrderNormalSureUI)
                    val result: Map<String, String> =
                        alipay.payV2(orderRfn.aliPrePayRespDTO.payUrl, true)
                    val msg = Message()
                    msg.what = 1
                    msg.obj = result
                    alipayHandler.sendMessage(msg)
                }
                Thread(payRunnable).start()
            }
        }
    }


    //处理收货地址页面后的数据
    private fun getAddressResultData() {
        // Only resultCode 520 with data is applied; any other return leaves the current address
        // unchanged.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // 520 是地址页面选中地址后的返回码
            if (result.data != null && result.resultCode == 520) {
                // The returned extras use different keys (name, phone, detailAddress, …) from the
                // ones onCreate reads.
                addressId = result.data!!.getStringExtra("addressId").toString()
                addressName = result.data!!.getStringExtra("name").toString()
                addressPhone = result.data!!.getStringExtra("phone").toString()
                addressProvince = result.data!!.getStringExtra("province").toString()
                addressCity = result.data!!.getStringExtra("city").toString()
                addressArea = result.data!!.getStringExtra("area").toString()
                addressStreet = result.data!!.getStringExtra("street").toString()
                addressDetailMy = result.data!!.getStringExtra("detailAddress").toString()
                setAddressView()
            }
        }
    }

    /**
     * Always shows the filled address block and hides the "no address" view, even if the fields
     * are empty; the parts are joined with full-width spaces and a line break before the detail
     * address.
     */
    private fun setAddressView() {
        binding.llHaveAddress.visibility = View.VISIBLE
        binding.tvNoAddress.visibility = View.GONE

        binding.tvName.text = addressName
        binding.tvPhone.text = addressPhone
        binding.tvAddress.text = addressProvince + "　" + addressCity + "　" +
                addressArea + "　" + addressStreet + "\n" + addressDetailMy
    }

    //处理地址管理页面传回来的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: Any) {
        // Only String events are matched. An address added, edited or deleted reloads the default
        // address; "noused" and "nousedRed" drop the coupon or red packet and recompute;
        // "wechatPaySuccess" opens the order list.
        if (msg == "addressRefresh") {
            //地址添加和编辑后刷新默认地址数据
            getDefaultAddressData()
        } else if (msg == "addressDelete") {
            getDefaultAddressData()
        }else if (msg == "noused"){
            binding.tvCouponMoney.text = "-¥0"
            couponTotalAmout = BigDecimal(0)
            setMoney()
        }else if (msg == "nousedRed"){
            binding.tvRedMoney.text = "-¥0"
            redTotalAmout = BigDecimal(0)
            setMoney()
        }else if (msg == "wechatPaySuccess"){
            startActivity(Intent(this,MyOrderUI::class.java))
            finish()
        }
    }

    /**
     * Unregisters from EventBus, matching the register call in onCreate, so the bus holds no
     * reference to this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    //查询默认地址
    fun getDefaultAddressData() {
        // On a non-null response whose string form is non-empty, all address fields are replaced
        // and shown. Otherwise addressId is cleared and the "no address" view appears, which
        // blocks commit until an address is picked.
        val map1 = HashMap<String,String>()
        map1["signTime"] = System.currentTimeMillis().toString()
        scopeNetLife {
            val addressData = Post<AddressDefaultBean>("/api/shop/shopAddress/getDefaultAddress") {
                json(map1)
            }.await()
            if (addressData != null && !TextUtils.isEmpty(addressData.toString())) {
                addressId = addressData.id
                addressName = addressData.realName
                addressPhone = addressData.phone
                addressProvince = addressData.province
                addressCity = addressData.city
                addressArea = addressData.area
                addressStreet = addressData.street
                addressDetailMy = addressData.detailAddress
                setAddressView()
            } else {
                addressId = ""
                binding.llHaveAddress.visibility = View.GONE
                binding.tvNoAddress.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Called from the red packet fragment. money must parse as a BigDecimal; the chosen id and
     * amount replace the defaults and the total is recomputed.
     */
    override fun onRedContentBack(money: String, id: String) {
        redDialog.dismiss()
        this.selectRedId = id
        redTotalAmout = BigDecimal(money)
        binding.tvRedMoney.text = "-¥$redTotalAmout"
        setMoney()
    }

    /**
     * Coupon counterpart of onRedContentBack; the new id is the one commitOrderData sends while
     * the amount is positive.
     */
    override fun onCouponContentBack(money: String, id: String) {
        couponDialog.dismiss()
        this.selectCouponId = id
        couponTotalAmout = BigDecimal(money)
        binding.tvCouponMoney.text = "-¥$couponTotalAmout"

        setMoney()
    }
    /**
     * Requests the channels for terminal ANDROID, replaces payList, and preselects the first
     * entry's id and code.
     */
    private fun getPayData() {
        val paramMap = HashMap<String, Any>()
        paramMap["terminal"] = "ANDROID"
        paramMap["signTime"] = System.currentTimeMillis().toString()
        scopeNetLife {
            val res = Post<List<PayChannerBean>>("/api/shop/payChannel/getList") {
                json(paramMap)
            }.await()
            payList.clear()
            payList.addAll(res)
            payAdapter.notifyDataSetChanged()
            payChannelId = payList[0].id
            code = payList[0].code
        }
    }
    /**
     * Created during field initialisation on the main thread, so messages from the Alipay worker
     * thread are handled there. Only message 1 is handled: status "9000" opens the order list and
     * closes this screen, and any other status shows a failure toast.
     */
    private val alipayHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultStatus = payResult.resultStatus
                    if (TextUtils.equals(resultStatus, "9000")) {
                        intent = Intent(applicationContext, MyOrderUI::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        Toaster.showShort("支付失败")
                    }
                }
            }
        }
    }
}
