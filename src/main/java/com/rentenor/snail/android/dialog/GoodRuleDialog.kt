/*
 * Runs a bottom-sheet purchase step for one product. It preselects the default spec's attribute
 * values, maps the user's choice to a spec, steps the quantity within that spec's bounds and
 * fetches the default address. Each selection change in RuleItemAdapter calls setRuleView, which
 * recomputes selectBean, and changeNum and commit refuse to act while selectBean is null. commit
 * then branches on type, set by showType: it either opens the order-confirm screen with the
 * address fields or posts the spec to the cart. The host supplies addresses through
 * setAddressBackShow and hears about row taps through setOnAddressClick.
 */
package com.rentenor.snail.android.dialog

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.DialogGoodRuleBinding
import com.rentenor.snail.android.mine.bean.AddressDefaultBean
import com.rentenor.snail.android.popularity.adapter.RuleItemAdapter
import com.rentenor.snail.android.popularity.bean.AttrList
import com.rentenor.snail.android.popularity.bean.StandardList
import com.rentenor.snail.android.popularity.ui.OrderNormalSureUI
import com.rentenor.snail.android.util.ParameterJointUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 商品规格选择：规格、数量、收货地址，然后立即购买（type 0）或加入购物车（type 1）。
 * A spec is chosen by picking one value of every attribute; the spec of standardList whose skuJson
 * ({"颜色":"曜石黑",...}) holds exactly those values gives price, stock and picture.
 */
class GoodRuleDialog(
    context: Context,
    var attrList: ArrayList<AttrList>,
    var standardList: ArrayList<StandardList>,
    var pic: String,
    var name: String,
    var id: String,
    var defaultStandardCode: String,
    var reportPhone: String,
    var channelCode: String,
    var partitionCode: String
) : BottomSheetDialog(context, R.style.BottomSheetDialog) {

    /**
     * This property initializer runs before the init block, so binding is ready when init calls
     * setContentView.
     */
    val binding = DialogGoodRuleBinding.inflate(layoutInflater)

    /**
     * Assigned in init before setRuleView first runs.
     */
    lateinit var adapter: RuleItemAdapter

    //type 0购买，1添加购物车
    var type = 0

    //选中的规格，没有对应规格时为null
    var selectBean: StandardList? = null

    //收货地址
    var addressId = ""
    /**
     * These are the parts of the current address. Only addressId decides whether an address
     * exists; the parts are shown in setAddressView and passed to the order screen.
     */
    var addressName = ""
    var addressPhone = ""
    var addressProvince = ""
    var addressCity = ""
    var addressArea = ""
    var addressStreet = ""
    var addressDetail = ""

    /**
     * Stays null until setOnAddressClick is called, so tapping the address row before then does
     * nothing.
     */
    private var mOnAddressClick: OnAddressClickItem? = null

    init {
        setContentView(binding.root)
        // The safe calls skip this if the window or the sheet container is absent. Otherwise the
        // container's background becomes transparent, so only the content's own background shows.
        window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(com.luck.picture.lib.R.color.ps_color_transparent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Closing through the X is a cancel, so the detail screen's cancel listener shows the spec.
        binding.ivCancel.setOnClickListener { cancel() }
        binding.reAddressSelect.setOnClickListener {
            mOnAddressClick?.onAddressClick()
        }
        binding.tvMinus.setOnClickListener { changeNum(false) }
        binding.tvPlus.setOnClickListener { changeNum(true) }
        binding.tvCommit.setOnClickListener { commit() }

        //默认规格的属性值设为选中
        val defaultBean = standardList.find { it.id == defaultStandardCode } ?: standardList.firstOrNull()
        // The default falls back to the first spec when no id equals defaultStandardCode. With an
        // empty standardList, no item's selection is changed.
        if (defaultBean != null) {
            // JSONObject throws JSONException when skuJson is not valid JSON, which stops the
            // dialog from being constructed.
            val skuObject = JSONObject(defaultBean.skuJson)
            for (attr in attrList) {
                for (item in attr.attrItems) {
                    // Every item's flag is rewritten, so stale selections in the list passed in
                    // are cleared. For example, with skuJson {"尺寸":"L"} only the 尺寸 item named L
                    // ends up selected.
                    item.selectStaus = item.attrSubName == skuObject.optString(attr.attrName)
                }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = RuleItemAdapter(attrList)
        binding.recyclerView.adapter = adapter
        // The adapter calls back after the user changes a value, so price, label and quantity
        // follow each choice.
        adapter.onRuleSelect = object : RuleItemAdapter.OnRuleSelect {
            override fun onRuleSelect() {
                setRuleView()
            }
        }
        // Runs once here so the dialog opens showing the default spec. The address request then
        // runs in the background.
        setRuleView()
        getDefaultAddressData()
    }

    /**
     * type 0 立即购买（显示收货地址），1 加入购物车
     */
    fun showType(type: Int) {
        // Until this is called, type stays 0, and the address row and commit text keep whatever
        // the layout declares.
        this.type = type
        if (type == 0) {
            binding.reAddressSelect.visibility = View.VISIBLE
            binding.tvCommit.text = "立即购买"
        } else {
            binding.reAddressSelect.visibility = View.GONE
            binding.tvCommit.text = "加入购物车"
        }
    }

    /**
     * The spec chosen in the dialog, read by the detail screen when the dialog is cancelled.
     */
    fun setSelectItemBean(): StandardList? {
        // Returns null when the current choice of attribute values matches no spec.
        return selectBean
    }

    //根据选中的属性值找到规格，显示价格、库存和图片
    private fun setRuleView() {
        // A spec matches only if every attribute has a selected item equal to that attribute's
        // value in skuJson. The first match wins, and each call parses every skuJson again. With
        // an empty attrList, all() is true, so the first spec is chosen. For example, choosing 红
        // and L rejects {"颜色":"红","尺寸":"M"} and accepts {"颜色":"红","尺寸":"L"}.
        selectBean = standardList.find { bean ->
            val skuObject = JSONObject(bean.skuJson)
            attrList.all { attr ->
                val item = attr.attrItems.find { it.selectStaus }
                item != null && item.attrSubName == skuObject.optString(attr.attrName)
            }
        }
        val bean = selectBean
        if (bean == null) {
            // With no match, price and quantity keep their previous values; only the label and
            // picture change.
            binding.tvRuleLabel.text = "暂无此规格"
            Glide.with(context).load(pic).into(binding.ivHead)
            return
        }
        // Only the yun_ka_exchange partition shows ykaPrice with the 云KA unit. Every other
        // partition shows price with ¥.
        if (!TextUtils.isEmpty(partitionCode) && partitionCode == "yun_ka_exchange") {//兑换云KA商品
            binding.tvPrice.text = bean.ykaPrice + "云KA"
        } else {
            binding.tvPrice.text = "¥" + bean.price
        }
        binding.tvRuleLabel.text = "已选：" + bean.skuStandardBalStr + "　库存" + bean.stock + "件"
        // A spec without its own image falls back to the product picture.
        Glide.with(context).load(if (TextUtils.isEmpty(bean.mainSkuImg)) pic else bean.mainSkuImg)
            .into(binding.ivHead)
        //换规格后数量从该规格的起购数量开始
        binding.etNum.setText(bean.minBuy.toString())
        binding.etNum.setSelection(bean.minBuy.toString().length)
    }

    //最多可买的数量：库存，有限购时不超过限购数量
    private fun maxNum(bean: StandardList): Int {
        // The limit applies only when it is at least 1 and below stock. With stock 10: limitNum 3
        // gives 3, limitNum 0 gives 10, and limitNum 10 or 15 gives 10.
        return if (bean.limitNum in 1 until bean.stock) bean.limitNum else bean.stock
    }

    private fun maxNumToast(bean: StandardList) {
        // maxNum is below stock only when the limit applied, so this picks the limit message. With
        // stock 10 and limitNum 3 it names 3.
        if (maxNum(bean) < bean.stock) {
            Toaster.showShort("该商品限购" + bean.limitNum + "件")
        } else {
            Toaster.showShort("最多只能购买" + bean.stock + "件")
        }
    }

    /**
     * Minus and plus step by batchBuy, as in the cart: below minBuy and above the maximum are refused.
     */
    private fun changeNum(plus: Boolean) {
        val bean = selectBean
        if (bean == null) {
            Toaster.showShort("请选择商品规格")
            return
        }
        val strNum = binding.etNum.text.toString().trim()
        if (TextUtils.isEmpty(strNum)) {
            Toaster.showShort("购买数量不能为空")
            return
        }
        // toInt throws NumberFormatException if the text is not an integer. Example with minBuy 1,
        // batchBuy 2 and a maximum of 6: from 3, plus gives 5. From 5, plus would give 7 and is
        // refused. From 1, minus would give -1 and is refused.
        val num = if (plus) strNum.toInt() + bean.batchBuy else strNum.toInt() - bean.batchBuy
        if (num < bean.minBuy) {
            Toaster.showShort("该商品的最低购买数量为" + bean.minBuy + "件")
            return
        }
        // A refused step leaves the text unchanged; it is not clamped to the bound.
        if (num > maxNum(bean)) {
            maxNumToast(bean)
            return
        }
        binding.etNum.setText(num.toString())
        binding.etNum.setSelection(num.toString().length)
    }

    private fun commit() {
        val bean = selectBean
        if (bean == null) {
            Toaster.showShort("请选择商品规格")
            return
        }
        val strNum = binding.etNum.text.toString().trim()
        if (TextUtils.isEmpty(strNum)) {
            Toaster.showShort("购买数量不能为空")
            return
        }
        // The maximum is checked before the minimum. A typed amount is not checked against the
        // batchBuy step.
        if (strNum.toInt() > maxNum(bean)) {
            maxNumToast(bean)
            return
        }
        if (strNum.toInt() < bean.minBuy) {
            Toaster.showShort("该商品的最低购买数量为" + bean.minBuy + "件")
            return
        }
        // Any type other than 0 goes to the cart.
        if (type == 0) {
            buyNow(bean, strNum)
        } else {
            addCartData(bean, strNum)
        }
    }

    //立即购买，确认订单
    private fun buyNow(bean: StandardList, num: String) {
        // Buying now needs an address id; the cart path does not check it.
        if (TextUtils.isEmpty(addressId)) {
            Toaster.showShort("请先添加收货地址")
            return
        }
        //key为商品的位置，value为规格id和数量，与购物车结算相同
        val idMap = HashMap<Int, String>()
        // The map has a single entry at position 0. HashMap is Serializable, so putExtra stores it
        // as a Serializable extra.
        idMap[0] = bean.id
        val numMap = HashMap<Int, String>()
        numMap[0] = num
        val intent = Intent(context, OrderNormalSureUI::class.java)
        intent.putExtra("idMap", idMap)
        intent.putExtra("numMap", numMap)
        intent.putExtra("addressName", addressName)
        intent.putExtra("addressPhone", addressPhone)
        intent.putExtra("addressProvince", addressProvince)
        intent.putExtra("addressCity", addressCity)
        intent.putExtra("addressArea", addressArea)
        intent.putExtra("addressStreet", addressStreet)
        // The detail part is sent under the key addressDetailMy, unlike the other address keys.
        intent.putExtra("addressDetailMy", addressDetail)
        intent.putExtra("addressId", addressId)
        intent.putExtra("jumpType", "0") //0-立即购买，1-购物车
        intent.putExtra("goodType", "normal")
        intent.putExtra("parentId", "")
        intent.putExtra("goodCode", partitionCode)
        intent.putExtra("reportPhone", reportPhone)
        context.startActivity(intent)
        // Closing with cancel rather than dismiss runs any cancel listener, just as the X button
        // does.
        cancel()
    }

    //加入购物车
    private fun addCartData(bean: StandardList, num: String) {
        // The same map is both the JSON body and the input to the sign header, so every field must
        // be in it before the request is built.
        val map = HashMap<String, Any?>()
        map["productId"] = id
        map["standardCode"] = bean.id
        map["num"] = num.toInt()
        map["signTime"] = System.currentTimeMillis().toString()
        // Runs in a network coroutine scope. If await throws, the lines after it are skipped, so
        // the refresh event, toast and close happen only after a successful post.
        scopeNetLife {
            Post<String?>("/api/shop/shopCart/add") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSortObject(map))
            }.await()
            //刷新购物车
            EventBus.getDefault().post("shoppingCartRefresh")
            Toaster.showShort("加入购物车成功")
            // The label makes it explicit that the dialog's cancel is called inside this lambda,
            // whose receiver is a coroutine scope.
            this@GoodRuleDialog.cancel()
        }
    }

    /**
     * 查询默认地址；没有默认地址时显示"请选择收货地址"。
     */
    fun getDefaultAddressData() {
        // The request body carries only signTime, and the sign header is computed from that same
        // map.
        val map = HashMap<String, String?>()
        map["signTime"] = System.currentTimeMillis().toString()
        scopeNetLife {
            val models = Post<AddressDefaultBean?>("/api/shop/shopAddress/getDefaultAddress") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            // A null result clears addressId and shows the no-address state. The other address
            // fields keep their old values but are hidden.
            if (models == null) {
                addressId = ""
                setAddressView()
            } else {
                // A found address goes through setAddressBackShow, the same path the address page
                // uses.
                setAddressBackShow(
                    models.id, models.realName, models.phone, models.province,
                    models.city, models.area, models.street, models.detailAddress
                )
            }
        }
    }

    /**
     * 地址管理页面选中的地址
     */
    fun setAddressBackShow(
        addressId: String?,
        name: String?,
        phone: String?,
        province: String?,
        city: String?,
        area: String?,
        street: String?,
        detailAddress: String?
    ) {
        // Nulls become empty strings, so a null id leads setAddressView to the no-address state.
        this.addressId = addressId ?: ""
        addressName = name ?: ""
        addressPhone = phone ?: ""
        addressProvince = province ?: ""
        addressCity = city ?: ""
        addressArea = area ?: ""
        addressStreet = street ?: ""
        addressDetail = detailAddress ?: ""
        setAddressView()
    }

    private fun setAddressView() {
        // Only addressId decides which state is shown. The address line joins the parts with no
        // separator; for example, province 广东省 and city 深圳市 start it as 广东省深圳市.
        if (TextUtils.isEmpty(addressId)) {
            binding.reHaveAddress.visibility = View.GONE
            binding.tvAddress.visibility = View.GONE
            binding.tvNoAddress.visibility = View.VISIBLE
        } else {
            binding.reHaveAddress.visibility = View.VISIBLE
            binding.tvAddress.visibility = View.VISIBLE
            binding.tvNoAddress.visibility = View.GONE
            binding.tvName.text = addressName
            binding.tvPhone.text = addressPhone
            binding.tvAddress.text = addressProvince + addressCity + addressArea + addressStreet + addressDetail
        }
    }

    fun setOnAddressClick(onAddressClick: OnAddressClickItem) {
        // Only one listener is held, so this replaces any previous one.
        mOnAddressClick = onAddressClick
    }

    /**
     * A single callback, fired when the address row is tapped.
     */
    interface OnAddressClickItem {
        fun onAddressClick()
    }
}
