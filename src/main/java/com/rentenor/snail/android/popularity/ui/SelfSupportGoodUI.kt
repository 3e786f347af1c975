/*
 * Shows a paged two-column grid of products for the partition code passed in the launch intent,
 * with keyword search, sort tabs and a price-range filter. Every search, sort or filter action
 * updates shared fields (keywords, orderField, orderType, minPrice, maxPrice, page) and then calls
 * getListData. getListData turns those fields into a signed JSON POST and either replaces or
 * appends to the list shown by the adapter. Pull-to-refresh sets page back to 1, and load-more
 * increments it.
 */
package com.rentenor.snail.android.popularity.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.SelfSupportGoodBinding
import com.rentenor.snail.android.dialog.PriceChooseDialog
import com.rentenor.snail.android.popularity.adapter.SelfSupportAdapter
import com.rentenor.snail.android.popularity.bean.GoodListBean
import com.rentenor.snail.android.popularity.bean.RecordGood
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.rentenor.snail.android.util.SoftKeyboardUtil
import com.xuexiang.xui.utils.DensityUtils

class SelfSupportGoodUI :BaseViewBindingActivity<SelfSupportGoodBinding>(),View.OnClickListener {
    lateinit var adapter: SelfSupportAdapter
    /**
     * Backing data for the grid, passed to SelfSupportAdapter; it is cleared and refilled in
     * place, and item clicks index into it by position.
     */
    var list=ArrayList<RecordGood>()
    var jumpParam:String=""
    /**
     * One-based page number; a request made with page 1 replaces the list, while any other page
     * appends to it.
     */
    var page=1
    var keywords=""
    lateinit var  tvNormal:TextView
    lateinit var  tvSale:TextView
    lateinit var  tvPrice:TextView
    lateinit var  tvChoose:TextView
    var orderField=""
    /**
     * Starts as "ASC", so the first load sends orderType even though orderField is empty; the
     * normal and sales tabs set it to "" so it is left out of later requests.
     */
    var orderType="ASC";
    /**
     * True means the next price-tab click sorts ascending; each click flips it, and the value is
     * kept while other tabs are used.
     */
    var orderTypeStatus=true;
    lateinit var dialogPriceChooseDialog:PriceChooseDialog
    /**
     * Empty bounds are left out of the request; both are set together by the price dialog
     * callback.
     */
    var minPrice=""
    var maxPrice=""
    var blackColor=0
    var grayColor=0
    companion object{
        fun startActivity(context: Context,jumpParam:String) {
            val intent = Intent(context,SelfSupportGoodUI::class.java)
            intent.putExtra("jumpParam",jumpParam)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(): SelfSupportGoodBinding {
        return SelfSupportGoodBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight,this)
        // A missing extra gives a null String?, and its toString() yields the text "null", which
        // would then be sent as partitionCode.
        jumpParam=intent.getStringExtra("jumpParam").toString()
        blackColor=ContextCompat.getColor(this,R.color.app_black_color)
        grayColor=ContextCompat.getColor(this,R.color.app_gray_color)
        tvNormal=binding.tvNormal
        tvSale=binding.tvSale
        tvPrice=binding.tvPrice
        tvChoose=binding.tvChoose
        dialogPriceChooseDialog=PriceChooseDialog(this)
        // listenerView must run before getListData, because the response handler uses the lateinit
        // adapter that listenerView creates.
        listenerView()
        getListData()
        searchView()

    }

    private fun searchView() {
        binding.etSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only clearing the field reloads here, returning to the unfiltered list; typed text
            // is searched only through the IME search action or the search button.
            override fun afterTextChanged(s: Editable?) {
                keywords=s?.trim().toString()
                if(TextUtils.isEmpty(keywords)){
                    page=1;
                    getListData()
                }
            }

        })
        binding.etSearch.setOnEditorActionListener(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                keywords=v!!.text.toString().trim()
                // Non-search editor actions return true and so are consumed; an empty keyword on
                // search shows a toast and does not reload.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    if(TextUtils.isEmpty(keywords)){
                        Toaster.showShort("请输入搜索关键词")
                        return true
                    }
                    page=1;
                    getListData()
                    SoftKeyboardUtil.hideSoftKeyboard(this@SelfSupportGoodUI)
                    return false
                }
                return true
            }

        })
    }

    private fun getListData() {
        var paramsMap = HashMap<String, String>()
        // The page is captured when the request is built, so the response is applied as page 1 or
        // as an append according to the page it asked for, even if page changes before it returns.
        val requestPage = page
        paramsMap["pageNum"] = page.toString()
        paramsMap["pageSize"]="10"
        paramsMap["partitionCode"]= jumpParam

        if(!TextUtils.isEmpty(keywords)){
            paramsMap["keywords"]= keywords
        }
        if(!TextUtils.isEmpty(orderField)){
            paramsMap["orderField"]= orderField
        }
        if(!TextUtils.isEmpty(orderType)){
            paramsMap["orderType"]= orderType
        }
        if(!TextUtils.isEmpty(minPrice)){
            paramsMap["minPrice"]= minPrice
        }
        if(!TextUtils.isEmpty(maxPrice)){
            paramsMap["maxPrice"]= maxPrice
        }
        // signTime is added before the sign header is computed from paramsMap, so the signature
        // covers it.
        paramsMap["signTime"] = System.currentTimeMillis().toString()
        scopeNetLife {
            val deferred = Post<GoodListBean>("/api/shop/product/pageList") {
                json(paramsMap)
                // request signature built from the sorted parameter values
                addHeader("sign", ParameterJointUtil.valueSort(paramsMap))
            }
            val data = deferred.await()
            val recordList=data.record
            // For example, a first-page response with zero records shows the no-data image and
            // empties the grid.
            if(requestPage==1){
                if(recordList.size==0){
                    binding.ivNodata.visibility=View.VISIBLE
                }else{
                    binding.ivNodata.visibility=View.GONE
                }
                list.clear()
                list.addAll(recordList)
                adapter.notifyDataSetChanged()
            }else{
                list.addAll(recordList)
                // For example, with 10 items already shown and 10 new records, the list grows to
                // 20 and the inserted range starts at 20 − 10 = 10 with a count of 10.
                adapter.notifyItemRangeInserted(list.size-recordList.size,recordList.size)
            }
        }
    }

    private fun listenerView() {
        binding.ivBack.setOnClickListener(this)
        binding.tvNormal.setOnClickListener(this)
        binding.tvSale.setOnClickListener(this)
        binding.llPrice.setOnClickListener(this)
        binding.llChoose.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
        val deviceMetrics: DisplayMetrics = resources.displayMetrics
        val width = deviceMetrics.widthPixels
        // Item width is half of the screen width minus 33dp. For example, on a 1080px screen at
        // density 3, 33dp is 99px, so (1080 − 99) / 2 = 490px.
        val imageWidth=(width- DensityUtils.dp2px(33f))/2
        binding.smartRefresh.setOnLoadMoreListener {
            // The loading indicator is closed at once, not when the response arrives, and page is
            // incremented whether or not the last page held any records.
            it.finishLoadMore()
            page++;
            getListData()
        }
        binding.smartRefresh.setOnRefreshListener {
            it.finishRefresh()
            page=1;
            getListData()
        }
        binding.recyclerView.layoutManager=
            GridLayoutManager(this,2)
        adapter = SelfSupportAdapter(list,imageWidth)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<RecordGood> {
            override fun onClick(adapter: BaseQuickAdapter<RecordGood, *>, view: View, position: Int) {
                // Opens the detail screen for the clicked record's id, with an empty string as the
                // third argument.
                GoodDetailUI.startActivity(this@SelfSupportGoodUI,list[position].id,"")
            }
        })
    }

    override fun onClick(v: View?) {

        when (v!!.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tvNormal -> {
                // The default tab clears both orderField and orderType so neither is sent, and it
                // resets the price arrow icon.
                orderType=""
                binding.ivPrice.setImageResource(R.mipmap.paixu_normal)
                orderField=""
                page=1;
                getListData()
                setTextColor(0);
            }
            R.id.tvSale -> {
                orderType=""
                binding.ivPrice.setImageResource(R.mipmap.paixu_normal)
                // Sorting by sales clears orderType, so the request carries orderField without a
                // direction.
                orderField="sales";
                page=1;
                getListData()
                setTextColor(1);
            }
            R.id.llPrice -> {
                // Clicks alternate between ASC with the down icon and DESC with the up icon. The
                // first click after launch gives ASC.
                if(orderTypeStatus){
                    binding.ivPrice.setImageResource(R.mipmap.paixu_down)
                    orderType="ASC";
                }else{
                    binding.ivPrice.setImageResource(R.mipmap.paixun_up)
                    orderType="DESC"
                }
                orderTypeStatus=!orderTypeStatus
                orderField="price"
                page=1;
                getListData()
                setTextColor(2);
            }
            R.id.llChoose -> {
                dialogPriceChooseDialog?.let {
                    dialogPriceChooseDialog.show()
                    // The listener is set again on every open, replacing the earlier one; the
                    // chosen bounds are applied and the list reloads from page 1.
                    dialogPriceChooseDialog.setOnChooseItemClick(object :
                        PriceChooseDialog.OnChooseItem {
                        override fun onChooseItem(minPriceA: String, maxPriceA: String) {
                            minPrice=minPriceA
                            maxPrice=maxPriceA
                            // The filter label is gray only when both bounds are empty, and black
                            // when at least one is set.
                            if(TextUtils.isEmpty(minPrice)&& TextUtils.isEmpty(maxPrice)){
                                tvChoose.setTextColor(grayColor)
                            }else{
                                tvChoose.setTextColor(blackColor)
                            }
                            page=1;
                            getListData()
                        }


                    })
                }
            }
            R.id.tvSearch -> {
                // Uses the same empty-keyword check and reload steps as the IME search action.
                keywords=binding.etSearch.text.toString().trim()
                if(TextUtils.isEmpty(keywords)){
                    Toaster.showShort("请输入搜索关键词")
                    return
                }
                page=1;
                getListData()
                SoftKeyboardUtil.hideSoftKeyboard(this@SelfSupportGoodUI)
            }


        }
    }

    /**
     * Highlights one of the three sort tabs: 0 is default, 1 is sales and 2 is price. The filter
     * label's colour is handled separately in the dialog callback.
     */
    private fun setTextColor(index:Int) {
        tvNormal.setTextColor(if (index == 0) blackColor else grayColor);
        tvSale.setTextColor(if (index == 1) blackColor else grayColor)
        tvPrice.setTextColor(if (index == 2) blackColor else grayColor)
    }
}
