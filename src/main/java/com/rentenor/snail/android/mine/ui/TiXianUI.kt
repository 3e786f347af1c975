/*
 * Shows the withdrawal screen, reusing the wallet layout with a white header; the back icon closes
 * it and tapping the bank row opens BindBankUI.
 */
package com.rentenor.snail.android.mine.ui

import android.content.Intent
import android.os.Bundle
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiWalletBinding
import com.rentenor.snail.android.util.NavigationBarUtil

/**
 * 提现UI
 */
class TiXianUI : BaseViewBindingActivity<UiWalletBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The spacer view is sized to the status bar height so the header sits below it.
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        binding.include.llParent.setBackgroundColor(resources.getColor(R.color.white))
        binding.include.tvTitle.text = "提现"
        binding.include.ivBack.setOnClickListener { finish() }
        binding.llChooseBank.setOnClickListener {
            intent = Intent(this, BindBankUI::class.java)
            startActivity(intent)
        }
    }

    override fun getViewBinding(): UiWalletBinding = UiWalletBinding.inflate(layoutInflater)
}
