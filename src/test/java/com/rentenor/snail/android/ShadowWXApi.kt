package com.rentenor.snail.android

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * Notes each request the app hands to the WeChat SDK: the SDK's own api object (WXAPIFactory.createWXAPI) is
 * wrapped so that sendReq is written down before the real SDK goes on (which refuses it here, as there is no
 * WeChat app to sign for it).
 */
@Implements(value = WXAPIFactory::class, isInAndroidSdk = false)
class ShadowWXApi {
    @ForType(WXAPIFactory::class)
    private interface Factory {
        @Static
        @Direct
        fun createWXAPI(context: Context, appId: String, checkSignature: Boolean, launchMode: Int): IWXAPI
    }

    companion object {
        /**
         * The list lives for the whole JVM, across tests, and nothing here clears it. Adding is
         * synchronized as sendReq may come from any thread.
         */
        val sent = ArrayList<BaseReq>()

        @JvmStatic
        @Implementation
        fun createWXAPI(context: Context, appId: String, checkSignature: Boolean, launchMode: Int): IWXAPI {
            val real = reflector(Factory::class.java).createWXAPI(context, appId, checkSignature, launchMode)
            // The proxy implements only IWXAPI, and every call, sendReq included, goes on to the
            // real object.
            return Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
                if (method.name == "sendReq") synchronized(sent) { sent.add(args[0] as BaseReq) }
                try {
                    // A method without arguments gets args as null.
                    method.invoke(real, *(args ?: arrayOf()))
                } catch (e: InvocationTargetException) {
                    // Callers see the SDK's own exception, not the reflection wrapper.
                    throw e.targetException
                }
            } as IWXAPI
        }
    }
}
