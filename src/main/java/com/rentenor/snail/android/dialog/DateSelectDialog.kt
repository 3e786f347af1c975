/*
 * Shows a bottom sheet with year, month and day pickers and hands the chosen date back as a
 * formatted string through OnTimeStringSelect. All three pickers are bound to one
 * DateTimeController, and its millisecond value is read only when tvSure is tapped. type decides
 * which DateUtils formatter turns that value into text. A listener has to be assigned through
 * timeSelect or setTimeSeclectBack before that tap.
 */
package com.rentenor.snail.android.dialog

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rentenor.snail.android.R
import com.rentenor.snail.android.databinding.DateSelectDialogBinding
import com.rentenor.snail.android.util.DateUtils
import com.loper7.date_time_picker.controller.DateTimeController

class DateSelectDialog(context: Context, var type: Int) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {

    var timeSelect: OnTimeStringSelect? = null

    init {
        val binding = DateSelectDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(
            com.luck.picture.lib.R.color.ps_color_transparent
        )
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.npYear.label = "年"
        binding.npMonth.label = "月"
        binding.npDay.label = "日"
        val controller = DateTimeController()
        controller.bindGlobal(1)
        // The year, month and day pickers are chained under indices 0, 1 and 2, and build() is
        // called once after the last binding.
        controller.bindPicker(0, binding.npYear).bindPicker(1, binding.npMonth)
            .bindPicker(2, binding.npDay).build()
        binding.tvSure.setOnClickListener {
            // The sheet is dismissed before the callback runs. timeSelect is force-unwrapped, so
            // it must already be set at this point.
            dismiss()
            // type 1 formats the selection with the year pattern
            if (type == 1) {
                timeSelect!!.onTimeSelect(DateUtils.getTimeYearType(controller.millisecond))
            } else {
                timeSelect!!.onTimeSelect(DateUtils.getTimeType(controller.millisecond))
            }

        }
    }

    fun setTimeSeclectBack(timeSelect: OnTimeStringSelect) {
        this.timeSelect = timeSelect
    }

    interface OnTimeStringSelect{
        fun onTimeSelect(string: String)
    }

}
