/*
 * Keeps the wrongly answered exam words for a screen. loadWords reads them from the database into
 * words, and clearAll deletes the stored errors and then empties words.
 */
package com.dravetix.childrenenglish.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravetix.childrenenglish.database.DatabaseSingle
import com.dravetix.childrenenglish.database.entity.EnglishWordBean
import com.ly.tool.base.BaseViewModel
import kotlinx.coroutines.launch

class ExamErrorViewModel : BaseViewModel() {
    val words = MutableLiveData<MutableList<EnglishWordBean>>()

    /** Loads the words answered wrongly in the exam. */
    fun loadWords() {
        viewModelScope.launch {
            words.value = DatabaseSingle.getInstance().db.englishWordDao().getExamErrorWords()
        }
    }

    fun clearAll() {
        viewModelScope.launch {
            DatabaseSingle.getInstance().db.englishWordDao().clearExamErrors()
            // Set only after the delete call returns, so the shown list empties only once the
            // stored errors are cleared.
            words.value = mutableListOf()
        }
    }
}
