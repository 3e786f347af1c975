/*
 * Loads one product's detail from the server and shows it: prices, name, sales, points, a
 * rich-text description in a WebView, a carousel of video and photo pages, and an optional
 * countdown. onCreate reads the launch extras, wires the listeners and requests the detail. The
 * response fills the views and builds dialogRule, the spec dialog. Taps on buy, cart or spec pass
 * the mode and partitionCode checks and then open that dialog. Closing the dialog redraws the
 * price labels. Address picks and EventBus messages feed back into the dialog. dialogRule exists
 * only after a response, so every use checks isInitialized first.
 */
package com.rentenor.snail.android.popularity.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.base_ui_manage.TabLayoutAdapter
import com.rentenor.snail.android.databinding.GoodDetailUiBinding
import com.rentenor.snail.android.dialog.GoodRuleDialog
import com.rentenor.snail.android.mine.ui.MyAddressUI
import com.rentenor.snail.android.popularity.bean.GoodDetailBean
import com.rentenor.snail.android.util.DateUtils
import com.rentenor.snail.android.util.HtmlUtil
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.xuexiang.xui.utils.DensityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 商品详情
 */
class GoodDetailUI : BaseViewBindingActivity<GoodDetailUiBinding>(), View.OnClickListener {
    override fun getViewBinding() = GoodDetailUiBinding.inflate(layoutInflater)

    /**
     * Built only when a detail response arrives. A tap before then does nothing.
     */
    lateinit var dialogRule: GoodRuleDialog
    /**
     * Assigned in initAddressResultData during onCreate. The dialog's address click forces it with
     * !!.
     */
    var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Status bar height plus 40 dp, in pixels. For example, a 72 px status bar with 40 dp at
     * density 3 gives 72 + 120 = 192.
     */
    var heightTitle = 0
    var goodId: String? = null
    var reportPhone: String? = null
    /**
     * Only "INNER" shows the cart-and-buy buttons. Any other value, including null, shows the
     * single buy button.
     */
    var channelCode: String? = null
    /**
     * Kept so that a refresh can cancel the previous countdown and onDestroy can stop the current
     * one.
     */
    var countDownTimer: TimeCount? = null
    var mode: String? = null//不为空时表示还未开始
    /**
     * Empty until the response arrives. "yun_ka_exchange" shows prices in 云KA and blocks adding to
     * the cart.
     */
    var partitionCode: String = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays registered until onDestroy, so event receives address and order messages for the
        // whole life of the screen.
        EventBus.getDefault().register(this)
        //状态栏高度
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight, this)
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight2, this)
        //拿屏幕的宽
        val width = resources.displayMetrics.widthPixels
        // Makes the banner square by setting its height to the screen width in pixels.
        val params = binding.reBanner.layoutParams
        params.height = width
        binding.reBanner.layoutParams = params

        heightTitle = NavigationBarUtil.getStatusBarHeight(this) + DensityUtils.dp2px(this, 40f)
        // getDetailData forces goodId with !!, so the extra must be present before that call.
        goodId = intent.getStringExtra("goodId")
        reportPhone = intent.getStringExtra("reportPhone")
        // When mode holds any non-empty text, the buy, cart and spec taps show 还未开始 instead of
        // opening the dialog.
        mode = intent.getStringExtra("mode")
        initListener()
        setRefreshView()
        getDetailData()
        // Registering here, while the activity is being created, meets the Activity Result API's
        // rule that launchers are registered before the activity starts.
        initAddressResultData()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setRefreshView() {
        binding.smartRefresh.setOnRefreshListener {
            // After one second the spinner is cleared and the detail is requested again. This
            // rebuilds the banner, the dialog and the countdown.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.smartRefresh.isRefreshing = false
                getDetailData()
            }, 1000)
        }

        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true //可用JS
        // Returning true after loadUrl keeps every followed link inside this WebView.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String?
            ): Boolean {
                view.loadUrl(url!!)
                return true
            }

            // After each page load, a script caps every div at full width with auto height, so
            // wide content fits the screen.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                //图片自适应大小
                binding.webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('div'); for(var i=0;i<objs.length;i++) {var img = objs[i];  img.style.maxWidth = '100%'; img.style.height = 'auto'; }})()")
            }
        }
    }

    private fun getDetailData() {
        // The same map is sent as the JSON body and passed to valueSort for the sign header. Body
        // and signature therefore share one signTime, in epoch milliseconds.
        val params = HashMap<String, String>()
        params["id"] = goodId!!
        params["signTime"] = System.currentTimeMillis().toString()
        this.scopeNetLife {
            Post<GoodDetailBean>("/api/shop/product/detail") {
                json(params)
                addHeader("sign", ParameterJointUtil.valueSort(params))
            }.await().let { res ->
                //富文本
                binding.webView.loadDataWithBaseURL(
                    null,
                    HtmlUtil.getHtmlData(res.detailHtml),
                    "text/html",
                    "UTF-8",
                    null
                )
                // Stored in fields because the click handlers and the dialog read them later.
                channelCode = res.channelCode
                val price = res.price
                partitionCode = res.partitionCode
                val ykaPrice = res.ykaPrice
                val costPrice = res.costPrice
                // Exchange items show only ykaPrice with a 云KA suffix, so "200" shows as 200云KA.
                // Other items show yuan prices.
                if (!TextUtils.isEmpty(partitionCode) && partitionCode == "yun_ka_exchange") {//兑换云KA商品
                    binding.tvPrice.text = (ykaPrice + "云KA")
                } else {//正常商品
                    // When the prices differ, costPrice is shown struck through. For example,
                    // price 89 with costPrice 129 shows ¥89 beside a struck ¥129.
                    if (price != costPrice) {
                        //Paint.STRIKE_THRU_TEXT_FLAG  表示加中划线，取消中划线使用Paint.ANTI_ALIAS_FLAG 另一个必须会带上的常量
                        binding.tvOldPrice.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                        binding.tvOldPrice.text = ("¥$costPrice")
                    }
                    binding.tvPrice.text = "¥$price"
                }
                binding.tvName.text = res.name
                // tvExposure shows the sales count, and tvContribution shows the exposure value as
                // points.
                binding.tvExposure.text = res.sales.toString() + "人付款"
                binding.tvContribution.text =
                    "可获得积分：" + res.exposure.toString()
                //轮播图视频
                setBannerView(res.pic, res.vod, res.albumPics)
                //只有在channelCode为INNER的时候才能够添加进入购物车
                if ((channelCode == "INNER")) {
                    binding.llCartAndBuy.visibility = View.VISIBLE
                } else {
                    binding.tvBuyOnly.visibility = View.VISIBLE
                }
                // Built anew on each response, so a refresh replaces the earlier dialog.
                // reportPhone and channelCode are forced with !!, so both must be non-null here.
                dialogRule = GoodRuleDialog(
                    this@GoodDetailUI, res.attrList, res.standardList, res.pic,
                    res.name, res.id, res.defaultStandardCode, reportPhone!!,
                    channelCode!!, partitionCode
                )

                // An endDate of 0 hides the countdown. Any other value is multiplied by 1000 and
                // used as the timer's duration: 3600 becomes 3,600,000 ms, one hour.
                if (res.endDate == 0L) {
                    binding.llTimeCount.visibility = View.GONE
                } else {
                    binding.llTimeCount.visibility = View.VISIBLE
                    //传毫秒值
                    timeCountShow(res.endDate * 1000)
                }

            }
        }
    }

    //倒计时
    private fun timeCountShow(time: Long) {
        // Cancelling first keeps two timers from writing to the same digit views after a refresh.
        countDownTimer?.cancel()
        countDownTimer = TimeCount(time, 1000)
        countDownTimer!!.start()
    }

    /**
     * 定义 CountDownTimer
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Runs about once a second with the time left, which formatTimeForGroup writes into the
         * hour, minute and second views.
         */
        override fun onTick(millisUntilFinished: Long) {
            DateUtils.formatTimeForGroup(
                millisUntilFinished,
                binding.tvHour,
                binding.tvMinute,
                binding.tvSecond
            )
        }

        /**
         * Setting the digits to 00 here makes the display end at zero.
         */
        override fun onFinish() {
            binding.tvHour.text = "00"
            binding.tvMinute.text = "00"
            binding.tvSecond.text = "00"
        }
    }

    private fun initListener() {
        binding.ivBack2.setOnClickListener(this)
        binding.reBack.setOnClickListener(this)
        binding.tvBuy.setOnClickListener(this)
        binding.tvJoinBuy.setOnClickListener(this)
        binding.tvBuyOnly.setOnClickListener(this)
        binding.reRuleSelect.setOnClickListener(this)
        binding.tvGoCart.setOnClickListener(this)
        binding.tvService.setOnClickListener(this)

        // The compact title bar llTitle appears once scrollY passes heightTitle and hides again
        // above it.
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > heightTitle) {
                binding.llTitle.visibility = View.VISIBLE
            } else {
                binding.llTitle.visibility = View.GONE
            }
        }
    }

    //轮播
    private fun setBannerView(
        pic: String?,
        video: String?,
        albumPics: java.util.ArrayList<String>
    ) {
        // Page order is the video page first, if a video URL exists, then one photo page per album
        // picture in list order.
        val fragments = ArrayList<Fragment>()
        if (!TextUtils.isEmpty(video)) {
            val videoFragment = VideoFragment()
            val bundle = Bundle()
            bundle.putString("pic", pic)
            bundle.putString("video", video)
            videoFragment.arguments = bundle
            fragments.add(videoFragment)
        }
        for (i in albumPics.indices) {
            val photoFragment = PhotoFragment()
            val bundle = Bundle()
            bundle.putString("photo", albumPics[i])
            photoFragment.arguments = bundle
            fragments.add(photoFragment)
        }
        // The counter starts at page 1. With a video and four photos it reads 1/5, and with
        // neither it reads 1/0.
        binding.tvBannerNum.text = "1/" + fragments.size
        //viewPager2
        val adapter = TabLayoutAdapter(supportFragmentManager, this.lifecycle, fragments)
        binding.viewPager.adapter = adapter
        //监听，当前选中的页卡的页号
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // position is zero-based, hence the +1: the third page reads 3/5.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tvBannerNum.text = "${position + 1}/${fragments.size}"
            }
        })
    }

    override fun onClick(v: View?) {
        // Ids without a branch fall through with no effect.
        when (v!!.id) {
            R.id.ivBack2 -> {//点击标题栏的返回
                finish()
            }
            R.id.reBack -> {
                finish()
            }
            R.id.tvJoinBuy -> {//加入购物车
                // The exchange check runs before the mode check, so an exchange item that has not
                // started still shows the 云KA message.
                if (!TextUtils.isEmpty(partitionCode) && partitionCode == "yun_ka_exchange") {
                    Toaster.showShort("云KA商品不支持加入购物车")
                    return
                }
                if (!TextUtils.isEmpty(mode)) {
                    Toaster.showShort("还未开始")
                    return
                }
                // The argument 1 opens the dialog for the cart. The buy, buy-only and spec
                // branches below all pass 0 for buy.
                cartOrBuyDialog(1)
            }
            R.id.tvBuy -> {//购买
                if (!TextUtils.isEmpty(mode)) {
                    Toaster.showShort("还未开始")
                    return
                }
                cartOrBuyDialog(0)
            }
            R.id.tvBuyOnly -> {//购买
                if (!TextUtils.isEmpty(mode)) {
                    Toaster.showShort("还未开始")
                    return
                }
                cartOrBuyDialog(0)
            }
            R.id.reRuleSelect -> {//选择规则
                if (!TextUtils.isEmpty(mode)) {
                    Toaster.showShort("还未开始")
                    return
                }
                cartOrBuyDialog(0)
            }
            R.id.tvGoCart -> {//去购物车
                // This assigns the activity's own intent field, replacing the launch intent. It
                // then opens MainActivity with currentPosition 1.
                intent = Intent(this, MainActivity::class.java)
                intent.putExtra("currentPosition", 1)
                startActivity(intent)
            }
            R.id.tvService -> {//联系客服
                // Opens the customer service URL with a VIEW intent, and the system picks which
                // app handles it.
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val weB = Uri.parse("https://work.weixin.qq.com/kfid/YOUR_KFID")
                intent.data = weB
                startActivity(intent)
            }
        }
    }

    /**
     * Does nothing until a detail response has built dialogRule. Each call sets a new cancel
     * listener, which replaces the earlier one.
     */
    private fun cartOrBuyDialog(type: Int) {
        //type 0购买，1添加购物车
        if (::dialogRule.isInitialized) {
            dialogRule.showType(type)
            dialogRule.show()
            //点击关闭的时候
            dialogRule.setOnCancelListener { dia ->
                //判断是否点击了添加和购买
                val beanSelect = dialogRule.setSelectItemBean()
                    ?: return@setOnCancelListener
                // setSelectItemBean gives the chosen spec, and a null result leaves every label
                // unchanged. Otherwise the spec label, prices, sales and points are redrawn from
                // that spec.
                binding.tvRuleLabel.text = "已选：" + beanSelect.skuStandardBalStr
                val price = beanSelect.price
                val costPrice = beanSelect.costPrice
                if (!TextUtils.isEmpty(partitionCode) && partitionCode == "yun_ka_exchange") {//兑换云KA商品
                    binding.tvPrice.text = (beanSelect.ykaPrice + "云KA")
                } else {
                    if (price != costPrice) {
                        // As in the first render, the old price is struck through. An equal price
                        // clears any old price left from an earlier selection.
                        binding.tvOldPrice.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                        binding.tvOldPrice.text = "¥$costPrice"
                    } else {
                        binding.tvOldPrice.text = ""
                    }
                    binding.tvPrice.text = "¥$price"
                }
                binding.tvExposure.text = beanSelect.sales.toString() + "人付款"
                binding.tvContribution.text =
                    "可获得积分：" + beanSelect.exposure.toString()
            }
            //点击地址
            dialogRule.setOnAddressClick(object : GoodRuleDialog.OnAddressClickItem {
                override fun onAddressClick() {//点击地址，跳转到地址管理
                    // Opens the address screen with jumpCode 520. Its result returns through the
                    // launcher registered in initAddressResultData.
                    intent = Intent(
                        this@GoodDetailUI,
                        MyAddressUI::class.java
                    )
                    intent.putExtra("jumpCode", 520)
                    launcher!!.launch(intent)
                }
            })
        }
    }

    private fun initAddressResultData() {
        // Only a result that has data and result code 520 is used, and any other result, including
        // a cancel, is ignored. Each address extra may be null and is passed on as it is.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.data != null && (result.resultCode == 520)) {
                //添加地址的返回
                val addressId = result.data?.getStringExtra("addressId")
                val name = result.data?.getStringExtra("name")
                val phone = result.data?.getStringExtra("phone")
                val province = result.data?.getStringExtra("province")
                val city = result.data?.getStringExtra("city")
                val area = result.data?.getStringExtra("area")
                val street = result.data?.getStringExtra("street")
                val detailAddress = result.data?.getStringExtra("detailAddress")
                // If the dialog has not been built yet, the returned address is dropped.
                if (::dialogRule.isInitialized) {
                    //更新dialog的地址
                    dialogRule.setAddressBackShow(
                        addressId,
                        name,
                        phone,
                        province,
                        city,
                        area,
                        street,
                        detailAddress
                    )
                }
            }
        }
    }

    /**
     * 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: Any) {
        // Both address messages make the dialog reload its default address. Order or payment
        // success closes this screen, and any other message is ignored.
        if (msg == "addressRefresh") {
            if (::dialogRule.isInitialized) {
                dialogRule.getDefaultAddressData()
            }
            return
        }
        if (msg == "addressDelete") {
            if (::dialogRule.isInitialized) {
                dialogRule.getDefaultAddressData()
            }
            return
        }
        if (msg == "commit_order_success") {
            finish()
            return
        }
        if (msg == "wechatPaySuccess") {
            finish()
            return
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering and cancelling the timer stop events and ticks from writing to this
        // destroyed screen's views.
        EventBus.getDefault().unregister(this)
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    companion object {
        /**
         * Opens the detail screen for one product. No mode extra is set, so a product opened this
         * way is treated as already started.
         */
        fun startActivity(context: Context, goodId: String, reportPhone: String) {
            val intent = Intent(context, GoodDetailUI::class.java)
            intent.putExtra("goodId", goodId)
            intent.putExtra("reportPhone", reportPhone)
            context.startActivity(intent)
        }
    }
}
