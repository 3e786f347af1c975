/*
 * Shows a web page with a title bar; the launching intent must carry the "url" and "title" extras.
 * Both the on-screen back arrow and the device back key step back through the page history first,
 * and close the screen only when there is no earlier page.
 */
package com.rentenor.snail.android.login

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebSettings
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.MyWebviewUiBinding
import com.rentenor.snail.android.util.NavigationBarUtil

class MyWebViewUI : BaseViewBindingActivity<MyWebviewUiBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight, this)
        binding.ivBack.setOnClickListener {
            if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
        }
        val url: String? = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")

        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        // The non-null assertion throws when the intent has no "url" extra, so callers must always
        // supply one.
        binding.webView.loadUrl(url!!)
        binding.tvTitle.text = title
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            // Returning true consumes the key, so the base handling does not also close the
            // screen.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getViewBinding(): MyWebviewUiBinding {
        return MyWebviewUiBinding.inflate(layoutInflater)
    }

}
