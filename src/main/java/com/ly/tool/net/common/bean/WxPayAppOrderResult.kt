package com.ly.tool.net.common.bean

/**
 * WeChat pay parameters, sent by the server as the order's paymentData.
 */
class WxPayAppOrderResult(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String
)
