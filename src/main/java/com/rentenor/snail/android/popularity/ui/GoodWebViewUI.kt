/*
 * Shows a web page inside the app and lets that page open native product details. onCreate reads
 * the "url" and "mode" extras and turns on DOM storage and JavaScript. It then loads the page in
 * one of two ways: directly with the stored token appended, or after a signed user-info request
 * that adds the token and user id as query parameters. When a page finishes loading, its title
 * fills the header. The page reaches the app through a bridge named "android", and the Back key
 * steps through web history before it closes the screen.
 */
package com.rentenor.snail.android.popularity.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.ActivityMyWebviewBinding
import com.rentenor.snail.android.login.LoginManage
import com.rentenor.snail.android.login.OneKeyLoginManager
import com.rentenor.snail.android.mine.bean.UserBasicDataBean
import com.rentenor.snail.android.util.AndroidBug5497Workaround
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class GoodWebViewUI : BaseViewBindingActivity<ActivityMyWebviewBinding>() {

    /**
     * Set from the "url" extra in onCreate and read again later by both loading paths, including
     * the delayed load in getUserInfoData.
     */
    var url: String? = null

    /**
     * A value of 0 loads the page at once; any other value waits for the user-info request first.
     */
    var mode = 0


    override fun getViewBinding(): ActivityMyWebviewBinding {
        return ActivityMyWebviewBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        //页面状态
        AndroidBug5497Workaround.assistActivity(this)
        NavigationBarUtil.setViewStatusHeight(binding.included.viewHeight, this)

        binding.included.ivBack.setOnClickListener {
            finish()
        }

        url = intent.getStringExtra("url")
        mode = intent.getIntExtra("mode", 0)
        val webSettings: WebSettings = binding.webView.settings
        webSettings.domStorageEnabled = true

        //支持js
        webSettings.javaScriptEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Fills the header only after loading ends, so it shows the title of the page that
                // was finally loaded.
                binding.included.tvTitle.text = view!!.title
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }
        if (mode == 0){
            // The token is joined to the url with no separator, so the url extra must already end
            // where the token value belongs.
            binding.webView.loadUrl(url!! + MMKV.defaultMMKV()!!.decodeString("token"))
        }else{
            getUserInfoData()
        }




        // Pages call these methods on the object named "android".
        binding.webView.addJavascriptInterface(DemoJavascriptInterface(), "android")

    }

    /**
     * Sends a POST whose JSON body holds one field, signTime, set to the current time in
     * milliseconds. The "sign" header is built by ParameterJointUtil.valueSort from that same map.
     */
    private fun getUserInfoData() {

        val time = System.currentTimeMillis().toString()
        val hashMap: HashMap<String, String> = HashMap()
        hashMap["signTime"] = time

        // Runs the request in a coroutine scope tied to this activity's lifecycle, then loads the
        // page from that coroutine.
        scopeNetLife{
            val userInfo = Post<UserBasicDataBean>("/api/core/user/getUserInfo") {
                json(hashMap)
                val s: String = ParameterJointUtil.valueSort(hashMap)
                addHeader("sign", s)
            }.await()
            // For example, a url of ".../page", a token T and a user id 7 give
            // ".../page?token=T&id=7".
            binding.webView.loadUrl(url!!+"?token="+MMKV.defaultMMKV()!!.decodeString("token")+"&id="+userInfo.id)
            Log.i("地址",url!! + "?id="+userInfo.id)
        }
    }


    inner class DemoJavascriptInterface {
        @JavascriptInterface
        fun callFromJs(id: String) {
            Log.i("地址2",id)
            runOnUiThread {
                // If the user is not logged in, this starts one-key login and drops the request,
                // so the page must call again.
                if (!LoginManage.loginStatus()) {
                    OneKeyLoginManager.manage(this@GoodWebViewUI,this@GoodWebViewUI)
                    return@runOnUiThread
                }
                GoodDetailUI.startActivity(this@GoodWebViewUI, id, "")
            }
        }
        @JavascriptInterface
        fun applicationJs(content: String) {
            Log.i("地址3",content)
            // optString returns an empty string for a missing key. For example,
            // {"productId":"5","mobile":"m"} opens product 5 with mobile "m".
            val obj = JSONObject(content)
            val mobile = obj.optString("mobile")
            val productId = obj.optString("productId")
            runOnUiThread {
                if (!LoginManage.loginStatus()) {
                    OneKeyLoginManager.manage(this@GoodWebViewUI,this@GoodWebViewUI)
                    return@runOnUiThread
                }
                GoodDetailUI.startActivity(this@GoodWebViewUI, productId, mobile)
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back moves through the WebView's history first and closes the screen only when no
        // earlier page is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}
