package com.rentenor.snail.android

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.rentenor.snail.android.databinding.BaseTitleUiBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseTitleUiBindingTest {
    @Test
    fun inflatesTitleBarUnderAppTheme() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_蜗牛一号)
        val binding = BaseTitleUiBinding.inflate(LayoutInflater.from(context))
        assertSame(binding.root, binding.llParent)
        assertEquals(R.id.ivBack, binding.ivBack.id)
        binding.tvTitle.text = "标题"
        assertEquals("标题", binding.tvTitle.text.toString())
        assertEquals(R.id.tvRightTitle, binding.tvRightTitle.id)
        assertEquals(R.id.viewHeight, binding.viewHeight.id)
    }
}
