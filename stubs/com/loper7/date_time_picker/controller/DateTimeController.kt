// Replacement for the date-time-picker library's com.loper7.date_time_picker.controller.DateTimeController (a
// library no registry serves), written from the app's calls; not the library's code. Ties year / month / day
// wheels together (the day wheel follows the month's length) and gives the picked moment as epoch millis; it
// starts at now, and picking a date keeps the time of day.
package com.loper7.date_time_picker.controller

import com.loper7.date_time_picker.number_picker.NumberPicker
import java.util.Calendar

class DateTimeController {
    private val pickers = HashMap<Int, NumberPicker>()
    private val calendar: Calendar = Calendar.getInstance()

    /** Label language of the wheels; the app sets its own labels, so this is only kept. */
    var global = 1
        private set

    /** The picked date and the starting time of day, as epoch milliseconds. */
    val millisecond: Long
        get() = calendar.timeInMillis

    fun bindGlobal(global: Int): DateTimeController {
        this.global = global
        return this
    }

    /** [type]: 0 year, 1 month, 2 day. */
    fun bindPicker(type: Int, picker: NumberPicker?): DateTimeController {
        if (picker == null) pickers.remove(type) else pickers[type] = picker
        return this
    }

    fun build(): DateTimeController {
        pickers[YEAR]?.wheel?.apply {
            minValue = MIN_YEAR
            maxValue = MAX_YEAR
            value = calendar.get(Calendar.YEAR)
            setOnValueChangedListener { _, _, newVal -> set(Calendar.YEAR, newVal) }
        }
        pickers[MONTH]?.wheel?.apply {
            minValue = 1
            maxValue = 12
            value = calendar.get(Calendar.MONTH) + 1
            setOnValueChangedListener { _, _, newVal -> set(Calendar.MONTH, newVal - 1) }
        }
        pickers[DAY]?.wheel?.apply {
            setOnValueChangedListener { _, _, newVal -> calendar.set(Calendar.DAY_OF_MONTH, newVal) }
        }
        updateDays()
        return this
    }

    /** Sets year or month keeping the day within the new month's length. */
    private fun set(field: Int, value: Int) {
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(field, value)
        calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        updateDays()
    }

    private fun updateDays() {
        pickers[DAY]?.wheel?.apply {
            minValue = 1
            maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            value = calendar.get(Calendar.DAY_OF_MONTH)
        }
    }

    companion object {
        const val YEAR = 0
        const val MONTH = 1
        const val DAY = 2
        private const val MIN_YEAR = 1900
        private const val MAX_YEAR = 2100
    }
}
