/*
 * Shows an invitation card built from four Intent string extras: invitedCode, invitedLink,
 * nickName and avatar. The launching screen must supply these. The link is drawn as a QR code and
 * the code appears behind a label prefix. The nickname is shown as text, and the avatar is loaded
 * as a circular image through GlideUtil. The included title bar uses a white title and a white
 * back icon.
 */
package com.rentenor.snail.android.mine.ui

import android.os.Bundle
import com.rentenor.snail.android.GlideManage.GlideUtil
import com.rentenor.snail.android.R
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.UiInvitedFriendBinding
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.QRCodeUtil
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.utils.StatusBarUtils

class InvitedFriendUI : BaseViewBindingActivity<UiInvitedFriendBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.initStatusBarStyle(this, true, 0)
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight,this)

        binding.include.tvTitle.apply {
            text = "邀请好友"
            setTextColor(resources.getColor(R.color.white))
        }

        binding.include.ivBack.apply {
            setImageResource(R.mipmap.white_back)
            setOnClickListener {
                finish()
            }
        }

        // getStringExtra returns null for a missing key. String concatenation then shows the
        // literal text "null" after the label.
        val invitedCode = intent.getStringExtra("invitedCode")
        val invitedLink = intent.getStringExtra("invitedLink")
        val nickName = intent.getStringExtra("nickName")
        val avatar = intent.getStringExtra("avatar")

        // The QR size is converted from 150dp to pixels, so the code keeps the same on-screen size
        // at any screen density.
        val bitmap = QRCodeUtil.createQRCodeBitmap(invitedLink, DensityUtils.dp2px(this, 150f))
        binding.ivQrcode.setImageBitmap(bitmap!!)
        binding.tvInvitedCode.text = "邀请码："+invitedCode
        binding.tvNickName.text = nickName

        GlideUtil.setCircleImageView(avatar, binding.ivHead, this)


    }

    override fun getViewBinding(): UiInvitedFriendBinding =
        UiInvitedFriendBinding.inflate(layoutInflater)


}
