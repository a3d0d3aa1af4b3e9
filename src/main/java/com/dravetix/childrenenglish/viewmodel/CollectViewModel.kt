/*
 * Reads the collected words from the local database inside the view model's coroutine scope and
 * publishes them through resList, which a screen observes.
 */
package com.dravetix.childrenenglish.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravetix.childrenenglish.database.DatabaseSingle
import com.dravetix.childrenenglish.database.entity.EnglishWordBean
import com.ly.tool.base.BaseViewModel
import kotlinx.coroutines.launch

class CollectViewModel : BaseViewModel() {
    /**
     * Holds null until collectList has finished once, and each call replaces the whole list.
     */
    val resList = MutableLiveData<MutableList<EnglishWordBean>>()

    /** Loads the words of the word book. */
    fun collectList() {
        viewModelScope.launch {
            resList.value = DatabaseSingle.getInstance().db.englishWordDao().getCollectWords()
        }
    }
}
