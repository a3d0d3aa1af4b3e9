package com.ly.tool.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.common.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    /** Observed by BaseActivity.useRequest and BaseFragment.bindViewModel. */
    val loadState = MutableLiveData<LoadState>()

    /**
     * Runs a request on the main thread; a response that is not success, or an exception, becomes
     * LoadState.Fail.
     */
    fun launch(block: suspend () -> ApiResponse) {
        viewModelScope.launch(Dispatchers.Main) {
            loadState.value = LoadState.Loading
            try {
                val response = block()
                loadState.value = if (response.success()) {
                    LoadState.Success
                } else {
                    LoadState.Fail(response.code, response.message, null)
                }
            } catch (e: Exception) {
                loadState.value = LoadState.Fail(-1, e.message ?: "", e)
            }
        }
    }
}
