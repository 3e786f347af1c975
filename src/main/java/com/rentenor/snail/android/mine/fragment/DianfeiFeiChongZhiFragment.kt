/*
 * Runs an electricity-bill top-up form. On start it wires the click handlers, builds two
 * three-column grids, loads the product channels and loads the area list. Picking a channel
 * refills the face-value grid from that channel's items and selects its first entry, whose id is
 * kept in id_2; the house type, area and payment mode are kept in fields. Submitting checks the
 * form, asks for a numeric password when payStatus is 2 and posts a signed order. A response with
 * payStatus 0 leads to a payment request and an Alipay call on a worker thread, whose result comes
 * back through alipayHandler.
 */
package com.rentenor.snail.android.mine.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.alipay.PayResult
import com.rentenor.snail.android.base_ui_manage.DialogUtil
import com.rentenor.snail.android.base_ui_manage.ViewPager2LazyFragment
import com.rentenor.snail.android.databinding.AdapterMianzhiItemBinding
import com.rentenor.snail.android.databinding.AdapterQudaoItemBinding
import com.rentenor.snail.android.databinding.FragmentDianfeiBinding
import com.rentenor.snail.android.dialog.ProvinceAndCityDialog
import com.rentenor.snail.android.mine.bean.AddressAreaBean
import com.rentenor.snail.android.mine.bean.ChongZhiCommitBean
import com.rentenor.snail.android.mine.bean.DianFeiBean
import com.rentenor.snail.android.mine.bean.ItemDianFei
import com.rentenor.snail.android.mine.bean.MyAddressAreaBean
import com.rentenor.snail.android.mine.ui.DianHuaFeiRecordUI
import com.rentenor.snail.android.mine.ui.SafePwdSetUI
import com.rentenor.snail.android.popularity.bean.PayBean
import com.calnotro.shopping.android.constant.dialog_manage.NumPwdInputDialog

class DianfeiFeiChongZhiFragment : ViewPager2LazyFragment<FragmentDianfeiBinding>(), View.OnClickListener {

    /**
     * Created by commitOrderData, and dismissed through !! both there and in orderPayData;
     * orderPayData is only reached from commitOrderData, so the dialog is set by then.
     */
    var createLoadingDialog: Dialog? = null

    /**
     * Data for ProvinceAndCityDialog: for each initial letter, one header item (code "-1", the
     * letter as name, level 0) followed by the areas with that initial; getAreaData only appends
     * to it.
     */
    var listFirst: java.util.ArrayList<MyAddressAreaBean> = ArrayList<MyAddressAreaBean>()

    /**
     * Stays null until the area request in getAreaData completes, so tapping reSelectArea before
     * then does nothing.
     */
    var dialog: ProvinceAndCityDialog? = null

    /**
     * province and city are set together by the area dialog callback, and submission is refused
     * while province is null.
     */
    var province: String? = null

    var city: String? = null

    /**
     * Channels from the product list request; the click handler keeps at most one with select set,
     * and QudaoAdapter draws that one highlighted.
     */
    var list: ArrayList<DianFeiBean> = ArrayList<DianFeiBean>()

    /**
     * Face values of the selected channel. addAll copies references, so select flags written here
     * land on the same ItemDianFei objects held in that channel's items and survive a channel
     * switch, which is why the channel click clears them all first.
     */
    var listMianzhi: ArrayList<ItemDianFei> = ArrayList<ItemDianFei>()

    /**
     * Id of the selected face value, sent as cpsProductId; it is empty until a face value is
     * chosen, and its JVM setter is named setId.
     */
    @set:JvmName("setId")
    var id_2: String = ""

    /**
     * Payment mode: 1 pays Alipay cash, 2 pays in yunka after a numeric password. MianZhiAdapter
     * reads it to decide which price to show.
     */
    var payStatus = 1

    /**
     * House type "1", "2" or "3" from the three type rows; while it is empty, submission is
     * refused.
     */
    var electricType: String = ""

    /**
     * Receives the Alipay result posted from the payment thread in orderPayData; a Handler built
     * without a Looper argument uses the constructing thread's Looper, so handling runs there and
     * not on the payment thread.
     */
    private val alipayHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        @Suppress("UNCHECKED_CAST")
        override fun handleMessage(msg: Message) {
            // Only what == 1 is handled, and its obj is the Map returned by PayTask.payV2.
            when (msg.what) {
                1 -> {
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Any status other than 9000 only shows the failure toast and stays on
                        // this screen.
                        startActivity(Intent(context, DianHuaFeiRecordUI::class.java))

                    } else {
                        Toaster.showShort("支付失败")
                    }
                }
            }
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDianfeiBinding {
        return FragmentDianfeiBinding.inflate(inflater, container, false)
    }

    /**
     * setListView has to run before getData, because the product response handler uses the
     * lateinit adapters that setListView creates.
     */
    override fun initData() {

        binding.ivalipay.setOnClickListener(this)
        binding.ivyunka.setOnClickListener(this)
        binding.tvCommit.setOnClickListener(this)
        binding.tvonline.setOnClickListener(this)
        binding.tvRecord.setOnClickListener(this)
        binding.reSelectArea.setOnClickListener(this)
        binding.llzhuzhai.setOnClickListener(this)
        binding.llqishiye.setOnClickListener(this)
        binding.lldianpu.setOnClickListener(this)

        setListView()
        getData()
        getAreaData()
    }

    /**
     * Fetches the top-level areas (parentCode "0") and regroups them by initial letter for the
     * area picker.
     */
    private fun getAreaData() {

        // The same signTime and parentCode values also go into the JSON body inside AreaDataBody,
        // so the header and the body come from identical values.
        val time = System.currentTimeMillis().toString()
        val metaMap = HashMap<String, String>()
        metaMap["signTime"] = time
        metaMap["parentCode"] = "0"

        scopeNetLife {

            val areaData = Post<List<AddressAreaBean>>(
                "/api/core/pcas/findByParentCode", block = AreaDataBody(time, metaMap)
            ).await()

            // 先按首字母分组，每组前插入一个字母标题项
            val map = HashMap<String, Int>()
            // The HashMap serves only as a set of distinct initials and its values are ignored;
            // groups later follow its key iteration order, which is not sorted.
            for (i in 0 until areaData.size) {
                map[areaData[i].initial] = 0
            }
            val set = map.keys
            // Example: areas X(B), Y(A), Z(B) yield header A, Y, then header B, X, Z; the two
            // groups can come in either order, but inside a group the response order is kept.
            for (next in set) {
                val myAddressAreaBean = MyAddressAreaBean("-1", next, 0)
                listFirst.add(myAddressAreaBean)
                for (i in 0 until areaData.size) {
                    if (next == areaData[i].initial) {

                        listFirst.add(
                            MyAddressAreaBean(
                                areaData[i].code, areaData[i].name, areaData[i].level
                            )
                        )
                    }
                }
            }

            // The dialog is built only after the list is complete, so the picker never receives a
            // partial list.
            dialog = ProvinceAndCityDialog(requireActivity(), listFirst)

        }

    }

    /**
     * Each adapter holds the fragment's own list, so the UI is updated by changing list or
     * listMianzhi and then calling notifyDataSetChanged.
     */
    private fun setListView() {

        binding.recyclerViewOne.layoutManager = GridLayoutManager(context, 3)
        qudaoAdapter = QudaoAdapter(list)
        binding.recyclerViewOne.adapter = qudaoAdapter

        qudaoAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<DianFeiBean> {
            override fun onClick(
                adapter: BaseQuickAdapter<DianFeiBean, *>, view: View, position: Int
            ) {

                // Clearing every flag before setting one keeps exactly one channel highlighted.
                for (i in list.indices) {
                    list[i].select = false
                }
                list[position].select = true
                qudaoAdapter.notifyDataSetChanged()

                // The face-value grid is rebuilt from the tapped channel's items, and the stored
                // product id is reset to match.
                listMianzhi.clear()
                listMianzhi.addAll(list[position].items)
                for (i in listMianzhi.indices) {
                    listMianzhi[i].select = false
                }
                // A channel with no items leaves no face value selected.
                if (listMianzhi.isNotEmpty()) {
                    listMianzhi[0].select = true
                    id_2 = listMianzhi[0].id.toString()
                } else {
                    id_2 = ""
                }
                mainzhiAdapter.notifyDataSetChanged()

            }
        })

        binding.recyclerViewtwo.layoutManager = GridLayoutManager(context, 3)
        mainzhiAdapter = MianZhiAdapter(listMianzhi)
        binding.recyclerViewtwo.adapter = mainzhiAdapter

        mainzhiAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<ItemDianFei> {
            override fun onClick(adapter: BaseQuickAdapter<ItemDianFei, *>, view: View, position: Int) {

                // Single selection: all flags are cleared, the tapped entry is set, and its id
                // becomes the product sent with the order.
                for (i in listMianzhi.indices) {
                    listMianzhi[i].select = false
                }
                listMianzhi[position].select = true
                id_2 = listMianzhi[position].id.toString()
                mainzhiAdapter.notifyDataSetChanged()

            }

        })
    }

    /**
     * Loads the product channels (type "20") and preselects the first channel and its first face
     * value, so the form starts with a product chosen.
     */
    private fun getData() {

        val time = System.currentTimeMillis().toString()
        val metaMap = HashMap<String, String>()
        metaMap["signTime"] = time
        metaMap["type"] = "20"
        scopeNetLife {

            val data = Post<ArrayList<DianFeiBean>>(
                "/api/core/cpsProduct/list", block = GetDataBody(metaMap)
            ).await()

            list.clear()
            list.addAll(data)
            // This assumes the server returns at least one channel; an empty list throws here. A
            // first channel without items leaves no face value selected.
            list[0].select = true
            qudaoAdapter.notifyDataSetChanged()

            // The first channel's items fill the face-value grid exactly as a channel tap would,
            // but without clearing their earlier select flags.
            val items = list[0].items
            listMianzhi.clear()
            listMianzhi.addAll(items)
            if (listMianzhi.isNotEmpty()) {
                listMianzhi[0].select = true
                id_2 = listMianzhi[0].id.toString()
            }
            mainzhiAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Dispatches every click registered in initData by view id.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Switching the payment mode refreshes the face-value grid, because MianZhiAdapter
            // shows price or ykaPrice depending on payStatus; it also relabels the submit button.
            R.id.ivalipay -> {
                payStatus = 1
                binding.ivalipay.setImageResource(R.mipmap.alipay_aa)
                binding.ivyunka.setImageResource(R.mipmap.yunkaaa)
                mainzhiAdapter.notifyDataSetChanged()
                binding.tvCommit.text = "立即支付"
            }

            R.id.ivyunka -> {
                payStatus = 2
                binding.ivalipay.setImageResource(R.mipmap.alipaybbb)
                binding.ivyunka.setImageResource(R.mipmap.yunkabbb)
                mainzhiAdapter.notifyDataSetChanged()
                binding.tvCommit.text = "立即兑换"
            }

            R.id.tvCommit -> {

                // Checks stop at the first missing field, in this order: house type, then account
                // number, then province.
                if (TextUtils.isEmpty(electricType)) {
                    Toaster.showShort("请选择房屋类型")
                    return
                }

                val phone: String = binding.etNum.text.toString().trim()

                if (TextUtils.isEmpty(phone)) {
                    Toaster.showShort("请输入电费户号")
                    return
                }

                if (TextUtils.isEmpty(province)) {
                    Toaster.showShort("请选择省份城市")
                    return
                }

                // Mode 2 needs the numeric password: the first callback submits with the entered
                // value and the second opens SafePwdSetUI. Mode 1 submits with an empty password,
                // which commitOrderData leaves out of the request.
                if (payStatus == 2) {
                    NumPwdInputDialog.dialogShow(childFragmentManager, {
                        commitOrderData(phone, it)
                    }) {
                        startActivity(Intent(context, SafePwdSetUI::class.java))
                    }
                } else {
                    commitOrderData(phone, "")
                }

            }

            R.id.tvRecord -> {
                startActivity(Intent(context, DianHuaFeiRecordUI::class.java))
            }

            // Opens the support page with an ACTION_VIEW intent.
            R.id.tvonline -> {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"
                intent.data = Uri.parse(url)
                startActivity(intent)
            }

            R.id.reSelectArea -> {

                // Does nothing until getAreaData has built the dialog. The callback is attached
                // again on each tap; its first two values become province and city, which are
                // shown joined.
                if (dialog != null) {
                    dialog!!.show()
                    dialog!!.setOnSelectCity { s, provinceCode, cityCode, areaCode, streetCode ->
                        province = s
                        city = provinceCode
                        binding.tvProvinceCity.text = province + city
                        binding.tvProvinceCity.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.app_black_color
                            )
                        )
                    }
                }

            }

            // Each house-type row sets its code and shows only its own circle as selected.
            R.id.llzhuzhai -> {

                electricType = "1"

                binding.ivzhuzhai.setImageResource(R.mipmap.circle_sel)
                binding.ivqishiye.setImageResource(R.mipmap.circle_unsel)
                binding.ivdianpu.setImageResource(R.mipmap.circle_unsel)
            }

            R.id.llqishiye -> {

                electricType = "2"

                binding.ivzhuzhai.setImageResource(R.mipmap.circle_unsel)
                binding.ivqishiye.setImageResource(R.mipmap.circle_sel)
                binding.ivdianpu.setImageResource(R.mipmap.circle_unsel)
            }

            R.id.lldianpu -> {

                electricType = "3"

                binding.ivzhuzhai.setImageResource(R.mipmap.circle_unsel)
                binding.ivqishiye.setImageResource(R.mipmap.circle_unsel)
                binding.ivdianpu.setImageResource(R.mipmap.circle_sel)
            }
        }
    }

    /**
     * Builds the order map and posts it; CommitOrderDataBody turns that same map into both the
     * JSON body and the sign header. payType is "alipay" for mode 1 and "2" for mode 2.
     */
    private fun commitOrderData(phone: String, pwd: String) {

        createLoadingDialog = DialogUtil.createLoadingDialog(requireActivity(), "提交...")

        val time = System.currentTimeMillis().toString()
        val metaMap = HashMap<String, String>()
        metaMap["cpsProductId"] = id_2
        if (payStatus == 1) {
            metaMap["payType"] = "alipay"
        } else {
            metaMap["payType"] = payStatus.toString()
        }
        // province is non-null here because onClick refuses to submit without it, and city is set
        // in the same dialog callback.
        metaMap["province"] = province!!
        metaMap["city"] = city!!
        metaMap["householdNo"] = phone
        metaMap["electricType"] = electricType
        if (!TextUtils.isEmpty(pwd)) {
            metaMap["payPwd"] = pwd
        }

        // signTime is inside the map, so it is part of both the body and the signed values.
        metaMap["signTime"] = time

        scopeNetLife {

            val chongZhiCommitBean = Post<ChongZhiCommitBean?>(
                "/api/core/cpsChargeOrder/create", block = CommitOrderDataBody(metaMap)
            ).await()!!

            // Response payStatus 1 goes straight to the record screen, 0 starts the Alipay flow
            // with the returned order number, and any other value does nothing further.
            if (chongZhiCommitBean.payStatus == 1) {
                startActivity(Intent(context, DianHuaFeiRecordUI::class.java))
            } else if (chongZhiCommitBean.payStatus == 0) {
                //支付宝支付叭
                orderPayData(chongZhiCommitBean.orderNo)
            }

        }.preview {
            createLoadingDialog!!.dismiss()
        }
    }

    /**
     * Requests payment parameters for the order, then runs the Alipay SDK with the returned
     * payUrl.
     */
    private fun orderPayData(orderNo: String) {

        val time = System.currentTimeMillis().toString()
        val metaMap = HashMap<String, String>()
        metaMap["bizType"] = "30"

        metaMap["payChannelId"] = "20"

        // 订单ID
        metaMap["orderId"] = orderNo

        // 时间戳
        metaMap["signTime"] = time

        scopeDialog {
            val payBean = Post<PayBean?>(
                "/api/shop/pay/payment", block = OrderPayDataBody(metaMap)
            ).await()

            // The loading dialog from commitOrderData is closed once the payment parameters have
            // arrived.
            createLoadingDialog!!.dismiss()

            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; its
            // result map reaches the UI only through alipayHandler with what = 1.
            val runnable = Runnable {

                // 构造PayTask 对象
                val alipay = PayTask(requireActivity())
                // 调用支付接口，获取支付结果
                val result: Map<String, String> = alipay.payV2(payBean!!.aliPrePayRespDTO.payUrl, true)

                val msg = Message()
                msg.what = 1

                msg.obj = result

                alipayHandler.sendMessage(msg)

            }
            val payThread = Thread(runnable)
            payThread.start()

        }.preview {
            createLoadingDialog!!.dismiss()
        }

    }

    /**
     * Created in setListView and used from getData's response.
     */
    lateinit var qudaoAdapter: QudaoAdapter
    /**
     * A nested rather than inner class, since binding needs only each DianFeiBean's channelName
     * and select flag.
     */
    class QudaoAdapter(list: ArrayList<DianFeiBean>) : BaseQuickAdapter<DianFeiBean, QudaoAdapter.MyViewHolder>(list) {

        override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: DianFeiBean?) {

            val tvTitle = holder.binding.tvTitle

            tvTitle.text = item!!.channelName

            if (item.select) {
                tvTitle.setTextColor(Color.parseColor("#1876FF"))
                tvTitle.setBackgroundResource(R.mipmap.qudao_sel)
            } else {
                tvTitle.setTextColor(Color.parseColor("#333333"))
                tvTitle.setBackgroundResource(R.mipmap.qudao_unsel)
            }

        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(parent)
        }

        /**
         * The binding is inflated as a default argument from parent, so each holder gets its own
         * item view.
         */
        class MyViewHolder(
            parent: ViewGroup,
            val binding: AdapterQudaoItemBinding = AdapterQudaoItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root)

    }

    lateinit var mainzhiAdapter: MianZhiAdapter
    /**
     * An inner class so that onBindViewHolder can read the fragment's payStatus; a change of mode
     * shows up only after notifyDataSetChanged.
     */
    inner class MianZhiAdapter(list: ArrayList<ItemDianFei>) : BaseQuickAdapter<ItemDianFei, MianZhiAdapter.MyViewHolder>(list) {

        override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: ItemDianFei?) {

            val tvTitle = holder.binding.tvTitle
            val llParent = holder.binding.llParent
            val tvMoney = holder.binding.tvMoney

            // The face value gets a yuan suffix, e.g. faceValue "100" shows "100元".
            tvTitle.text = item!!.faceValue + "元"

            val price = item.price
            val ykaPrice = item.ykaPrice

            if (item.select) {
                tvTitle.setTextColor(Color.parseColor("#1876FF"))
                llParent.setBackgroundResource(R.mipmap.miane_sel)
            } else {
                tvTitle.setTextColor(Color.parseColor("#808080"))
                llParent.setBackgroundResource(R.mipmap.miane_unsel)
            }

            //1-支付方式(1-实付金额(实付现金)；2-云KA金额)
            if (payStatus == 1) {
                tvMoney.text = "售价:" + price + "元"
            } else {
                // Every payStatus other than 1 lands here and shows ykaPrice in yunka.
                tvMoney.text = "售价:" + ykaPrice + "云KA"
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(parent)
        }

        inner class MyViewHolder(
            parent: ViewGroup,
            val binding: AdapterMianzhiItemBinding = AdapterMianzhiItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root)
    }

}
