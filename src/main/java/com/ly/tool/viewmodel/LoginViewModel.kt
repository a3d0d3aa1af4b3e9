/*
 * ViewModel for account flows: auto-login, WeChat login, register, password login, self-deletion
 * and config fetch. Each method runs a block through BaseViewModel.launch that gets the
 * ServiceApiKotlin service and calls one endpoint. Only on success does the block persist results
 * through UserDataUtil. Every method except register then posts the response to its LiveData
 * whether it succeeded or not, and the block returns the response. loginResult is shared by login
 * and both wxLogin overloads, and deleteResult is shared by both delete methods, so observers
 * cannot tell which call produced a value.
 */
package com.ly.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ly.tool.base.BaseViewModel
import com.ly.tool.event.LoginSucceedEvent
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.BaseDto
import com.ly.tool.net.DataResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.AppWxLoginDto
import com.ly.tool.net.common.dto.DeleteUserBySelfDto
import com.ly.tool.net.common.dto.DeleteWxUserDto
import com.ly.tool.net.common.dto.RegisterUserDto
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.UserDataUtil
import org.greenrobot.eventbus.EventBus

/**
 * 类描述：注册、登录相关
 */
open class LoginViewModel: BaseViewModel() {
    /**
     * 注册结果
     */
    @JvmField
    val registerSuccess = MutableLiveData<Boolean>()
    /**
     * 登录结果
     */
    val loginResult = MutableLiveData<DataResponse<LoginVO>>()
    /**
     * 自动登录结果
     */
    val autoLoginResult = MutableLiveData<DataResponse<LoginVO>>()
    /**
     * 可配置项
     */
    val configsResult = MutableLiveData<DataResponse<MutableMap<String, String>>>()
    /**
     * 删除用户
     */
    val deleteResult = MutableLiveData<ApiResponse>()

    /**
     * 自动登录
     */
    fun autoLoginLaunch() {
        // Saved credentials are reused; a device without a saved account registers-or-logs-in with
        // a generated id and a fixed default password.
        launch({
            //获取用户名
            var userName = UserDataUtil.getUserPassword().userName
            //获取密码
            var password = UserDataUtil.getUserPassword().password
            //若尚未保存帐号，以备自动登录
            if (userName.isNullOrEmpty()) {
                userName = PublicUtil.getUniqueId()
            }
            if (password.isNullOrEmpty()) {
                password = "123456"
            }

            val apiService = HttpUtils.getService(ServiceApiKotlin::class.java)
            val response = apiService.registerLogin(RegisterUserDto(userName, password))
            if (response.success()) {
                //如果是自动登录用户，保存自动登录标识
                UserDataUtil.saveAccount(response.data.userName, password, true)
                UserDataUtil.saveLoginVO(response.data)
            }
            // Set even on failure, so observers must check success() themselves.
            autoLoginResult.value = response
            response
        })
    }

    /**
     * 微信登录（WeixinLoginHelper 收到微信返回的 code 后调用）
     */
    fun wxLogin(wxAppId: String, code: String) {
        launch({
            val apiService = HttpUtils.getService(ServiceApiKotlin::class.java)
            // Unlike the parameterless overload, this one also saves the WeChat code and posts
            // LoginSucceedEvent on success.
            val response = apiService.wxLogin(AppWxLoginDto(wxAppId, code))
            if (response.success()) {
                // userId is stored as the account name with an empty password and no auto-login
                // flag.
                UserDataUtil.saveAccount(response.data.userId, "", false)
                UserDataUtil.saveWxCode(code)
                UserDataUtil.saveLoginVO(response.data)
                EventBus.getDefault().post(LoginSucceedEvent())
            }
            loginResult.value = response
            response
        })
    }

    /**
     * 注册
     */
    fun register(userName: String, password: String) {
        launch({
            val apiService = HttpUtils.getService(ServiceApiKotlin::class.java)
            val response = apiService.register(RegisterUserDto(userName, password))
            if (response.success()) {
                // On failure registerSuccess is not updated at all, so an observer of this field
                // receives nothing for a failed registration.
                registerSuccess.value = true
            }
            response
        })
    }

    /**
     * 微信登录
     */
    fun wxLogin() {
        launch({
            val apiService = HttpUtils.getService(ServiceApiKotlin::class.java)
            // Sends an empty BaseDto, saves no code and posts no event, but writes to the same
            // loginResult as the code-based overload.
            val response = apiService.wxLogin(BaseDto())
            if (response.success()) {
                UserDataUtil.saveAccount(response.data.userId, "", false)
                UserDataUtil.saveLoginVO(response.data)
            }
            loginResult.value = response
            response
        })
    }

    /**
     * 登录
     */
    fun login(userName: String, password: String) {
        launch({
            val apiService = HttpUtils.getService(ServiceApiKotlin::class.java)
            val response = apiService.login(RegisterUserDto(userName, password))
            if (response.success()) {
                // Saves the credentials the user typed, not the server's values, with auto-login
                // off.
                UserDataUtil.saveAccount(userName, password, false)
                UserDataUtil.saveLoginVO(response.data)
            }
            loginResult.value = response
            response
        })
    }

    /**
     * 删除用户
     */
    fun deleteUserBySelf(password: String) {
        launch({
            val apiService = HttpUtils.getService(ServiceApiKotlin::class.java)
            val response = apiService.deleteUserBySelf(DeleteUserBySelfDto(password))
            if (response.success()) {
                // Local data is cleared only after the server confirms the deletion; on failure
                // the stored account stays.
                UserDataUtil.clearUserData()
            }
            deleteResult.value = response
            response
        })
    }

    /**
     * 删除微信用户
     */
    fun deleteWxUserBySelf(wxAppId: String, code: String) {
        launch({
            val apiService = HttpUtils.getService(ServiceApiKotlin::class.java)
            val response = apiService.deleteWxUserBySelf(DeleteWxUserDto(wxAppId, code))
            if (response.success()) {
                UserDataUtil.clearUserData()
            }
            deleteResult.value = response
            response
        })
    }

    /**
     * 获取配置信息
     */
    fun getConfigs() {
        launch({
            val apiService = HttpUtils.getService(ServiceApiKotlin::class.java)
            val response = apiService.configs(BaseDto())
            if (response.success()) {
                // Configs are persisted before configsResult is set, so an observer reading
                // UserDataUtil already sees the new values.
                UserDataUtil.saveConfigs(response.data)
            }
            configsResult.value = response
            response
        })
    }
}
