/*
 * Writes a word's collected flag and time to the database and reports completion through
 * collectResult, which screens read through getCollectResult as read-only LiveData.
 */
package com.dravetix.childrenenglish.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravetix.childrenenglish.database.DatabaseSingle
import com.dravetix.childrenenglish.database.entity.EnglishWordBean
import com.ly.tool.base.BaseViewModel
import kotlinx.coroutines.launch

class WordDetailsViewModel : BaseViewModel() {
    private val collectResult = MutableLiveData<Boolean>()

    fun getCollectResult(): LiveData<Boolean> = collectResult

    /** Saves the word's collect flag, stamping the time it was collected. */
    fun updateCollect(word: EnglishWordBean) {
        // An uncollected word stores time 0, so a word toggled off loses its earlier collect time.
        word.collectTime = if (word.isCollect) System.currentTimeMillis() else 0
        viewModelScope.launch {
            DatabaseSingle.getInstance().db.englishWordDao().updateCollect(word.id, word.isCollect, word.collectTime)
            // Posts true after each finished update, including un-collecting, so the value means
            // the write finished and not the new flag.
            collectResult.value = true
        }
    }
}
