package com.dravetix.childrenenglish.database.entity

import java.util.Date

/**
 * A day of the study plan: its date, its index in the word table's daily portions, the day of
 * month and the weekday, as shown by PlanDateAdapter.
 */
data class PlanExamLite(val date: Date, val dayIndex: Int, val dayOfMonth: String, val weekDay: String)
