package com.dravetix.childrenenglish.database

import androidx.room.Room
import com.dravetix.childrenenglish.base.BaseApplication
import kotlin.LazyThreadSafetyMode

/**
 * The database is built from BaseApplication.getInstance on first access, so that access must come
 * after the application's onCreate.
 */
class DatabaseSingle private constructor() {

    companion object {
        /**
         * SYNCHRONIZED lazy makes concurrent first callers share one instance and one database
         * builder.
         */
        private val instance: DatabaseSingle by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DatabaseSingle()
        }

        // A JVM name of its own: the private property already compiles to a getInstance() method.
        @JvmName("obtainInstance")
        fun getInstance(): DatabaseSingle = instance
    }

    // On a schema version change the whole database is dropped and recreated
    val db: AppDatabase = Room.databaseBuilder(BaseApplication.getInstance(), AppDatabase::class.java, "ChildrenEnglish.db").fallbackToDestructiveMigration().build()
}
