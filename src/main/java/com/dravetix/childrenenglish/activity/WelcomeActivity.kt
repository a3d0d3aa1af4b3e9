/*
 * A startup screen that first checks a stored protocol-agreement flag, then starts a timeout and
 * requests remote configs. The config result sets up analytics, ad configuration and the word
 * database off the main thread, then shows a splash ad or moves on. The timeout, the ad callbacks
 * and onResume all lead to gotoMainOnce, and the navigated flag lets only the first of them act.
 * With saved credentials it logs in through LoginViewModel, and the loginResult observer opens
 * MainActivity.
 */
package com.dravetix.childrenenglish.activity

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope

import com.google.gson.reflect.TypeToken
import com.ly.tool.base.BaseActivity
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.dialog.UserProtocolDialog
import com.ly.tool.ext.startActivity
import com.ly.tool.util.ConvertUtil
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.SpUtils
import com.ly.tool.util.StreamUtils
import com.ly.tool.util.ToastHelper
import com.ly.tool.util.UserDataUtil
import com.ly.tool.viewmodel.LoginViewModel
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.elnorex.ad.AdController
import com.elnorex.ad.config.AppConfig
import com.elnorex.ad.interfaces.SplashAdListener
import com.dravetix.childrenenglish.database.DatabaseSingle
import com.dravetix.childrenenglish.database.entity.EnglishWordBean
import com.dravetix.childrenenglish.databinding.ActivityWelcomeBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {
    /** 开屏广告 */
    private val adManager = AdController()

    // 广告加载/展示失败累计重试次数，超过 MAX_AD_RETRY 才放弃广告直接跳主页
    private var adRetryCount = 0
    /**
     * Set when the splash ad is clicked. While it is true, onAdDismissed does not navigate, and
     * onResume navigates when the user comes back from the ad.
     */
    private var adClicked = false

    // 整个流程（广告展示 + 倒计时）的超时定时器，到时跳转；广告被点击时取消
    private var timerDisposable: Disposable? = null

    /**
     * Guards gotoMainOnce so that the timer, ad dismissal, ad failure and onResume together cause
     * at most one login or navigation.
     */
    private var navigated = false

    /**
     * Built by hand from this activity's store and default factory, so the view model is scoped to
     * this activity and is created on the first read of loginViewModel.
     */
    private val loginViewModelLazy = ViewModelLazy(LoginViewModel::class, {
        viewModelStore
    }, {
        defaultViewModelProviderFactory
    })

    private val loginViewModel: LoginViewModel
        get() = loginViewModelLazy.value


    override fun onResume() {
        super.onResume()
        // 广告点击后用户从广告页返回：由 onResume 兜底跳转，确保不卡在启动页
        if (adClicked) {
            gotoMainOnce()
        }
    }

    override fun init() {
        // The app name and the app icon come from the package info, so the screen has content
        // before the agreement dialog or the ad appears.
        binding.subtitleText.text = PublicUtil.getAppName()
        val appInfo = PublicUtil.getAppInfo()
        binding.logoImage.setImageResource(appInfo.applicationInfo.icon)
        checkProtocolAgreement()
    }


    /**
     * 初始化数据库：单词表为空时从 assets 中的 EnglishWord.json 导入
     */
    private suspend fun initDatabase() {
        try {
            // loadData calls this inside withContext(Dispatchers.IO). Seeding happens only when
            // the table is empty, so later launches skip the import.
            val dao = DatabaseSingle.getInstance().db.englishWordDao()
            val count = dao.getCount()
            if (count == 0) {
                val nowTime = System.currentTimeMillis()
                val json = StreamUtils.getStringBuffer(assets.open("EnglishWord.json")).toString()
                val englishWordList: List<EnglishWordBean> = ConvertUtil.fromJson(json, object : TypeToken<List<EnglishWordBean>>() {}.type)
                dao.inserts(englishWordList)
                // Shows the elapsed milliseconds, measured from reading the asset to the end of
                // the insert.
                ToastHelper.show("初始化数据库时间：" + (System.currentTimeMillis() - nowTime))
            }
        } catch (e: Throwable) {
            // Any failure, such as a missing asset, bad JSON or a failed insert, is printed and
            // swallowed, so startup still reaches the ad decision.
            e.printStackTrace()
        }
    }

    /**
     * 启动页流程：
     *  1. 同意协议 → 启动 10 秒超时定时器 + 拉配置
     *  2. 拉配置返回 → 初始化埋点/数据库 → 请求开屏广告
     *  3. 广告失败 → 重试最多 MAX_AD_RETRY 次；超过则放弃广告跳主页
     *  4. 广告点击 → 用户离开应用 → 用户返回 → onResume 触发 gotoMainOnce
     */
    private fun checkProtocolAgreement() {
        // The default of false means the dialog appears on first launch. The cast expects the
        // stored value to be a Boolean.
        val isAgree = SpUtils.get("IS_PROTOCOL_AGREE", false) as Boolean
        if (!isAgree) {
            val userProtocolDialog = UserProtocolDialog(this)
            userProtocolDialog.setUserProtocolListener(object : UserProtocolDialog.UserProtocolListener {
                override fun onAgreeProtocol() {
                    SpUtils.put("IS_PROTOCOL_AGREE", true)
                    // Agreeing stores the flag so that later launches skip the dialog. Declining
                    // finishes the activity before any timer or config request starts.
                    startCountdownAndFetch()
                }

                override fun onUnAgreeProtocol() {
                    finish()
                }
            })
            userProtocolDialog.show()
        } else {
            startCountdownAndFetch()
        }
    }

    private fun initUmengSdk(context: Context) {
        var channel = PublicUtil.metadata("UMENG_CHANNEL")
        // Only the channel value "360" is rewritten, to "c360". Every other value goes to init
        // unchanged.
        if ("360" == channel) {
            channel = "c360"
        }
        UMConfigure.enableIccidCollection(false)
        UMConfigure.enableImeiCollection(false)
        UMConfigure.enableImsiCollection(false)
        UMConfigure.init(context, PublicUtil.metadata("UMENG_APPKEY"), channel, UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(false)
    }

    private fun gotoMain() {
        // finish removes the startup screen, so back from MainActivity does not return here.
        startActivity<MainActivity>()
        finish()
    }

    /**
     * 只执行一次：根据保存的登录信息自动登录，或直接跳转主页。
     */
    private fun gotoMainOnce() {
        if (navigated) return
        navigated = true
        // With no stored user name, go straight to the main screen. With WeChat login enabled, the
        // code calls wxLogin only when logged in with a non-empty code, and otherwise logs out and
        // goes to main. Without it, the stored name and password are used.
        if (TextUtils.isEmpty(UserDataUtil.getUserPassword().userName)) {
            gotoMain()
        } else {
            // 是否使用微信登录
            if (UserDataUtil.isConfigEnabled(SysConfigEnum.USE_WEIXIN_LOGIN)) {
                if (UserDataUtil.isLoggedIn()) {
                    if (UserDataUtil.getWxCode().isNotEmpty()) {
                        loginViewModel.wxLogin()
                        // Returning here leaves navigation to the loginResult observer in
                        // createObserver.
                        return
                    }
                }
                UserDataUtil.logout()
                gotoMain()
            } else {
                val userName = UserDataUtil.getUserPassword().userName
                val password = UserDataUtil.getUserPassword().password
                loginViewModel.login(userName, password)
            }
        }
    }

    override fun onDestroy() {
        adManager.destroy()
        // Disposing the timer here stops a pending timeout from calling gotoMainOnce on a
        // destroyed activity.
        cancelTimer()
        super.onDestroy()
    }

    /**
     * 取消整个流程（显示加载Loading页面+广告）的超时定时器
     */
    private fun cancelTimer() {
        timerDisposable?.let {
            it.dispose()
            // Clearing the field makes repeat calls harmless, which matters because the timer, the
            // ad click and onDestroy can each call this.
            timerDisposable = null
        }
    }

    /**
     * 定时器，10秒后自动跳转
     */
    private fun startTimer() {
        // Observable是被观察者;Observer是观察者;
        // Subscription译为订阅，在RxJava1.x中是这么来实现的：Observable.subscribe()会返回订阅者，其实叫这个名字，
        // 有点难以理解，个人觉得按字面意思，叫RxJava1.x中Observer更合适，
        // Observer在调用subscribe方法后，如果不调用Subscription.unsubscribe( )取消订阅，也可以一直订阅者自循环下去。
        // Disposable：一次性用品的意思。在RxJava2中，这里的Disposable就是1.x中Subscription干的事
        timerDisposable = Observable
                .timer(AD_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    cancelTimer()
                    // Fires AD_TIMEOUT_SECONDS after the start, on the main thread. If another
                    // path has already navigated, the navigated flag turns this into a no-op.
                    gotoMainOnce()
                })
    }

    override fun createObserver() {
        useRequest(loginViewModel)
        loginViewModel.loginResult.observe(this, Observer {
            // Any emitted login result opens the main screen, because the observer ignores the
            // value.
            gotoMain()
        })
        loginViewModel.configsResult.observe(this, Observer {
            // Each configs emission runs loadData again.
            loadData()
        })
    }


    /**
     * 启动超时定时器并请求配置。应用场景：同意协议成功后、或同意协议的环节已经执行完毕
     */
    private fun startCountdownAndFetch() {
        // The timer starts before the config request, so startup still ends after 10 seconds if
        // configs never arrive.
        startTimer()
        loginViewModel.getConfigs()
    }

    /**
     * 配置返回后：初始化友盟、广告配置与数据库，再决定是否展示开屏广告
     */
    private fun loadData() {
        lifecycleScope.launch(Dispatchers.Main) {
            showProgress()
            initUmengSdk(context)
            // Ad configuration and database seeding run in order on the IO dispatcher. The
            // coroutine then resumes on the main thread before reading isShowSplashAd.
            withContext(Dispatchers.IO) {
                initAdSdk()
                initDatabase()
            }
            if (AppConfig.isShowSplashAd()) {
                adManager.showSplashAd(this@WelcomeActivity, binding.contentLayout, null, adListener)
            } else {
                hideProgress()
                gotoMainOnce()
            }
        }
    }

    // 初始化广告SDK
    private fun initAdSdk() {
        AppConfig.initConfig(applicationContext, "compass")
    }

    // 开屏广告回调
    private val adListener: SplashAdListener = object : SplashAdListener {
        override fun onAdDismissed() {
            // After a click, dismissal does not navigate. onResume handles it when the user
            // returns.
            if (!adClicked) {
                gotoMainOnce()
            }
        }

        // 开屏广告点击
        override fun onAdClicked() {
            // The timeout is cancelled so the timer cannot navigate while the user is on the ad's
            // page.
            Log.i(TAG, "onAdClick")
            adClicked = true
            // 广告点击后取消计时器
            cancelTimer()
        }

        override fun onAdFailed(reason: String) {
            hideProgress()
            // 广告加载或展示失败（含开屏无广告），重试最多 MAX_AD_RETRY 次，超过后跳主页兜底
            adRetryCount++
            if (adRetryCount > MAX_AD_RETRY) {
                // With MAX_AD_RETRY at 3, failures 1 to 3 each retry. On the fourth failure the
                // count reaches 4, which is greater than 3, so navigation happens, which gives at
                // most four ad requests.
                gotoMainOnce()
            } else {
                // The retry passes this same listener, so its failures keep adding to
                // adRetryCount.
                adManager.showSplashAd(this@WelcomeActivity, binding.contentLayout, null, this)
            }
        }

        override fun onAdPresent() {
            hideProgress()
            // 广告展示成功，隐藏自定义标题与 Logo，让位给广告视图
            binding.titleText.visibility = View.GONE
            binding.logoImage.visibility = View.GONE
        }

        override fun onAdTick(seconds: Long) {
            // The value is divided by 1000, so it is handled as milliseconds. For example, 4600
            // becomes 4.6, rounds to 5, and shows "点击跳过 5".
            binding.titleText.text = String.format(SKIP_TEXT_FORMAT, (seconds / 1000f).roundToInt())
        }
    }

    companion object {
        private const val TAG = "RSplashActivity"

        /** 启动页总超时时间：10 秒 */
        private const val AD_TIMEOUT_SECONDS = 10L

        // 开屏广告展示失败（含无广告）的最大重试次数
        private const val MAX_AD_RETRY = 3

        // 跳过广告文本格式
        private const val SKIP_TEXT_FORMAT = "点击跳过 %d"
    }
}
