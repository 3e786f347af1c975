/*
 * Sets up a bank-card binding screen whose only logic is the shared header: the status spacer is
 * sized, the header turns white, the title is set and the back arrow closes the activity.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiBindBankBinding
import com.rentenor.snail.android.util.NavigationBarUtil

class BindBankUI : BaseViewBindingActivity<UiBindBankBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sizes the header's spacer view, with this activity passed to the utility.
        NavigationBarUtil.setViewStatusHeight(binding.included.viewHeight, this)
        binding.included.llParent.setBackgroundColor(resources.getColor(R.color.white))
        binding.included.tvTitle.text = "绑定银行卡"
        binding.included.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun getViewBinding(): UiBindBankBinding {
        return UiBindBankBinding.inflate(layoutInflater)
    }
}
