/*
 * Response payloads that Gson fills from ServiceApiKotlin answers. UserDataUtil also saves LoginVO
 * whole as JSON.
 */
package com.ly.tool.net.common.vo

import com.ly.tool.constants.PayStatusEnum
import com.ly.tool.constants.SysConfigEnum

class LoginVO {
    var userId: String = ""
    var userName: String = ""
    var token: String = ""
    var userFeatures: List<String>? = null
    var configs: Map<String, String>? = null

    fun getConfig(config: SysConfigEnum): String = configs?.get(config.name) ?: ""

    /**
     * A missing config map or key gives default. Otherwise only the text "true", in any case,
     * reads as true.
     */
    fun getConfigBoolean(key: String, default: Boolean): Boolean =
        configs?.get(key)?.toBoolean() ?: default
}

class ProductVO(val sku: String, val name: String, val price: String) {
    var checked: Boolean = false
}

class ConfirmOrderVO(val orderNo: String, val paymentData: String)

class OrderVO(val orderNo: String, val payStatus: PayStatusEnum)
