/*
 * Displays a notice's HTML body in a WebView under a title bar with a back button. The whole
 * content comes from the launching intent, so no request is made.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.NoticeDetailUiBinding
import com.rentenor.snail.android.util.HtmlUtil
import com.rentenor.snail.android.util.NavigationBarUtil

/**
 * 名称：公告详情
 * Shows the notice's HTML, passed as String extra "content", in the WebView.
 */
class NoticeDetailUI : BaseViewBindingActivity<NoticeDetailUiBinding>() {

    override fun getViewBinding() = NoticeDetailUiBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.included.viewHeight, this)
        binding.included.tvTitle.text = "公告详情"
        binding.included.ivBack.setOnClickListener { finish() }

        // HtmlUtil.getHtmlData prepares the raw content before loading. With a null base URL the
        // page loads as about:blank, so relative links in the content have no site to resolve
        // against.
        binding.webView.loadDataWithBaseURL(
            null,
            HtmlUtil.getHtmlData(intent.getStringExtra("content")),
            "text/html",
            "UTF-8",
            null
        )
    }
}
