/*
 * Shows a course's detail screen. onCreate reads the "id" extra, creates the WeChat API handle,
 * starts the detail request and sets up the share button and the WebView. getData fills the views
 * and stores title and shareLink from the response. shareWechatType later reads those two fields
 * to build the shared webpage message.
 */
package com.rentenor.snail.android.mine.ui

import android.graphics.BitmapFactory
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.CourseDetailBinding
import com.rentenor.snail.android.dialog.WechatShareDialog
import com.rentenor.snail.android.mine.bean.CourseDetailBean
import com.rentenor.snail.android.util.HtmlUtil
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class CourseDetailUI : BaseViewBindingActivity<CourseDetailBinding>() {

    /**
     * Set from the detail response in getData and used as both title and description of the shared
     * message.
     */
    var title: String? = null
    var shareLink: String? = null
    /**
     * Created in onCreate before any share can be triggered; shareWechatType dereferences it with
     * !!.
     */
    var createWXAPI: IWXAPI? = null

    override fun getViewBinding(): CourseDetailBinding = CourseDetailBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NavigationBarUtil.setViewStatusHeight(binding.viewHeight, this)

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Passed to getData, which asserts it with !!, so a missing extra throws there.
        val id = intent.getStringExtra("id")

        createWXAPI =
            WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)

        getData(id)

        val dialog = WechatShareDialog(this)

        binding.tvShare.setOnClickListener {
            dialog.show()
            // The listener is set again on every click; the id the dialog reports is forwarded as
            // the share flag.
            dialog.setOnChooseItemClick(object : WechatShareDialog.OnChooseItem {
                override fun onChooseItem(id: String) {
                    shareWechatType(id)
                }

            })

        }

        //允许与js交互
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {

            // Every navigated URL is loaded inside this WebView and reported as handled; a null
            // url throws on the !!.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                view.loadUrl(url!!)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // After each page finishes, the script limits every video element to the page
                // width and sets its height to auto to keep its proportions.
                binding.webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('video'); " + "for(var i=0;i<objs.length;i++) " + "{" + "var img = objs[i];  " + "img.style.maxWidth = '100%'; img.style.height = 'auto'; " + "}" + "})()")

            }
        }

    }

    private fun getData(id: String?) {
        val map = HashMap<String, String>()
        map["id"] = id!!
        // The current time in milliseconds is added to the map, so it is part of both the JSON
        // body and the signature.
        map["signTime"] = System.currentTimeMillis().toString()

        this.scopeNetLife {
            val bean = Post<CourseDetailBean>("/api/core/tutorial/detail") {
                json(map)
                // The signature is computed from the same map that is sent as the body, so both
                // carry the same id and signTime.
                val sign = ParameterJointUtil.valueSort(map)
                addHeader(
                    "sign",
                    sign
                )
            }.await()

            title = bean.title

            shareLink = bean.shareLink


            binding.tvTitle.text = bean.title
            // tvContent shows the title too, while the body text goes to the WebView below.
            binding.tvContent.text = bean.title
            binding.tvTime.text = bean.visitorNumStr + "人已学  " + bean.notifyTime

            // With a null base URL, the HTML from HtmlUtil is loaded with no origin for relative
            // links.
            binding.webView.loadDataWithBaseURL(
                null,
                HtmlUtil.getHtmlData(bean.content),
                "text/html",
                "UTF-8",
                null
            )
        }
    }


    fun shareWechatType(flag: String) {
        val webpage = WXWebpageObject()
        // The stored shareLink is appended to a fixed host to form the shared page address.
        webpage.webpageUrl = "https://api.course-share.example" + shareLink
        val msg = WXMediaMessage(webpage)
        msg.title = title

        msg.description = title

        val bmp = BitmapFactory.decodeResource(resources, R.mipmap.app_logo)
        msg.setThumbImage(bmp)
        val req = SendMessageToWX.Req()
        // The current millisecond time serves as the transaction id for this request.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        // "friend" selects the chat session scene; any other flag posts to the timeline.
        req.scene = if (flag == "friend") SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        createWXAPI!!.sendReq(req)

    }
}
