/*
 * Shows the forgot-password screen; its only behaviour is the ivCancel button, which onClick
 * handles by closing the activity.
 */
package com.rentenor.snail.android.login

import android.os.Bundle
import android.view.View

import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiForgetPwdBinding
import com.rentenor.snail.android.util.NavigationBarUtil

/**
 * 名称：忘记密码
 */

class ForgetPwdUI : BaseViewBindingActivity<UiForgetPwdBinding>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight,this)
        viewListener()
    }

    private fun viewListener() {
        binding.ivCancel.setOnClickListener(this)
    }

    override fun getViewBinding(): UiForgetPwdBinding =UiForgetPwdBinding.inflate(layoutInflater)

    /**
     * Other view ids fall through with no action; the view must not be null.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.ivCancel->{
                finish()
            }
        }
    }
}
