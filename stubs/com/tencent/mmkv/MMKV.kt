// Stand-in for com.tencent.mmkv.MMKV (a native key-value store), written from this app's callers; not the
// library's code. Keeps its values in SharedPreferences, which are thread-safe and outlive the screens.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun remove(key: String) {
        prefs.edit().remove(key).commit()
    }

    companion object {
        @Volatile
        private var appContext: Context? = null

        @Volatile
        private var defaultInstance: MMKV? = null

        /** Must be called (by the Application) before defaultMMKV. */
        @JvmStatic
        fun initialize(context: Context) {
            // Returns nothing here, while MMKV's initialize returns its root directory.
            appContext = context.applicationContext ?: context
            defaultInstance = null
        }

        @JvmStatic
        fun defaultMMKV(): MMKV {
            defaultInstance?.let { return it }
            synchronized(this) {
                val context = appContext ?: throw IllegalStateException("MMKV.initialize(context) was not called")
                return defaultInstance ?: MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
                    .also { defaultInstance = it }
            }
        }
    }
}
