/*
 * Fetches the items that can be applied to an order and lets the user pick one, reporting the
 * pick's amount and id to the host activity. initData reads the order arguments, attaches the
 * adapter to a list it shares with the fragment, then posts a signed request whose result replaces
 * that list in place. A tap moves the adapter's single selection index and calls OnRedSelectItem.
 * A "nousedRed" EventBus message clears the selection, and the registration made in initData is
 * released in onDestroyView.
 */
package com.rentenor.snail.android.popularity.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.ViewPager2LazyFragment
import com.rentenor.snail.android.databinding.AdapterOrderExpandRedPacketBinding
import com.rentenor.snail.android.databinding.FragmentOrderExpandRedpacketBinding
import com.rentenor.snail.android.popularity.bean.NewUserPacketBean
import com.rentenor.snail.android.util.ParameterJointUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

@SuppressLint("NotifyDataSetChanged")
class OrderExpandRedPacketFragment : ViewPager2LazyFragment<FragmentOrderExpandRedpacketBinding>() {

    lateinit var adapter: MyRedPacketAdapter

    var onRedSelectItem: OnRedSelectItem? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity != null) {
            // The cast throws if the host activity does not implement OnRedSelectItem, so every
            // activity hosting this fragment must implement it.
            onRedSelectItem = activity as OnRedSelectItem
        }
    }

    override fun initData() {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without unregistering in between.
        EventBus.getDefault().register(this)
        val tabType = arguments?.getString("tabType")

        val selectRedId = arguments?.getString("selectRedId")
        val addressId = arguments?.getString("addressId")

        // A missing map argument makes this cast to a non-null type throw, so both maps are
        // required, as are the three strings through the !! below.
        val idMap = arguments?.getSerializable("idMap") as HashMap<Int, String>
        val numMap = arguments?.getSerializable("numMap") as HashMap<Int, String>

        listView()

        getData(selectRedId!!, addressId!!, idMap, numMap, tabType!!)
    }

    /**
     * The adapter holds this same instance, so getData refills it in place rather than replacing
     * it.
     */
    var list: ArrayList<NewUserPacketBean> = arrayListOf()
    private fun listView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = MyRedPacketAdapter(list)
        binding.recyclerView.adapter = adapter

        // Only rows with status 10 can be selected; taps on any other row are ignored.
        adapter.setOnItemClickListener { adapter, _, position ->
            if (list[position].status == 10) {
                this@OrderExpandRedPacketFragment.adapter.setSelectRed(position)
                onRedSelectItem!!.onRedContentBack(list[position].amount, list[position].id)
            }
        }
    }

    private fun getData(
        selectRedId: String,
        addressId: String,
        idMap: HashMap<Int, String>,
        numMap: HashMap<Int, String>,
        tabType: String
    ) {

        val selectedIds = JSONArray()
        // Sends only the currently selected id.
        selectedIds.put(selectRedId)

        // 2.商品信息
        val productList = JSONArray()
        // Pairs the two maps by shared key, in HashMap iteration order: {0:"s1"} with {0:"2"}
        // gives [{"standardId":"s1","num":"2"}]. If a key is missing from numMap, org.json drops
        // "num" instead of storing null.
        for (index in idMap.keys) {
            val jsonObj = JSONObject()
            jsonObj.put("standardId", idMap[index])
            jsonObj.put("num", numMap[index])
            productList.put(jsonObj)
        }


        val mapParam = hashMapOf<String, Any>()

        mapParam["addressId"] = addressId
        mapParam["productList"] = productList
        mapParam["selectedIds"] = selectedIds
        mapParam["tabType"] = tabType
        // Added before signing so the timestamp is covered by the sign header.
        mapParam["signTime"] = System.currentTimeMillis().toString()

        scopeNetLife {
            val bean = Post<List<NewUserPacketBean>>("/api/shop/shopRedbag/orderExpandList") {
                json(mapParam)
                // The signature is computed from the same map sent as the JSON body, so any field
                // added to mapParam after this line would be sent unsigned.
                addHeader("sign", ParameterJointUtil.valueSortObject(mapParam))
            }.await()
            // The list is still cleared on an empty result, so earlier rows do not stay on screen
            // under the no-data image.
            if (bean.isEmpty()) {
                binding.ivNodata.visibility = View.VISIBLE
            } else {
                binding.ivNodata.visibility = View.GONE
            }
            list.clear()
            list.addAll(bean)
            this@OrderExpandRedPacketFragment.adapter.notifyDataSetChanged()
        }
    }

    interface OnRedSelectItem {
        fun onRedContentBack(money: String, id: String)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderExpandRedpacketBinding {
        return FragmentOrderExpandRedpacketBinding.inflate(inflater, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    class MyRedPacketAdapter(list: ArrayList<NewUserPacketBean>) :
            BaseQuickAdapter<NewUserPacketBean, MyRedPacketAdapter.MyViewHolder>(list) {

        override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: NewUserPacketBean?) {
            // Statuses other than 10 and 20 change no colors, so a recycled holder keeps its
            // previous styling. A null item throws here.
            when (item!!.status) {
                10 -> {
                    holder.binding.llParent.setBackgroundResource(R.mipmap.packet_red_bg)
                    holder.binding.tvLabel.setTextColor(Color.parseColor("#D38548"))
                    holder.binding.tvMoney.setTextColor(Color.parseColor("#D38548"))
                }
                20 -> {
                    holder.binding.llParent.setBackgroundResource(R.mipmap.packet_red_bg_used)
                    holder.binding.tvLabel.setTextColor(Color.parseColor("#83838f"))
                    holder.binding.tvMoney.setTextColor(Color.parseColor("#83838f"))
                }
            }
            holder.binding.tvMoney.text = item.amount
            holder.binding.tvName.text = item.name
            holder.binding.tvTime.text = "有效期至：" + item.validity

            // A selectRedItem of -1 matches no position, so no row shows the mark.
            if (selectRedItem == holder.layoutPosition) {
                holder.binding.ivSelcet.visibility = View.VISIBLE
            } else {
                holder.binding.ivSelcet.visibility = View.INVISIBLE
            }
        }

        /**
         * Starts at 0, so the first row is marked before any tap.
         */
        var selectRedItem: Int = 0

        fun setSelectRed(position: Int) {
            selectRedItem = position
            // Rebinds every row so the old mark is hidden and the new one shown.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(parent)
        }

        class MyViewHolder (
            parent: ViewGroup,
            val binding: AdapterOrderExpandRedPacketBinding = AdapterOrderExpandRedPacketBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false)
        ) : RecyclerView.ViewHolder(binding.root)

    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: Any) {
        // Any other message type or value is ignored.
        if (msg == "nousedRed") {
            adapter.setSelectRed(-1)
        }
    }

}
