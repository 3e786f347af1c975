// Replacement for the CalendarView library's com.haibin.calendarview.Calendar (a library no registry serves),
// written from the app's calls; not the library's code. One day (month 1-12); toString() is the key
// CalendarView.setSchemeDate looks days up by.
package com.haibin.calendarview

class Calendar {
    var year = 0
    var month = 0
    var day = 0

    override fun toString(): String = String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, month, day)

    override fun equals(other: Any?): Boolean =
        other is Calendar && other.year == year && other.month == month && other.day == day

    override fun hashCode(): Int = (year * 100 + month) * 100 + day
}
