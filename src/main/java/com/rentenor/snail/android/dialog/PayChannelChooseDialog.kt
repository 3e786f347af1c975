/*
 * Shows a bottom sheet listing payment channels and, on commit, passes the selected channel's id
 * and code to a callback. The constructor fills the adapter from the given list and preselects the
 * first entry. Row clicks then overwrite id and code and tell the adapter which row to highlight.
 * setOnChooseItemClick must be called before the commit button is tapped, because the callback is
 * read with a non-null assertion.
 */
package com.rentenor.snail.android.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.PayChannelDialogBinding
import com.rentenor.snail.android.popularity.adapter.OrderPayChannelAdapter
import com.rentenor.snail.android.popularity.bean.PayChannerBean

class PayChannelChooseDialog(context: Context, data: MutableList<PayChannerBean>) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {

    var onChooseItem: OnChooseItem? = null

    var mAdapter: OrderPayChannelAdapter
    var id: String? = null
    var code: String? = null

    init {
        val dialogBinding = PayChannelDialogBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        //设置背景透明
        window?.apply {
            // Makes the Material bottom sheet container transparent, so only the inflated layout's
            // own background is drawn.
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
                setBackgroundResource(com.luck.picture.lib.R.color.ps_color_transparent)
            }
        }

        // Opens the sheet fully expanded rather than at its collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        dialogBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = OrderPayChannelAdapter(data as ArrayList<PayChannerBean>)
        dialogBinding.recyclerView.adapter = mAdapter

        // Defaults to the first channel, so data must hold at least one entry; committing without
        // tapping a row returns this channel.
        id = data[0].id
        code = data[0].code

        mAdapter.setOnItemClickListener { adapter, view, position ->
            id = data[position].id
            code = data[position].code
            mAdapter.setItemChoose(position)
        }

        dialogBinding.ivDelete.setOnClickListener {
            dismiss()
        }

        dialogBinding.tvCommit.setOnClickListener {
            dismiss()
            // Dismisses first and then reports the id and code held at that moment.
            onChooseItem!!.onChooseItem(id!!, code!!)
        }

    }

    fun setOnChooseItemClick(onChooseItem: OnChooseItem) {
        this.onChooseItem = onChooseItem
    }

    interface OnChooseItem {
        fun onChooseItem(id: String, code: String)
    }

}
