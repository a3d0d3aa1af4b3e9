package com.dravetix.childrenenglish.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravetix.childrenenglish.database.entity.EnglishWordBean

@Dao
interface EnglishWordDao {
    @Query("SELECT * FROM english_word ORDER BY id")
    suspend fun getAll(): List<EnglishWordBean>

    @Query("SELECT COUNT(*) FROM english_word")
    suspend fun getCount(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inserts(words: List<EnglishWordBean>)

    @Query("UPDATE english_word SET isCollect = :isCollect, collectTime = :collectTime WHERE id = :id")
    suspend fun updateCollect(id: Int, isCollect: Boolean, collectTime: Long)

    @Query("UPDATE english_word SET examErrorTime = :time, examErrorImage = :image WHERE id = :id")
    suspend fun updateExamError(id: Int, time: Long, image: String)

    @Query("SELECT * FROM english_word WHERE type = :type ORDER BY id")
    suspend fun getWordInType(type: String): List<EnglishWordBean>

    @Query("SELECT * FROM english_word WHERE isCollect = 1")
    suspend fun getCollectWords(): MutableList<EnglishWordBean>

    @Query("SELECT * FROM english_word WHERE examErrorTime > 0")
    suspend fun getExamErrorWords(): MutableList<EnglishWordBean>

    @Query("UPDATE english_word SET examErrorTime = 0, examErrorImage = NULL")
    suspend fun clearExamErrors()

    @Query("SELECT * FROM english_word WHERE word LIKE '%' || :keyword || '%' OR zh LIKE '%' || :keyword || '%' ORDER BY id")
    suspend fun search(keyword: String): List<EnglishWordBean>

    @Query("SELECT * FROM english_word ORDER BY id LIMIT :count OFFSET :offset")
    suspend fun getWords(offset: Int, count: Int): List<EnglishWordBean>
}
