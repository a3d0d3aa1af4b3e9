/*
 * Holds a payment screen's data. loadProducts and the two confirm methods each start a coroutine
 * through BaseViewModel's launch and pass the view model itself to the matching request function.
 * Results are exposed as LiveData, read either through the fields or through the getters, which
 * return the same objects.
 */
package com.ly.tool.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ly.tool.base.BaseViewModel
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.vo.ConfirmOrderVO
import com.ly.tool.net.common.vo.ProductVO

class PayViewModel : BaseViewModel() {
    /**
     * Declared as LiveData but created as MutableLiveData, so readers see a read-only type over a
     * writable instance.
     */
    val productListLiveData: LiveData<MutableList<ProductVO>> = MutableLiveData()
    val confirmOrderLiveData: LiveData<ConfirmOrderVO> = MutableLiveData()
    val wxConfirmOrderLiveData: LiveData<ConfirmOrderVO> = MutableLiveData()
    private val alipayResultData = MutableLiveData<Map<String, String>>()
    private val payStatusData = MutableLiveData<ApiResponse>()

    fun loadProducts(feature: FeatureEnum) {
        launch { loadProductsRequest(this, feature) }
    }

    fun confirmAlipayOrder(dto: ConfirmOrderDto) {
        launch { confirmOrderRequest(this, dto) }
    }

    fun confirmWxOrder(dto: ConfirmOrderDto) {
        launch { wxConfirmOrderRequest(this, dto) }
    }

    fun getProductListData(): LiveData<MutableList<ProductVO>> = productListLiveData

    fun getAlipayOrderData(): LiveData<ConfirmOrderVO> = confirmOrderLiveData

    fun getWxOrderData(): LiveData<ConfirmOrderVO> = wxConfirmOrderLiveData

    /**
     * These two are handed out as MutableLiveData, so callers can write into them directly.
     */
    fun getAlipayResultData(): MutableLiveData<Map<String, String>> = alipayResultData

    fun getPayStatusData(): MutableLiveData<ApiResponse> = payStatusData
}
