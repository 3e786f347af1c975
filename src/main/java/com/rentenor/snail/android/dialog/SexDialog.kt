/*
 * Shows a bottom sheet with two choice rows and a cancel row. Tapping a choice closes the sheet
 * and hands a fixed string to the OnSexSelect listener, which callers set through
 * setOnSexSelectData or the public property before the user can tap.
 */
package com.rentenor.snail.android.dialog

import android.content.Context
import android.view.View
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.DialogSexSelectBinding
import com.luck.picture.lib.R as PictureR

class SexDialog constructor(context: Context) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {
    var onSexSelect: OnSexSelect? = null

    init {
        val binding = DialogSexSelectBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        val window: Window? = window
        if (window != null) {
            val bottomSheet: View? =
                window.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            // Replaces the sheet container's default background with a transparent color.
            bottomSheet?.setBackgroundResource(PictureR.color.ps_color_transparent)
        }
        // Opens fully expanded instead of at peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.tvDelete.setOnClickListener {
            dismiss()
        }

        binding.tvMan.setOnClickListener {
            dismiss()
            // Requires a listener to be set, since the !! throws if it is null.
            onSexSelect!!.sexSelect("男")
        }

        binding.tvWoman.setOnClickListener {
            dismiss()
            onSexSelect!!.sexSelect("女")
        }
    }

    fun setOnSexSelectData(onSexSelect: OnSexSelect) {
        this.onSexSelect = onSexSelect
    }

    interface OnSexSelect {
        fun sexSelect(content: String)
    }

}
