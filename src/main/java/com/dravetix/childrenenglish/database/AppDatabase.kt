package com.dravetix.childrenenglish.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dravetix.childrenenglish.database.entity.EnglishWordBean

@Database(entities = [EnglishWordBean::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun englishWordDao(): EnglishWordDao
}
