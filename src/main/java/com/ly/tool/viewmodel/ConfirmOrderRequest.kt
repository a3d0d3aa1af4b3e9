/*
 * Suspend helper that sends a confirm-order request through ServiceApiKotlin. On success it
 * publishes the returned order to PayViewModel's confirmOrderLiveData. It returns the raw response
 * either way, so callers handle failures.
 */
package com.ly.tool.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ly.tool.net.DataResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.vo.ConfirmOrderVO

internal suspend fun confirmOrderRequest(model: PayViewModel, dto: ConfirmOrderDto): DataResponse<ConfirmOrderVO> {
    val apiService = HttpUtils.getService(ServiceApiKotlin::class.java)
    val resp = apiService.confirmOrder(dto)
    // Writing value is LiveData's main-thread setter, so the coroutine must resume on the main
    // thread here.
    if (resp.success()) {
        (model.confirmOrderLiveData as MutableLiveData<ConfirmOrderVO>).value = resp.data
    }
    return resp
}
