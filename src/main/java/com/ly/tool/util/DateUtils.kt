package com.ly.tool.util

import java.util.Calendar
import java.util.Date

object DateUtils {
    /** Midnight at the start of today. */
    fun getTodayStart(): Date = startOfDay().time

    /** Midnight at the start of the day that holds time. */
    fun getDayStart(time: Long): Date = startOfDay(time).time

    /** Midnight at the start of this week (Monday). */
    fun getWeekStart(): Date {
        val calendar = startOfDay()
        val daysFromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
        calendar.add(Calendar.DAY_OF_MONTH, -daysFromMonday)
        return calendar.time
    }

    private fun startOfDay(time: Long = System.currentTimeMillis()): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }
}
