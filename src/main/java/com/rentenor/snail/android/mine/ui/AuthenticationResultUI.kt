/*
 * Shows the result of real-name verification. The "type" extra picks a success or a failure image
 * and text, and both the bottom button and the back arrow just close the screen. Each creation
 * posts "nickRefresh" on EventBus whatever the outcome.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiAuthenticationResultBinding
import com.rentenor.snail.android.util.NavigationBarUtil
import org.greenrobot.eventbus.EventBus

class AuthenticationResultUI : BaseViewBindingActivity<UiAuthenticationResultBinding>() {
    override fun getViewBinding(): UiAuthenticationResultBinding {
        return UiAuthenticationResultBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        binding.include.tvTitle.text = "实名认证"

        binding.tvCommit.setOnClickListener {
            finish()
        }
        binding.include.ivBack.setOnClickListener {
            finish()
        }
        // Any other value, including a missing extra (null), takes the failure branch.
        if (intent.getStringExtra("type") == "success") {
            binding.iv.setImageResource(R.mipmap.auth_success)
            binding.tvTitle.text = "认证成功"
            binding.tvContent.text = "恭喜您，您的认证已成功！"
            binding.tvCommit.text = "返回"
        } else {
            binding.iv.setImageResource(R.mipmap.auth_failure)
            binding.tvTitle.text = "认证失败"
            // The failure layout shows no detail text, only the title and the retry label on the
            // button.
            binding.tvContent.text = ""
            binding.tvCommit.text = "重新认证"

        }
        //通知刷新用户名字
        EventBus.getDefault().post("nickRefresh")
    }
}
