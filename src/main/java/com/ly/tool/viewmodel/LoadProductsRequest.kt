/*
 * Suspend helper that loads products for one feature. It wraps the feature in a ProductListDto,
 * calls productList, and on success publishes the list to productListLiveData. The response is
 * returned whether or not the call succeeded.
 */
package com.ly.tool.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ly.tool.constants.FeatureEnum
import com.ly.tool.net.DataResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.ProductListDto
import com.ly.tool.net.common.vo.ProductVO

/*
 * 加载商品列表
 *
 */
internal suspend fun loadProductsRequest(model: PayViewModel, feature: FeatureEnum): DataResponse<List<ProductVO>> {
    val apiService = HttpUtils.getService(ServiceApiKotlin::class.java)
    val dto = ProductListDto(feature)
    val resp = apiService.productList(dto)
    // Failed responses leave the previously published list untouched. The setter used here must
    // run on the main thread.
    if (resp.success()) {
        (model.productListLiveData as MutableLiveData<List<ProductVO>>).value = resp.data
    }
    return resp
}
