/*
 * Request bodies that ServiceApiKotlin posts as JSON, with property names used as field names. The
 * enum fields in ProductListDto and ConfirmOrderDto are written by Gson, by constant name unless
 * annotated.
 */
package com.ly.tool.net.common.dto

import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.PayTypeEnum

class RegisterUserDto(val userName: String, val password: String)

class AppWxLoginDto(val wxAppId: String, val code: String)

class DeleteUserBySelfDto(val password: String)

class DeleteWxUserDto(val wxAppId: String, val code: String)

class ProductListDto(val feature: FeatureEnum)

class ConfirmOrderDto(
    val sku: String,
    val payType: PayTypeEnum,
    val couponCode: String,
    val payAppsNote: String,
    val price: String,
    val extInfo: String
)

class OrderStatusDto(val orderNo: String)
