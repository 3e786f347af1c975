/*
 * Shows a fixed about screen: a titled header whose back arrow closes the activity, a hard-coded
 * version label, and two rows that each open MyWebViewUI, passing a page title and a page address
 * as the "title" and "url" extras.
 */
package com.rentenor.snail.android.mine.ui

import android.content.Intent
import android.os.Bundle
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.AboutUsUiBinding
import com.rentenor.snail.android.login.MyWebViewUI
import com.rentenor.snail.android.util.NavigationBarUtil

class AboutUsUI : BaseViewBindingActivity<AboutUsUiBinding>() {
    override fun getViewBinding(): AboutUsUiBinding {
        return AboutUsUiBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.included.viewHeight,this)
        binding.included.ivBack.setOnClickListener {
            finish()
        }
        binding.included.tvTitle.text = "关于我们"
        // The version text is a literal, so it changes only when this line is edited, not when the
        // installed package version changes.
        binding.tvVersion.text = "1.1.6"
        binding.reUserXieyi.setOnClickListener {
            // Both rows build the Intent from applicationContext and differ only in the title and
            // url extras handed to MyWebViewUI.
            startActivity(
                Intent(applicationContext, MyWebViewUI::class.java)
                    .putExtra("title", "用户协议")
                    .putExtra(
                        "url",
                     "https://api.app-service.example/xieyi/yonghuxieyi.html"
                    )
            )
        }
        binding.rePricary.setOnClickListener {
            startActivity(
                Intent(applicationContext, MyWebViewUI::class.java)
                    .putExtra("title", "隐私政策")
                    .putExtra(
                        "url",
                        "https://api.app-service.example/xieyi/ysxy.html"
                    )
            )
        }
    }
}
