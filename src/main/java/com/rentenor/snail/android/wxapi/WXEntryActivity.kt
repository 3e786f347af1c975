package com.rentenor.snail.android.wxapi

import android.content.Intent
import android.os.Bundle
import android.app.Activity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat's callback activity: WeChat hands the result of the pay mini program (started from the order confirm,
 * order list and order detail) back here; the order screens then reload their orders through "wechatPaySuccess".
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // handleIntent delivers WeChat's request or response to onReq or onResp on this activity.
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the new request before it is handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is WXLaunchMiniProgram.Resp) {
            // Only mini-program responses post the event; the order screens listen for this exact
            // string.
            EventBus.getDefault().post("wechatPaySuccess")
        }
        // Finished after every response, so this screen does not stay visible.
        finish()
    }
}
