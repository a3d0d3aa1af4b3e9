package com.ly.tool.util

import java.util.Calendar
import java.util.Date

object DateUtils {
    /** Midnight at the start of today. */
    fun getTodayStart(): Date = todayCalendar().time

    /** Midnight at the start of this week (Monday). */
    fun getWeekStart(): Date {
        val calendar = todayCalendar()
        val daysFromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
        calendar.add(Calendar.DAY_OF_MONTH, -daysFromMonday)
        return calendar.time
    }

    private fun todayCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }
}
