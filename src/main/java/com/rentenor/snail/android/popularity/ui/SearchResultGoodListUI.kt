/*
 * Shows a two-column grid of products that match a search keyword passed in the launch intent,
 * loaded page by page through a signed POST request. The sort tabs, the price-order toggle and the
 * price-range dialog write to the shared query fields, reset pageNum to 1 and call getListData,
 * which builds the request from those fields. Pull-to-refresh resets the page and load-more
 * advances it. A first-page response replaces the list, while later pages append to it. Tapping an
 * item requires login before the detail screen opens.
 */
package com.rentenor.snail.android.popularity.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.SearchResultGoodListBinding
import com.rentenor.snail.android.dialog.PriceChooseDialog
import com.rentenor.snail.android.login.LoginManage
import com.rentenor.snail.android.login.OneKeyLoginManager
import com.rentenor.snail.android.popularity.adapter.SelfSupportAdapter
import com.rentenor.snail.android.popularity.bean.GoodListBean
import com.rentenor.snail.android.popularity.bean.RecordGood
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.xuexiang.xui.utils.DensityUtils

import org.greenrobot.eventbus.EventBus

class SearchResultGoodListUI : BaseViewBindingActivity<SearchResultGoodListBinding>(),
    View.OnClickListener {

    /**
     * Refresh and every filter change set this back to 1, and load-more increments it. getListData
     * compares the requested page with 1 to decide whether to replace or append.
     */
    var pageNum = 1

    var keywords = ""

    /**
     * When empty, no orderField parameter is sent. The click handlers set only "sales" or "price".
     */
    var orderField = ""

    /**
     * The normal and sales tabs clear this, so orderType is left out of their requests. Only the
     * price tab sets "ASC" or "DESC".
     */
    var orderType = "ASC"

    /**
     * Flips on each price tap. With true the tap sends ASC, and with false it sends DESC, so taps
     * alternate ASC, DESC, ASC. The other tabs do not reset it.
     */
    var orderTypeStatus = true

    /**
     * Filled only by the price dialog. Empty bounds are left out of the request.
     */
    var minPrice = ""

    var maxPrice = ""

    /**
     * Resolved in onCreate, so both stay 0 until then.
     */
    var blackColor = 0
    var grayColor = 0


    /**
     * getListData clears and appends to this same instance and never reassigns it, and item clicks
     * index into it by position.
     */
    var list = arrayListOf<RecordGood>()
    lateinit var adapter: SelfSupportAdapter

    //条件筛选
    lateinit var dialogPriceChooseDialog: PriceChooseDialog

    companion object {
        /**
         * The extra key must match the one read in onCreate.
         */
        fun startActivity(context: Context, keyWord: String) {
            val intent = Intent(context, SearchResultGoodListUI::class.java)
            intent.putExtra("keyWord", keyWord)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(): SearchResultGoodListBinding {
        return SearchResultGoodListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before getListData because it initialises the lateinit adapter that the
        // response callback notifies.
        listenerView()
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight, this)
        // A missing extra turns into the text "null" through Kotlin's nullable toString. That text
        // is non-empty, so it would be sent as the keywords.
        keywords = intent.getStringExtra("keyWord").toString()
        binding.tvKeyword.text = "$keywords x"

        blackColor = ContextCompat.getColor(this, R.color.black)
        grayColor = ContextCompat.getColor(this, R.color.app_gray_color)
        getListData()
    }

    private fun listenerView() {
        binding.ivBack.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.llChoose.setOnClickListener(this)
        binding.tvNormal.setOnClickListener(this)
        binding.tvSale.setOnClickListener(this)
        binding.llPrice.setOnClickListener(this)
        binding.llKeyword.setOnClickListener(this)

        binding.smartRefresh.setOnRefreshListener {
            pageNum = 1
            getListData()
            // getListData only launches the request, so the spinner stops before the data arrives.
            it.finishRefresh()
        }

        binding.smartRefresh.setOnLoadMoreListener {
            // The page is advanced before fetching. No end-of-data check happens here.
            pageNum++
            getListData()
            it.finishLoadMore()
        }

        // Three 11dp gaps (left, middle, right) are taken from the screen width and the rest is
        // split between two columns. For example, a 1080px screen at density 3 loses 99px, giving
        // 490px per item.
        val dp: Int = DensityUtils.dp2px(this, 11f + 11f + 11f)
        val dp2px: Int = (resources.displayMetrics.widthPixels - dp) / 2
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        adapter = SelfSupportAdapter(list, dp2px)
        binding.recyclerView.adapter = adapter

        dialogPriceChooseDialog = PriceChooseDialog(this)

        adapter.setOnItemClickListener { adapter, view, position ->
            if (!LoginManage.loginStatus()) {
                OneKeyLoginManager.manage(this, this)
                return@setOnItemClickListener
            }
            GoodDetailUI.startActivity(this, list[position].id, "")
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.tvCancel -> {
                EventBus.getDefault().post("searchFinish")
                finish()
            }

            R.id.llKeyword -> {
                EventBus.getDefault().post("searchClean")
                finish()
            }

            R.id.tvNormal -> {
                // Clearing orderType drops it from the request and resets the price arrow icon.
                orderType = ""
                binding.ivPrice.setImageResource(R.mipmap.paixu_normal)
                orderField = ""
                pageNum = 1
                getListData()
                setTextColor(0)
            }

            R.id.tvSale -> {
                orderType = ""
                binding.ivPrice.setImageResource(R.mipmap.paixu_normal)
                orderField = "sales"
                pageNum = 1
                getListData()
                setTextColor(1)
            }

            R.id.llPrice -> {
                // The down icon is paired with ASC and the up icon with DESC.
                if (orderTypeStatus) {
                    binding.ivPrice.setImageResource(R.mipmap.paixu_down)
                    orderType = "ASC"
                } else {
                    binding.ivPrice.setImageResource(R.mipmap.paixun_up)
                    orderType = "DESC"
                }
                orderTypeStatus = !orderTypeStatus
                orderField = "price"
                pageNum = 1
                getListData()
                setTextColor(2)
            }

            R.id.llChoose -> {
                //条件筛选
                dialogPriceChooseDialog.show()
                // Each time the dialog opens, a new callback replaces the previous one. The chosen
                // bounds then re-query from page 1.
                dialogPriceChooseDialog.setOnChooseItemClick(object :
                    PriceChooseDialog.OnChooseItem {
                    override fun onChooseItem(minPriceA: String, maxPriceA: String) {
                        minPrice = minPriceA
                        maxPrice = maxPriceA
                        // The filter label stays gray only when both bounds are empty.
                        if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {
                            binding.tvChoose.setTextColor(grayColor)
                        } else {
                            binding.tvChoose.setTextColor(blackColor)
                        }
                        pageNum = 1
                        getListData()
                    }
                })
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun getListData() {
        val map = hashMapOf<String, String>()
        // Captured now so the response is checked against the page that was requested, even if
        // pageNum changes before it returns.
        val requestPage = pageNum
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = "10"

        if (!TextUtils.isEmpty(keywords)) {
            map["keywords"] = keywords
        }

        if (!TextUtils.isEmpty(orderField)) {
            map["orderField"] = orderField
        }
        if (!TextUtils.isEmpty(orderType)) {
            map["orderType"] = orderType
        }
        if (!TextUtils.isEmpty(minPrice)) {
            map["minPrice"] = minPrice
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            map["maxPrice"] = maxPrice
        }
        // Added before signing, so the signature covers the timestamp as well.
        map["signTime"] = System.currentTimeMillis().toString()

        scopeNetLife {
            val goodList = Post<GoodListBean>("/api/shop/product/pageList") {
                json(map)
                // The signature is computed from the same map that is sent as the JSON body, so
                // every entry must be added before this point.
                val valueSort = ParameterJointUtil.valueSort(map)
                addHeader("sign", valueSort)
            }.await()
            val record: ArrayList<RecordGood> = goodList.record
            // Only first-page responses toggle the no-data image and clear the old items. Later
            // pages just append.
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

    private fun setTextColor(index: Int) {
        // An index of 0, 1 or 2 highlights normal, sales or price in black and grays the other
        // two.
        val tvNormalStatus = (index == 0)
        val tvSaleStatus = (index == 1)
        val tvPriceStatus = (index == 2)
        binding.tvNormal.setTextColor(if (tvNormalStatus) blackColor else grayColor)
        binding.tvSale.setTextColor(if (tvSaleStatus) blackColor else grayColor)
        binding.tvPrice.setTextColor(if (tvPriceStatus) blackColor else grayColor)
    }


}
