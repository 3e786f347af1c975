package com.rentenor.snail.android

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.InvocationTargetException

/**
 * Inflates every layout of R.layout under the app theme: through its ViewBinding class (the layout name in
 * PascalCase + "Binding"; bind() throws on a missing id or a view of another class), or, for the layouts that
 * have no binding class, through LayoutInflater.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {
    private val noBinding = setOf(
        "adapter_foot_view", "adapter_home_banner", "adapter_home_house_newly", "adapter_mine_classify",
        "dialog_contact_service", "dialog_delete", "dialog_delete_unsubscribe", "dialog_num_pwd_input",
        "dialog_good_rule", "dialog_group_share", "dialog_loading", "dialog_notification", "ui_my_order"
    )

    @Test
    fun everyLayoutInflatesAndBinds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_蜗牛一号)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val layouts = R.layout::class.java.fields.map { it.name to it.getInt(null) }
        val failures = layouts.mapNotNull { (name, id) ->
            try {
                if (name in noBinding) {
                    inflater.inflate(id, parent, false)
                } else {
                    val binding = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
                    Class.forName("com.rentenor.snail.android.databinding.$binding")
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, inflater, parent, false)
                }
                null
            } catch (e: Throwable) {
                var cause: Throwable = if (e is InvocationTargetException) e.targetException else e
                while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
                "$name: ${cause.javaClass.simpleName}: ${cause.message}"
            }
        }
        assertTrue("${layouts.size} layouts, ${failures.size} failed:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
