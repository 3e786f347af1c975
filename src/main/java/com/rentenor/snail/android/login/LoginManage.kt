/*
 * Keeps login state in the default MMKV store: loginSet saves the token and userId and opens
 * MainActivity in a fresh task, and loginStatus reports login by whether a token is stored.
 */
package com.rentenor.snail.android.login

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.rentenor.snail.android.MainActivity
import com.tencent.mmkv.MMKV

/**
 * 名称：登录状态
 */

class LoginManage {
    companion object {
        /**
         *
         * 登录状态  true 已经登录   false 没有登录
         *
         */
        fun loginStatus(): Boolean {
            val mmkv = MMKV.defaultMMKV()
            var token = mmkv!!.decodeString("token")
            // A missing key and an empty saved token both count as logged out.
            if (TextUtils.isEmpty(token)) {
                return false
            }
            return true
        }

        /**
         * 设置登录key和userId
         */
        fun loginSet(context: Context,token:String,userId:String) {
            val mmkv= MMKV.defaultMMKV()
            mmkv!!.encode("token",token)
            val mmkv1= MMKV.defaultMMKV()
            mmkv1!!.encode("userId",userId)
            var intent= Intent(context, MainActivity::class.java)
            // Clearing the task drops the login screens from the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

}
