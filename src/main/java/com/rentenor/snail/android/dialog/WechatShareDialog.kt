/*
 * Shows a bottom sheet with two share targets. Tapping one closes the sheet and passes the string
 * friend or circle to the OnChooseItem listener set through setOnChooseItemClick.
 */
package com.rentenor.snail.android.dialog

import android.content.Context
import android.view.View
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.DialogWechatShareBinding
import com.luck.picture.lib.R as PictureR

class WechatShareDialog constructor(context: Context) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {
    var onChooseItem: OnChooseItem? = null

    init {
        val binding = DialogWechatShareBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        val window: Window? = window
        if (window != null) {
            val bottomSheet: View?
            bottomSheet =
                window.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            // Makes the sheet container's background transparent.
            bottomSheet?.setBackgroundResource(PictureR.color.ps_color_transparent)
        }
        // Starts fully expanded rather than at peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.tvWechatFriend.setOnClickListener {
            dismiss()
            // Dismisses first, then calls the listener, which must be set or the !! throws.
            onChooseItem!!.onChooseItem("friend")
        }

        binding.tvWechatCircle.setOnClickListener {
            dismiss()
            // Same order as the friend row, with the circle value.
            onChooseItem!!.onChooseItem("circle")
        }

    }

    fun setOnChooseItemClick(onChooseItem: OnChooseItem) {
        this.onChooseItem = onChooseItem
    }

    interface OnChooseItem {
        fun onChooseItem(id: String)
    }

}
