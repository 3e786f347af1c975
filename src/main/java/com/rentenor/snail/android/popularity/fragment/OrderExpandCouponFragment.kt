/*
 * Shows a lazily loaded ViewPager2 page listing the coupons that apply to an order, fetched with a
 * signed POST built from the fragment arguments. initData registers with EventBus, binds the
 * RecyclerView to an adapter that shares the fragment's list, and then requests the data. The
 * reply replaces the list contents and toggles the empty-state image. Tapping a row with status 10
 * marks it selected and reports its amount and id to the host activity. A "noused" event clears
 * the selection.
 */
package com.rentenor.snail.android.popularity.fragment

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.base_ui_manage.ViewPager2LazyFragment
import com.rentenor.snail.android.databinding.AdapterOrderExpandCouponBinding
import com.rentenor.snail.android.databinding.FragmentOrderExpandRedpacketBinding
import com.rentenor.snail.android.popularity.bean.NewUserPacketBean
import com.rentenor.snail.android.util.ParameterJointUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class OrderExpandCouponFragment :
    ViewPager2LazyFragment<FragmentOrderExpandRedpacketBinding>() {
    lateinit var adapter: MyRedPacketAdapter
    /**
     * The adapter is built on this same list instance, so the clear and addAll in getData change
     * what it shows, followed by a notify.
     */
    var list = ArrayList<NewUserPacketBean>()
    var onCouponSelectItem: OnCouponSelectItem? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity != null) {
            // The host activity must implement OnCouponSelectItem, because this cast is unchecked
            // and throws otherwise.
            onCouponSelectItem = activity as OnCouponSelectItem
        }
    }

    override fun initData() {
        // Pairs with the unregister in onDestroyView, so each created view registers exactly once.
        EventBus.getDefault().register(this)
        val tabType = arguments?.getString("tabType")
        val selectRedId = arguments?.getString("selectRedId")
        val addressId = arguments?.getString("addressId")
        // Both maps are keyed by the same Int index, and getData joins entries with equal keys
        // into one product.
        val goodRuleId = arguments?.getSerializable("goodRuleId") as HashMap<Int, String>
        val num = arguments?.getSerializable("num") as HashMap<Int, String>

        listView()
        // The non-null assertions make missing string arguments fail here, before any request is
        // sent.
        getData(selectRedId!!, addressId!!, goodRuleId, num, tabType!!)
    }

    private fun listView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = MyRedPacketAdapter(list)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter1, view, position ->
            if (list[position].status == 10) {
                adapter.setSelectRed(position)
                onCouponSelectItem!!.onCouponContentBack(
                    list[position].amount,
                    list[position].id
                )
            }
        }
    }

    private fun getData(
        selectRedId: String,
        addressId: String,
        goodRuleId: HashMap<Int, String>,
        num: HashMap<Int, String>,
        tabType: String
    ) {
        // Sends the currently selected coupon id as a one-element array.
        val selectedIds = JSONArray()
        selectedIds.put(selectRedId)
        val productList = JSONArray()
        // For example, goodRuleId {0:"A", 1:"B"} and num {0:"2", 1:"1"} produce [{standardId:"A",
        // num:"2"}, {standardId:"B", num:"1"}].
        for (i in goodRuleId.keys) {
            val jsonObject = JSONObject()
            jsonObject.put("standardId", goodRuleId[i])
            jsonObject.put("num", num[i])
            productList.put(jsonObject)
        }
        val map = HashMap<String, Any>()
        map["addressId"] = addressId
        map["productList"] = productList
        map["selectedIds"] = selectedIds
        map["tabType"] = tabType
        // The timestamp is added before signing, so the sign header covers it together with every
        // other body field.
        map["signTime"] = System.currentTimeMillis().toString()

        // scopeNetLife ties the request to the fragment's lifecycle, so the UI updates below run
        // on the main thread.
        scopeNetLife {
            val data = Post<List<NewUserPacketBean>>("/api/shop/shopVoucher/orderExpandList") {
                json(map)
                // The signature is derived from the same map that is sent as the JSON body.
                addHeader("sign", ParameterJointUtil.valueSortObject(map))
            }.await()
            if (data.size == 0) {
                binding.ivNodata.visibility = View.VISIBLE
            } else {
                binding.ivNodata.visibility = View.GONE
            }
            // The reply replaces the old entries rather than appending to them.
            list.clear()
            list.addAll(data)
            adapter.notifyDataSetChanged()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: Any) {
        // Every posted event reaches this handler, but only the string "noused" acts. It selects
        // -1, which matches no row, so every check mark is hidden.
        if (msg == "noused") {
            adapter.setSelectRed(-1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    class MyRedPacketAdapter(list: ArrayList<NewUserPacketBean>) :
        BaseQuickAdapter<NewUserPacketBean, MyRedPacketAdapter.MyViewHolder>(list) {
        /**
         * Starts at 0, so the first row shows as selected before any tap. A value of -1 means
         * nothing is selected.
         */
        var selectRedItem = 0

        override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: NewUserPacketBean?) {
            val state = item!!.status //返回状态 10可用 20不可用
            val tvLabel = holder.binding.tvLabel
            val ivSelcet = holder.binding.ivSelcet
            val tvMoney = holder.binding.tvMoney
            val tvName = holder.binding.tvName
            val tvTime = holder.binding.tvTime
            val tvCouponMan = holder.binding.tvCouponMan
            val tvLimitStatus = holder.binding.tvLimitStatus
            val reachAmount = item.reachAmount  //满多少可用
            // A threshold of "0" means no minimum spend, so the label is cleared.
            if ("0" == reachAmount) {
                tvCouponMan.text = ""
            } else {
                tvCouponMan.text = "满${reachAmount}可用"
            }

            when (state) {
                10 -> {
                    tvLabel.setTextColor(Color.parseColor("#C14343"))
                    tvMoney.setTextColor(Color.parseColor("#C14343"))
                }
                20 -> {
                    tvLabel.setTextColor(Color.parseColor("#83838f"))
                    tvMoney.setTextColor(Color.parseColor("#83838f"))
                }
            }

            tvMoney.text = item.amount  //面值
            tvName.text = item.name  //优惠券名称
            tvTime.text = "有效期至：" + item.validity  //优惠券有效期

            val categoryNames = item.categoryNames //类别
            if (TextUtils.isEmpty(categoryNames)) {
                tvLimitStatus.visibility = View.GONE
            } else {
                tvLimitStatus.visibility = View.VISIBLE
                tvLimitStatus.text=categoryNames
            }
            // Exactly one row, the one whose position equals selectRedItem, shows the check mark.
            // INVISIBLE keeps its space so the layout does not shift.
            if (selectRedItem == holder.layoutPosition) {
                ivSelcet.visibility = View.VISIBLE
            } else {
                ivSelcet.visibility = View.INVISIBLE
            }

        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(parent)
        }

        class MyViewHolder(parent: ViewGroup, val binding: AdapterOrderExpandCouponBinding = AdapterOrderExpandCouponBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )) : RecyclerView.ViewHolder(binding.root) {
        }

        /**
         * Rebinds every row so that both the old and the new selection redraw.
         */
        fun setSelectRed(selectRedItem: Int) {
            this.selectRedItem = selectRedItem
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderExpandRedpacketBinding {
        return FragmentOrderExpandRedpacketBinding.inflate(inflater, container, false)
    }

    interface OnCouponSelectItem {
        fun onCouponContentBack(money: String, id: String)
    }
}
