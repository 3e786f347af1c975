/*
 * Confirmation screen that sets its title and sizes the header for the status bar. Both the back
 * button and the commit button only close the activity.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiDashangSuccessBinding
import com.rentenor.snail.android.util.NavigationBarUtil

class DaShangSuccessUI : BaseViewBindingActivity<UiDashangSuccessBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewHeight = binding.include.viewHeight
        NavigationBarUtil.setViewStatusHeight(viewHeight, this)
        binding.include.tvTitle.text = "打赏详情"
        binding.include.ivBack.setOnClickListener {
            finish()
        }
        // The commit button does the same thing as back: it closes the screen and does nothing
        // else.
        binding.tvCommit.setOnClickListener {
            finish()
        }
    }

    override fun getViewBinding(): UiDashangSuccessBinding {
        return UiDashangSuccessBinding.inflate(layoutInflater)
    }
}
