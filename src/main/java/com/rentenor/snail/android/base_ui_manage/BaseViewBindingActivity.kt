package com.rentenor.snail.android.base_ui_manage

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.rentenor.snail.android.base_config.AppManager

/**
 * 名称：ViewBinding 基类 Activity
 * The binding comes from getViewBinding() and is the content view by the time a subclass's
 * onCreate runs past super.onCreate.
 */
abstract class BaseViewBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
        private set

    abstract fun getViewBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set only after super.onCreate returns. Anything inside super.onCreate
        // that reads it throws UninitializedPropertyAccessException.
        binding = getViewBinding()
        setContentView(binding.root)
        AppManager.addActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.removeActivity(this)
    }
}
