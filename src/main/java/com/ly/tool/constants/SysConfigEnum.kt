/*
 * Keys of the configs that UserDataUtil reads: the WeChat login switch and app id.
 */
package com.ly.tool.constants

enum class SysConfigEnum {
    USE_WEIXIN_LOGIN, WX_APPID
}
