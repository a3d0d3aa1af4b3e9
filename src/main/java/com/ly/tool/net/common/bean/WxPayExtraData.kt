/*
 * Groups an order number, a product name and a price, all as plain strings.
 */
package com.ly.tool.net.common.bean

class WxPayExtraData(val orderNo: String, val productName: String, val price: String)
