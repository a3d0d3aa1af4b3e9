package com.ly.tool.util

import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.net.common.vo.LoginVO

/**
 * The account, its login data, the server's configs and the WeChat code, kept in SpUtils.
 */
object UserDataUtil {
    private const val USER_NAME = "USER_NAME"
    private const val PASSWORD = "PASSWORD"
    private const val AUTO_LOGIN = "AUTO_LOGIN"
    private const val LOGIN_DATA = "LOGIN_DATA"
    private const val CONFIGS = "CONFIGS"
    private const val WX_CODE = "WX_CODE"
    private const val USE_TIME = "USE_TIME"

    /** Free use from the first start, before the VIP is needed. */
    private const val TRIAL_MILLIS = 24 * 60 * 60 * 1000L

    class User(val userName: String, val password: String)

    fun saveAccount(userName: String, password: String, isAuto: Boolean) {
        SpUtils.put(USER_NAME, userName)
        SpUtils.put(PASSWORD, password)
        SpUtils.put(AUTO_LOGIN, isAuto)
    }

    fun getUserPassword(): User =
        User(SpUtils.get(USER_NAME, "") as String, SpUtils.get(PASSWORD, "") as String)

    fun saveLoginVO(loginVO: LoginVO) {
        SpUtils.put(LOGIN_DATA, ConvertUtil.toJson(loginVO))
    }

    fun getLoginData(): LoginVO {
        val json = SpUtils.get(LOGIN_DATA, "") as String
        return if (json.isEmpty()) LoginVO() else ConvertUtil.fromJson(json, LoginVO::class.java)
    }

    fun getToken(): String = getLoginData().token

    fun isLoggedIn(): Boolean = getToken().isNotEmpty()

    fun getLoginName(): String = getLoginData().userName

    fun isFeatureEnabled(feature: FeatureEnum): Boolean =
        getLoginData().userFeatures?.contains(feature.name) == true

    /** True during the free period counted from the first start (USE_TIME). */
    fun isTrial(): Boolean {
        val useTime = SpUtils.get(USE_TIME, 0L) as Long
        return useTime != 0L && System.currentTimeMillis() - useTime in 0 until TRIAL_MILLIS
    }

    fun saveConfigs(configs: MutableMap<String, String>) {
        SpUtils.put(CONFIGS, ConvertUtil.toJson(configs))
    }

    fun isConfigEnabled(config: SysConfigEnum): Boolean = getConfig(config).toBoolean()

    fun getConfig(config: SysConfigEnum): String {
        val json = SpUtils.get(CONFIGS, "") as String
        if (json.isEmpty()) return ""
        val configs: Map<String, String> = ConvertUtil.fromJson(json, Map::class.java)
        return configs[config.name] ?: ""
    }

    fun saveWxCode(code: String) {
        SpUtils.put(WX_CODE, code)
    }

    fun getWxCode(): String = SpUtils.get(WX_CODE, "") as String

    /** Ends the login; the account name stays for the next login. */
    fun logout() {
        SpUtils.remove(PASSWORD, AUTO_LOGIN, LOGIN_DATA, WX_CODE)
    }

    /** Forgets the account and all its data. */
    fun clearUserData() {
        SpUtils.remove(USER_NAME, PASSWORD, AUTO_LOGIN, LOGIN_DATA, WX_CODE)
    }
}
