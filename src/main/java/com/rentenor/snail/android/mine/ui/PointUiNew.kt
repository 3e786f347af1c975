/*
 * Shows the user's points screen: two point balances, a level badge and a paged list of point
 * records filtered by coinType. Opening the screen, pull-to-refresh and the "pointRefresh"
 * EventBus message each reload the assets, the user info and page one of the list; load-more
 * fetches the next page. Every request puts signTime in its map and sends a sign header computed
 * from that same map. The list field is shared with MyAdapter, so getListData changes it in place
 * and then notifies the adapter.
 */
package com.rentenor.snail.android.mine.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.AdapterPointAssetsItemBinding
import com.rentenor.snail.android.databinding.PointUiNewBinding
import com.rentenor.snail.android.mine.bean.DaShangListBean
import com.rentenor.snail.android.mine.bean.RecordDaShang
import com.rentenor.snail.android.mine.bean.UserAssetBean
import com.rentenor.snail.android.mine.bean.UserBasicDataBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.xuexiang.xui.utils.StatusBarUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PointUiNew : BaseViewBindingActivity<PointUiNewBinding>(), View.OnClickListener {

    /**
     * Page that getListData asks for next; refresh, tab switches and the refresh event set it to
     * 1, and load-more increments it.
     */
    var pageNum = 1
    lateinit var adapter: MyAdapter
    /**
     * Handed to MyAdapter by reference, so it must be cleared and filled in place; assigning a new
     * list here would leave the adapter showing the old one.
     */
    var list = ArrayList<RecordDaShang>()
    /**
     * Sent with every list request; the two detail tabs switch it between "1" and "5".
     */
    var coinType = "1"//默认1，可切换为5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this)
        StatusBarUtils.initStatusBarStyle(this, true, 0)
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        binding.include.tvTitle.text = "积分"
        binding.include.tvTitle.setTextColor(Color.parseColor("#ffffff"))
        binding.include.ivBack.setImageResource(R.mipmap.white_back)
        binding.include.ivBack.setOnClickListener(this)

        binding.tvDuihuan.setOnClickListener(this)
        binding.tvTransfer.setOnClickListener(this)
        binding.llJifenDetail.setOnClickListener(this)
        binding.llAvaJifenDetail.setOnClickListener(this)

        setrefreshview()

    }

    private fun setrefreshview() {
        // Starts the first loads; getListData touches adapter only after its response arrives.
        getUserAssetData()
        getUserData()
        getListData()
        adapter = MyAdapter(list)
        binding.recyclerView.adapter = adapter

        // Restarts at page 1 so getListData replaces the list instead of appending to it.
        binding.smartRefresh.setOnRefreshListener {
            it.finishRefresh()
            getUserAssetData()
            getUserData()
            pageNum = 1
            getListData()
        }
        // Moves to the next page before requesting it, e.g. after the first page pageNum becomes 2
        // and its records are appended.
        binding.smartRefresh.setOnLoadMoreListener {
            it.finishLoadMore()
            pageNum++
            getListData()
        }
    }

    override fun getViewBinding(): PointUiNewBinding {
        return PointUiNewBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        // The !! throws if a null view is passed.
        when (v!!.id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.tvTransfer -> {
                Intent(this, PointTransferUi::class.java).apply {
                    startActivity(this)
                }
            }

            R.id.tvDuihuan -> {
                Intent(this, PointBagUI::class.java).apply {
                    startActivity(this)
                }
            }

            // Switching tabs swaps the indicator and reloads from page 1, so the other type's rows
            // are replaced.
            R.id.llJifenDetail -> {
                coinType = "1"
                binding.ivone.visibility = View.VISIBLE
                binding.ivTwo.visibility = View.INVISIBLE
                pageNum = 1
                getListData()
            }

            R.id.llAvaJifenDetail -> {
                coinType = "5"
                binding.ivone.visibility = View.INVISIBLE
                binding.ivTwo.visibility = View.VISIBLE
                pageNum = 1
                getListData()
            }
        }
    }

    //获取用户资产
    private fun getUserAssetData() {
        // signTime goes into the map before signing, so the sign header covers it.
        val signTime = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["signTime"] = signTime
        scopeNetLife {
            val result = Post<UserAssetBean>("/api/core/userAccount/getAccountInfo") {
                json(map)
                // The header is computed from the same map that is sent as the JSON body.
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            binding.tvbalance.text = result.pointsBalance
            binding.tvavailablePointsBalance.text = result.availablePointsBalance
        }
    }

    //获取用户信息
    private fun getUserData() {
        val signTime = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["signTime"] = signTime
        scopeNetLife {
            val result = Post<UserBasicDataBean>("/api/core/user/getUserInfo") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()
            val pointsLevelIcon = result.pointsLevelIcon
            val pointsLevelName = result.pointsLevelName
            // Icon and name are applied only when non-empty; otherwise the views keep what they
            // showed before.
            if (!TextUtils.isEmpty(pointsLevelIcon)) Glide.with(this@PointUiNew).load(pointsLevelIcon)
                .into(binding.ivLevel)
            if (!TextUtils.isEmpty(pointsLevelName)) binding.tvLevel.text = "当前等级$pointsLevelName"
        }
    }

    private fun getListData() {
        val signTime = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["signTime"] = signTime
        // Snapshot of the page for this request, because pageNum can change before the response
        // arrives; e.g. a page-1 request followed by load-more still clears the list when its
        // answer comes back.
        val requestPage = pageNum
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = "10"
        map["coinType"] = coinType
        scopeNetLife {
            val result = Post<DaShangListBean>("/api/core/userAccountRecord/pageList") {
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()

            val record = result.record
            // Only page 1 clears the list and toggles the empty image; later pages just append, so
            // an empty later page leaves the image unchanged.
            if (requestPage == 1) {
                if (record.size != 0) binding.ivNodata.visibility = View.GONE
                else binding.ivNodata.visibility = View.VISIBLE
                list.clear()
            }
            list.addAll(record)

            // Rebinds every row after the list changes.
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Binds one record per row from the list shared with the activity.
     */
    class MyAdapter(list: ArrayList<RecordDaShang>) : BaseQuickAdapter<RecordDaShang, MyAdapter.MyViewHolder>(list) {

        class MyViewHolder(
            parent: ViewGroup,
            val binding: AdapterPointAssetsItemBinding = AdapterPointAssetsItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: RecordDaShang?) {
            /**
             * The !! throws if a null item is bound.
             */
            holder.binding.tvTitle.text = item!!.title
            holder.binding.tvTime.text = item.createTime

            val balance = item.balance
            /**
             * A non-empty balance gets the points suffix; otherwise the text is cleared so a
             * reused row does not keep an old value.
             */
            if (!TextUtils.isEmpty(balance)) {
                holder.binding.tvbalance.text = balance +  "积分"
            } else {
                holder.binding.tvbalance.text = ""
            }

            val tvNum = holder.binding.tvNum
            val value = item.num
            /**
             * A value starting with "-" is shown as is, any other gets a "+": "-20" stays "-20",
             * "20" becomes "+20".
             */
            if (value.startsWith("-")) {
                tvNum.text = value
            } else {
                tvNum.text = "+$value"
            }

            val subTitle = item.subTitle
            /**
             * Cleared when empty so a reused row does not show a previous subtitle.
             */
            if (!TextUtils.isEmpty(subTitle)) {
                holder.binding.tvcode.text = subTitle
            } else {
                holder.binding.tvcode.text = ""
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(parent)
        }
    }


    //监听更新数据用到
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: Any) {
        // Only the string "pointRefresh" triggers a reload; any other message is ignored.
        when (msg) {
            "pointRefresh" -> {
                getUserAssetData()
                getUserData()
                pageNum = 1
                getListData()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

}
