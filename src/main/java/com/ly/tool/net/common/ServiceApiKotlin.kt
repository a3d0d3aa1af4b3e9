/*
 * Declares the server's account, config, product and order endpoints as suspend Retrofit calls,
 * created through HttpUtils.getService. Each call POSTs one body object as JSON, and calls with
 * nothing else to send take a BaseDto. Answers come wrapped in DataResponse with a typed payload,
 * or in ApiResponse for the two account deletions.
 */
package com.ly.tool.net.common

import com.ly.tool.net.ApiResponse
import com.ly.tool.net.BaseDto
import com.ly.tool.net.DataResponse
import com.ly.tool.net.common.dto.AppWxLoginDto
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.dto.DeleteUserBySelfDto
import com.ly.tool.net.common.dto.DeleteWxUserDto
import com.ly.tool.net.common.dto.OrderStatusDto
import com.ly.tool.net.common.dto.ProductListDto
import com.ly.tool.net.common.dto.RegisterUserDto
import com.ly.tool.net.common.vo.ConfirmOrderVO
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.net.common.vo.OrderVO
import com.ly.tool.net.common.vo.ProductVO
import retrofit2.http.Body
import retrofit2.http.POST

interface ServiceApiKotlin {
    /**
     * register, login and registerLogin all take the same name-and-password body and answer with
     * the same LoginVO.
     */
    @POST("user/register")
    suspend fun register(@Body dto: RegisterUserDto): DataResponse<LoginVO>

    @POST("user/login")
    suspend fun login(@Body dto: RegisterUserDto): DataResponse<LoginVO>

    @POST("user/registerLogin")
    suspend fun registerLogin(@Body dto: RegisterUserDto): DataResponse<LoginVO>

    /**
     * This shares its Kotlin name with the token re-login below; the body type, AppWxLoginDto or
     * BaseDto, picks the path.
     */
    @POST("user/wxLogin")
    suspend fun wxLogin(@Body dto: AppWxLoginDto): DataResponse<LoginVO>

    /** Logs the saved WeChat user in again with its token. */
    @POST("user/wxTokenLogin")
    suspend fun wxLogin(@Body dto: BaseDto): DataResponse<LoginVO>

    @POST("user/deleteBySelf")
    suspend fun deleteUserBySelf(@Body dto: DeleteUserBySelfDto): ApiResponse

    @POST("user/deleteWxBySelf")
    suspend fun deleteWxUserBySelf(@Body dto: DeleteWxUserDto): ApiResponse

    /**
     * The map's keys are looked up by SysConfigEnum constant name, in LoginVO.getConfig and
     * UserDataUtil.getConfig.
     */
    @POST("configs")
    suspend fun configs(@Body dto: BaseDto): DataResponse<MutableMap<String, String>>

    @POST("product/list")
    suspend fun productList(@Body dto: ProductListDto): DataResponse<List<ProductVO>>

    @POST("order/confirm")
    suspend fun confirmOrder(@Body dto: ConfirmOrderDto): DataResponse<ConfirmOrderVO>

    @POST("order/status")
    suspend fun orderStatus(@Body dto: OrderStatusDto): DataResponse<OrderVO>

    @POST("user/features")
    suspend fun userFeatures(@Body dto: BaseDto): DataResponse<List<String>>
}
