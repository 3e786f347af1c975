package com.rentenor.snail.android.base_ui_manage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 名称：ViewPager2 懒加载 Fragment
 * ViewPager2 holds the pages beside the current one at STARTED, so onResume means the page is
 * showing. initData runs there once per created view, and again after the view is recreated.
 */
abstract class ViewPager2LazyFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    private var isLoaded = false

    abstract override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initData()

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            // The flag is set before initData, so a re-entrant onResume cannot start a second
            // load.
            isLoaded = true
            initData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset with the view, so a recreated view loads its data again.
        isLoaded = false
    }
}
