/*
 * Calls the same confirmOrder endpoint as confirmOrderRequest. On success the result goes only to
 * wxConfirmOrderLiveData, so its observers are notified separately from confirmOrderLiveData. The
 * raw response is always returned.
 */
package com.ly.tool.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ly.tool.net.DataResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.vo.ConfirmOrderVO

internal suspend fun wxConfirmOrderRequest(model: PayViewModel, dto: ConfirmOrderDto): DataResponse<ConfirmOrderVO> {
    val apiService = HttpUtils.getService(ServiceApiKotlin::class.java)
    val resp = apiService.confirmOrder(dto)
    // The value is set through LiveData's main-thread setter, so the caller's coroutine must be on
    // the main thread.
    if (resp.success()) {
        (model.wxConfirmOrderLiveData as MutableLiveData<ConfirmOrderVO>).value = resp.data
    }
    return resp
}
