/*
 * Builds a phone-credit top-up screen from two linked grids: the channels returned by the product
 * list request, and the face values of whichever channel is selected. Selection lives in each
 * item's `select` flag, and the chosen face value's id is kept in `id_2`. `payStatus` switches
 * between Alipay (1) and the exchange mode (2), which changes both the price shown on each card
 * and how an order is submitted. Submitting checks the phone number, may ask for a password, and
 * creates an order; an unpaid order then fetches payment data and runs `PayTask` on a worker
 * thread, whose result returns through `alipayHandler`. Every request signs its own params map
 * with `ParameterJointUtil.valueSort` and sends the result in a `sign` header.
 */
package com.rentenor.snail.android.mine.fragment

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
import com.rentenor.snail.android.databinding.FragmentHuafeiBinding
import com.rentenor.snail.android.mine.bean.ChongZhiCommitBean
import com.rentenor.snail.android.mine.bean.DianFeiBean
import com.rentenor.snail.android.mine.bean.ItemDianFei
import com.rentenor.snail.android.mine.ui.DianHuaFeiRecordUI
import com.rentenor.snail.android.mine.ui.SafePwdSetUI
import com.rentenor.snail.android.popularity.bean.PayBean
import com.rentenor.snail.android.util.ParameterJointUtil
import com.calnotro.shopping.android.constant.dialog_manage.NumPwdInputDialog

//话费充值
class HuaFeiChongZhiFragment : ViewPager2LazyFragment<FragmentHuafeiBinding>(),
    View.OnClickListener {
    /**
     * Backing list for `qudaoAdapter`, which is built on this same `ArrayList`, so it is refilled
     * in place with clear/addAll and never reassigned; a new instance would be invisible to the
     * adapter.
     */
    var list = arrayListOf<DianFeiBean>()
    /**
     * Backing list for `mainzhiAdapter`, refilled in place from the selected channel's `items` for
     * the same reason as `list`.
     */
    var listMianzhi = arrayListOf<ItemDianFei>()
    lateinit var qudaoAdapter:QudaoAdapter
    lateinit var mainzhiAdapter:MianZhiAdapter
    /**
     * 1 selects Alipay and 2 the exchange mode; it is read by `MianZhiAdapter` when binding prices
     * and by `commitOrderData` when building `payType`.
     */
    var payStatus: Int = 1//阿里
    /**
     * The setter is emitted under the JVM name `setId`; an empty string means no face value is
     * selected, and the value is sent as `cpsProductId`.
     */
    @set:JvmName("setId")
    var id_2=""//面值id
    /**
     * `setListView` must run before `getData`, because the request's callback notifies the
     * lateinit adapters that `setListView` creates.
     */
    override fun initData() {
        binding.ivalipay.setOnClickListener(this)
        binding.ivyunka.setOnClickListener(this)
        binding.tvCommit.setOnClickListener(this)
        binding.tvonline.setOnClickListener(this)
            binding.tvRecord.setOnClickListener(this)
        setListView()
        getData()
    }

    private fun setListView() {
        // Three channel cells per row; the face value grid below uses the same three columns.
        binding.recyclerViewOne.layoutManager=GridLayoutManager(context,3)
        qudaoAdapter= QudaoAdapter(list)
        binding.recyclerViewOne.adapter=qudaoAdapter
        qudaoAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener<DianFeiBean> {
            override fun onClick(
                adapter: BaseQuickAdapter<DianFeiBean, *>,
                view: View,
                position: Int
            ) {
                // Single selection: every flag is cleared before the tapped one is set, and a full
                // `notifyDataSetChanged` redraws both the old and the new highlight.
                for (i in 0 until list.size){
                    list.get(i).select=false
                }
                list.get(position).select=true
                qudaoAdapter.notifyDataSetChanged()

                // Switching channel replaces the face values with that channel's items. Its first
                // item is preselected so id_2 is never left pointing at the previous channel; a
                // channel with no items leaves no face value selected.
                listMianzhi.clear()
                listMianzhi.addAll(list.get(position).items)
                for (i in 0 until listMianzhi.size){
                    listMianzhi.get(i).select=false
                }
                if (listMianzhi.isNotEmpty()){
                    listMianzhi.get(0).select=true
                    id_2=listMianzhi.get(0).id.toString()
                }else{
                    id_2=""
                }
                mainzhiAdapter.notifyDataSetChanged()
            }

        })
        binding.recyclerViewtwo.layoutManager=GridLayoutManager(context,3)
        mainzhiAdapter= MianZhiAdapter(listMianzhi)
        binding.recyclerViewtwo.adapter=mainzhiAdapter

        mainzhiAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener<ItemDianFei> {
            override fun onClick(
                adapter: BaseQuickAdapter<ItemDianFei, *>,
                view: View,
                position: Int
            ) {
                // Same single-selection scheme as the channel grid, limited to the face values of
                // the current channel.
                for (i in 0 until listMianzhi.size){
                    listMianzhi.get(i).select=false
                }
                listMianzhi.get(position).select=true
                // The id is stored as text for the request map, so an id of 57 becomes "57".
                id_2=listMianzhi.get(position).id.toString()
                mainzhiAdapter.notifyDataSetChanged()
            }

        })
    }
    //获取面值
    //signTime=13位时间戳&type=10
    private fun getData() {
        // Millisecond timestamp as a string, sent as `signTime` and included in the signed params.
        val signTime=System.currentTimeMillis().toString()
        val params = hashMapOf<String, String>("signTime" to signTime,"type" to "10")
        scopeNetLife {
           var data = Post<ArrayList<DianFeiBean>>("/api/core/cpsProduct/list") {
               json(params)
               // The signature is computed from the same map that `json(params)` sends as the
               // body, so body and `sign` header come from identical key/value pairs.
               val sign = ParameterJointUtil.valueSort(params)
               addHeader("sign",sign)
            }.await()
            // Selects the first channel and its first face value by default. This needs a
            // non-empty response; a first channel without items leaves no face value selected.
            list.clear()
            list.addAll(data)
            list.get(0).select=true
            qudaoAdapter.notifyDataSetChanged()
            var listx = list.get(0).items
            listMianzhi.clear()
            listMianzhi.addAll(listx)
            if (listMianzhi.isNotEmpty()){
                listMianzhi.get(0).select=true
                id_2=listMianzhi.get(0).id.toString()
            }
            mainzhiAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHuafeiBinding {
        return FragmentHuafeiBinding.inflate(inflater, container, false)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivalipay -> {
                // Changing the pay mode rebinds the face value cards, because their price text
                // depends on `payStatus`; the submit button text changes with it.
                payStatus = 1
                binding.ivalipay.setImageResource(R.mipmap.alipay_aa)
                binding.ivyunka.setImageResource(R.mipmap.yunkaaa)
                mainzhiAdapter.notifyDataSetChanged()
                binding.tvCommit.text="立即支付"
            }

            R.id.ivyunka -> {
                payStatus = 2
                binding.ivalipay.setImageResource(R.mipmap.alipaybbb)
                binding.ivyunka.setImageResource(R.mipmap.yunkabbb)
                mainzhiAdapter.notifyDataSetChanged()
                binding.tvCommit.text="立即兑换"
            }
            R.id.tvCommit -> {//充值
                // Only two checks are applied here: the trimmed number must be non-empty and must
                // start with "1".
                val phone=binding.etPhone.text.toString().trim()//手机号
                if (TextUtils.isEmpty(phone)){
                    Toaster.showShort("请输入充值手机号")
                    return
                }
                if (!phone.startsWith("1")){
                    Toaster.showShort("请输入1开头的充值手机号")
                    return
                }
                // In exchange mode the first lambda receives the password typed into
                // `NumPwdInputDialog` and submits with it; the trailing lambda opens
                // `SafePwdSetUI`.
                if (payStatus==2){//兑换，输入密码后提交订单
                    NumPwdInputDialog.dialogShow(
                        childFragmentManager,
                        { s: String ->
                            commitOrderData(phone,s)
                        }

                    ) {
                        val intent = Intent(
                            context,
                            SafePwdSetUI::class.java
                        )
                        startActivity(intent)
                    }
                }else{
                    // In Alipay mode an empty password is passed, so `commitOrderData` leaves
                    // `payPwd` out of the request.
                    commitOrderData(phone,"")
                }
            }
            R.id.tvRecord ,->{
                startActivity(Intent(context,DianHuaFeiRecordUI::class.java))
            }
            R.id.tvonline , ->{
                // Opens a fixed web link through a generic VIEW intent, leaving the choice of app
                // to the system.
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val contentUrl =
                    Uri.parse("https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER")
                intent.data = contentUrl
                startActivity(intent)
            }
        }
    }


    /**
     * Shared between `commitOrderData`, which creates it, and `payData`, which dismisses it once
     * the payment request returns; both `preview` blocks also dismiss it.
     */
    var createLoadingDialog: Dialog? = null

    /**
     * 提交订单---id_2,payType,chargeMobile
     */
    private fun commitOrderData(phone: String, s: String) {
        createLoadingDialog = DialogUtil.createLoadingDialog(requireActivity(), "提交...")
        val signTime=System.currentTimeMillis().toString()
        val params = hashMapOf<String, String>("cpsProductId" to id_2)
            // `payType` is the literal "alipay" for mode 1; any other mode is sent as its number,
            // for example "2".
            if (payStatus==1){
                params.put("payType","alipay")
            }else{
                params.put("payType", payStatus.toString())
            }
            params.put("chargeMobile",phone)
            // `payPwd` is added only when a password was entered, which in practice means the
            // exchange path.
            if (!TextUtils.isEmpty(s)){
                params.put("payPwd",s)
            }
            params.put("signTime",signTime)

        // This request is launched with `scopeNetLife`, whereas `payData` uses `scopeDialog`.
        scopeNetLife {
            var data = Post<ChongZhiCommitBean?>("/api/core/cpsChargeOrder/create") {
                json(params)
                val sign = ParameterJointUtil.valueSort(params)
                addHeader("sign",sign)
            }.await()
            //是否支付
            if (data!!.payStatus==1){//兑换成功
                //跳转到兑换记录
                var intent= Intent(context, DianHuaFeiRecordUI::class.java)
                startActivity(intent)
            }else if (data.payStatus==0){//未支付 ，支付宝支付，订单编号data.orderNo
                payData(data.orderNo)
            }
        }.preview {
            createLoadingDialog!!.dismiss()
        }
    }
    private fun payData(orderNo: String) {
        val signTime=System.currentTimeMillis().toString()
        // Fixed `bizType` and `payChannelId` values are sent together with the order number
        // returned by the create-order call.
        val params = hashMapOf<String, String>("bizType" to "30")
        params.put("payChannelId","20")
        params.put("orderId",orderNo)
        params.put("signTime",signTime)
        scopeDialog {
            val data = Post<PayBean?>("/api/shop/pay/payment") {
                json(params)
                val sign = ParameterJointUtil.valueSort(params)
                addHeader("sign",sign)
            }.await()
            createLoadingDialog!!.dismiss()
            // `payV2` is run on a new thread rather than on the main thread; its result map is
            // wrapped in a Message with `what` = 1 and sent to `alipayHandler`.
            val runnable = Runnable {
                val payTask = PayTask(requireActivity())
                val result: Map<String, String> = payTask.payV2(data!!.aliPrePayRespDTO.payUrl, true)
                val msg = Message()
                msg.what = 1
                msg.obj = result
                alipayHandler.sendMessage(msg)
            }
            val alipayThread = Thread(runnable)
            alipayThread.start()




        }.preview {
            createLoadingDialog!!.dismiss()
        }
    }

    /**
     * Built with the no-argument `Handler` constructor, so it is bound to the looper of the thread
     * that constructs the fragment, and `handleMessage` runs there to show the result.
     */
    private val alipayHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // `msg.obj` is the result map of `payV2`, cast back here and parsed by
                    // `PayResult`.
                    val alipayPayResult: PayResult =
                        PayResult(msg.obj as Map<String?, String?>)
                    val resultStatus: String =  alipayPayResult.getResultStatus()
                    // Only result status "9000" leads to the record screen; every other status,
                    // including an empty one, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        var intent=Intent(context, DianHuaFeiRecordUI::class.java)
                        startActivity(intent)
                    } else {
                        Toaster.showShort("支付失败")
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Nested rather than inner, since binding a channel cell needs only the item; `MianZhiAdapter`
     * is inner because it reads `payStatus`.
     */
    class QudaoAdapter(list:ArrayList<DianFeiBean>)  : BaseQuickAdapter<DianFeiBean,QudaoAdapter.MyViewHolder>(list) {
        override fun onBindViewHolder(
            holder: MyViewHolder,
            position: Int,
            item: DianFeiBean?
        ) {
            var binding=holder.binding
            var tvTitle=binding.tvTitle
            // The item is asserted non-null; its `select` flag chooses between the blue selected
            // and grey unselected text colour and background.
            tvTitle.text=item!!.channelName
            if (item.select){
                tvTitle.setTextColor(Color.parseColor("#1876FF"))
                tvTitle.setBackgroundResource(R.mipmap.qudao_sel)
            }else{
                tvTitle.setTextColor(Color.parseColor("#333333"))
                tvTitle.setBackgroundResource(R.mipmap.qudao_unsel)
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {

            return MyViewHolder(parent)
        }
        /**
         * The default argument inflates the item binding from the parent's context, with
         * attachToParent set to false so that RecyclerView adds the view itself.
         */
        class MyViewHolder(parent: ViewGroup, val binding: AdapterQudaoItemBinding = AdapterQudaoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :RecyclerView.ViewHolder(binding.root){

        }

    }
    /**
     * Inner so that `onBindViewHolder` can read the fragment's current `payStatus`.
     */
    inner class MianZhiAdapter(list:ArrayList<ItemDianFei>)  : BaseQuickAdapter<ItemDianFei,MianZhiAdapter.MyViewHolder>(list) {

        override fun onBindViewHolder(
            holder: MianZhiAdapter.MyViewHolder,
            position: Int,
            item: ItemDianFei?
        ) {
            var binding=holder.binding
            var tvTitle=binding.tvTitle
            var llParent=binding.llParent
            var tvMoney=binding.tvMoney
            // Shows the face value followed by 元, for example a `faceValue` of 50 reads "50元".
            tvTitle.text= "${item!!.faceValue}"+"元"
            //参考价=price 云卡=ykaPrice
            var price=item.price
            var ykaPrice=item.ykaPrice
            if (item.select){
                tvTitle.setTextColor(Color.parseColor("#1876FF"))
                llParent.setBackgroundResource(R.mipmap.miane_sel)
            }else{
                tvTitle.setTextColor(Color.parseColor("#808080"))
                llParent.setBackgroundResource(R.mipmap.miane_unsel)
            }
            // Mode 1 shows `price` in 元; any other mode shows `ykaPrice` in 云KA. That is why
            // switching modes rebinds this adapter.
            if (payStatus==1){
                tvMoney.text = "售价:"+price+"元"
            }else{
                tvMoney.text="售价:"+ykaPrice+"云KA"
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): MianZhiAdapter.MyViewHolder {

            return MyViewHolder(parent)
        }
        /**
         * Inflates its item binding the same way as the channel holder, using the face value
         * layout.
         */
        inner class MyViewHolder(parent: ViewGroup, val binding: AdapterMianzhiItemBinding = AdapterMianzhiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :RecyclerView.ViewHolder(binding.root){

        }

    }
}
