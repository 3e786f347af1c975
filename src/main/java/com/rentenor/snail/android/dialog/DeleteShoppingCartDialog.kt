/*
 * Bottom sheet that asks the user to confirm deleting a number of cart items and reports
 * confirmation through OnDelete. Only tvCommit invokes the listener, which must be assigned before
 * that tap. tvDelete just closes the sheet.
 */
package com.rentenor.snail.android.dialog

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.DialogShoppingCartDeleteBinding

class DeleteShoppingCartDialog(context: Context, size: Int) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {

    var onDelete: OnDelete? = null

    init {

        val binding = DialogShoppingCartDeleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(
            com.luck.picture.lib.R.color.ps_color_transparent
        )
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The count is concatenated straight into the prompt, so size 3 produces a question about
        // 3 kinds of goods.
        binding.tvTitle.text = "确定删除这" + size + "种商品吗？"
        binding.tvDelete.setOnClickListener {
            dismiss()
        }
        binding.tvCommit.setOnClickListener {
            dismiss()
            // Dismiss comes first, and then the listener is force-unwrapped and called.
            onDelete!!.onDelete()
        }

    }

    fun setOnDeleteData(onDelete: OnDelete) {
        this.onDelete = onDelete
    }

    interface OnDelete {
        fun onDelete()
    }
}
