package com.rentenor.snail.android.login

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * 名称：登录入口
 * The carrier one-key login service is not part of this app, so login goes to the page its
 * "other number" link (onekeylogin_layout, tvOtherPhoneCode) leads to: SMS-code login.
 */
object OneKeyLoginManager {

    /**
     * Opens PhoneMsgLoginUI from activity; context (often the application context) is not used
     * to start it, so no new task is needed.
     */
    @JvmStatic
    fun manage(context: Context, activity: Activity) {
        // Each call opens a new PhoneMsgLoginUI; nothing here checks whether one is already open.
        activity.startActivity(Intent(activity, PhoneMsgLoginUI::class.java))
    }
}
