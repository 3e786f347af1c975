/*
 * Shows each request error as a short toast with the exception's message, or a fixed no-network
 * notice when that message is null or empty.
 */
package com.rentenor.snail.android.net_manage

import android.text.TextUtils
import android.view.View
import com.drake.net.interfaces.NetErrorHandler
import com.hjq.toast.Toaster

class MyErrorHandler : NetErrorHandler {

    override fun onStateError(e: Throwable, state: View?) {
        super.onStateError(e, state)
    }

    override fun onError(e: Throwable) {
        if (TextUtils.isEmpty(e.message))  {
            Toaster.showShort("网络不给力，请联网再试")
        } else
        Toaster.showShort(e.message ?: "")
    }
}
