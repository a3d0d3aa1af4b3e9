package com.ly.tool.net.eventbus

/**
 * The WeChat app's pay answer, posted by WXPayEntryActivity.
 */
class PayResultEventBus(val isSucceed: Boolean, val msg: String)
