package com.rentenor.snail.android.base_ui_manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 名称：ViewBinding 基类 Fragment
 * The view comes from onCreateViewBinding; VB may be a nullable binding type, and the factory may
 * declare a nullable return.
 */
abstract class BaseBindingFragment<VB : ViewBinding?> : Fragment() {

    private var viewBinding: VB? = null

    /**
     * This is an unchecked cast. Before onCreateView, or after the factory returned null, it
     * yields null instead of throwing.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = viewBinding as VB

    abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = onCreateViewBinding(inflater, container)
        // A null binding gives a null view, so the fragment then has no UI.
        return viewBinding?.root
    }
}
