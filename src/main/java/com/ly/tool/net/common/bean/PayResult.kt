package com.ly.tool.net.common.bean

/**
 * The result map of the Alipay SDK's payV2.
 */
class PayResult(rawResult: Map<String, String>) {
    val resultStatus: String = rawResult["resultStatus"] ?: ""
}
