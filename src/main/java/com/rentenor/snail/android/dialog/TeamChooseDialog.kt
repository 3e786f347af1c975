/*
 * Shows a two-column grid of TeamChooseBean items in a bottom sheet and reports the chosen item's
 * name and code to the OnChooseItem listener. Tapping an item only records it and moves the
 * adapter's highlight. Nothing is reported until the commit row is tapped, and cancel closes
 * without reporting.
 */
package com.rentenor.snail.android.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.toast.Toaster
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.DialogTeamChooseBinding
import com.rentenor.snail.android.mine.adapter.TeamChooseAdapter
import com.rentenor.snail.android.mine.bean.TeamChooseBean
import com.luck.picture.lib.R as PictureR

class TeamChooseDialog constructor(context: Context, chooseList: ArrayList<TeamChooseBean>) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {
    var onChooseItem: OnChooseItem? = null
    /**
     * Name and code of the last tapped item. Both stay null until the first tap, so commit is
     * blocked until then.
     */
    var name: String? = null
    var code: String? = null

    init {
        val binding = DialogTeamChooseBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        val window: Window? = window
        if (window != null) {
            val bottomSheet: View? =
                window.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(PictureR.color.ps_color_transparent)
        }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        val mAdapter = TeamChooseAdapter(chooseList)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            name = chooseList[position].name
            code = chooseList[position].code
            mAdapter.setSelectPosition(position)
        }
        binding.tvCommit.setOnClickListener {
            // An item with a null or empty name counts as no choice and keeps the sheet open.
            if (TextUtils.isEmpty(name)) {
                Toaster.showShort("请先选择一个类型")
                return@setOnClickListener
            }
            // Requires a listener and a non-null code. The listener runs before the sheet is
            // dismissed.
            onChooseItem!!.onChooseItem(name!!, code!!)
            dismiss()
        }
        binding.ivCancel.setOnClickListener {
            dismiss()
        }

    }

    fun setOnItemChoose(onChooseItem: OnChooseItem) {
        this.onChooseItem = onChooseItem
    }

    interface OnChooseItem {
        fun onChooseItem(name: String, code: String)
    }

}
