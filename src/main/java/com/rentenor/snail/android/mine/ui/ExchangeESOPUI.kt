/*
 * Shows the ESOP exchange screen by filling in the shared included title bar with its title,
 * right-hand title text and a white background. The activity acts as its own click listener, and
 * only the back button is registered to it.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import android.view.View
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiExchangeEsopBinding
import com.rentenor.snail.android.util.NavigationBarUtil

class ExchangeESOPUI : BaseViewBindingActivity<UiExchangeEsopBinding>(), View.OnClickListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)

        binding.include.tvTitle.text = "换购ESOP"
        binding.include.tvRightTitle.text = "换购记录"
        binding.include.llParent.setBackgroundColor(resources.getColor(R.color.white))
        binding.include.ivBack.setOnClickListener(this)


    }

    override fun getViewBinding(): UiExchangeEsopBinding =
        UiExchangeEsopBinding.inflate(layoutInflater)

    /**
     * Views are matched by id; ivBack is the only view given this listener, so it is the only case
     * handled and it closes the screen.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.ivBack -> { finish() }
        }
    }
}
