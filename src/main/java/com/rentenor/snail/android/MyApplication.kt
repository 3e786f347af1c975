/*
 * Sets up process-wide services once, when the app starts. First come MMKV storage and Toaster.
 * Next is the Net library's global NetConfig: base host, OkHttp client, response converter and
 * error handler. Last are the default header and footer for every SmartRefreshLayout. Net requests
 * read these NetConfig values, so they apply to calls made after onCreate.
 */
package com.rentenor.snail.android

import android.app.Application
import android.content.pm.ApplicationInfo
import com.drake.net.NetConfig
import com.hjq.toast.Toaster
import com.rentenor.snail.android.net_manage.CommonHeadParameteInterceptor
import com.rentenor.snail.android.net_manage.LogInterceptor
import com.rentenor.snail.android.net_manage.MyErrorHandler
import com.rentenor.snail.android.net_manage.MyGsonConverter
import com.rentenor.snail.android.net_manage.TokenRefreshInterceptor
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * 应用入口：初始化存储、网络、提示
 * The backend address is the system property "snail.host"; without it, the stand-in server on this machine.
 */
class MyApplication : Application() {

    companion object {
        const val DEFAULT_HOST = "http://127.0.0.1:8080"
    }

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        Toaster.init(this)
        NetConfig.host = System.getProperty("snail.host") ?: DEFAULT_HOST
        // OkHttp runs these interceptors in the order added, so the logging one sees each request
        // after the header and token interceptors have handled it. Its flag is true only when
        // FLAG_DEBUGGABLE is set in applicationInfo.flags.
        NetConfig.okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(CommonHeadParameteInterceptor())
            .addInterceptor(TokenRefreshInterceptor(this))
            .addInterceptor(LogInterceptor(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0))
            .build()
        NetConfig.converter = MyGsonConverter("code", "msg", "data", 200)
        NetConfig.errorHandler = MyErrorHandler()
        // 列表的下拉刷新头与上拉加载尾（没有尾时上拉加载不会触发）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }
}
