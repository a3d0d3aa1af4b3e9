/*
 * Robolectric tests that drive LoginViewModel calls, the settings tab and the welcome screen
 * against a server, after TestSupport.setUp with its defaults. They check what UserDataUtil keeps
 * afterwards. Each call runs on a fresh view model and is awaited until its loadState leaves
 * Loading. Account names and WeChat codes get System.nanoTime suffixes, so a run does not reuse
 * accounts from earlier runs.
 */
package com.dravetix.childrenenglish

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.dravetix.childrenenglish.activity.MainActivity
import com.dravetix.childrenenglish.activity.WelcomeActivity
import com.dravetix.childrenenglish.fragment.SettingFragment
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.event.LoginSucceedEvent
import com.ly.tool.net.BaseDto
import com.ly.tool.net.common.LoadState
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.UserDataUtil
import com.ly.tool.viewmodel.LoginViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.ServerSocket

/** The settings tab of a started MainActivity, once its view is made. */
internal fun settingsOf(main: MainActivity): SettingFragment {
    // Clicking the first radio button brings up the settings tab. The fragment and its binding
    // appear asynchronously, so the lookup is retried until both exist.
    main.binding.firstRadioButton.performClick()
    var settings: SettingFragment? = null
    TestSupport.waitFor {
        settings = main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().firstOrNull()
        settings?.binding != null
    }
    // The wait ended only once settings had a binding, so the non-null assertion holds.
    return settings!!
}

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun setUp() = TestSupport.setUp()

    /**
     * Counts LoginSucceedEvent posts while this test object is registered on the default EventBus;
     * only the WeChat test registers it.
     */
    private var logins = 0

    @Subscribe
    fun onLogin(event: LoginSucceedEvent) {
        logins++
    }

    /** One call on a new view model, waited for to its end. */
    private fun call(block: LoginViewModel.() -> Unit): LoginViewModel {
        // A new instance per call keeps LiveData values from earlier calls from ending the wait
        // early.
        val vm = LoginViewModel()
        vm.block()
        // Null means no state has been posted yet, and Loading means the call is still running.
        // Success or Fail ends the wait.
        TestSupport.waitFor { vm.loadState.value.let { it != null && it !is LoadState.Loading } }
        return vm
    }


    @Test
    fun registerThenLogInSavesTheAccount() {
        // A fresh name per run is needed because accounts persist on the shared server.
        val name = "u" + System.nanoTime()
        assertEquals(true, call { register(name, "pw1") }.registerSuccess.value)
        // Registering alone does not log in, because no token is saved.
        assertFalse(UserDataUtil.isLoggedIn())

        // A wrong password fails with the server's message in LoadState.Fail and leaves no token
        // saved.
        val refused = call { login(name, "bad") }
        assertEquals("密码错误", (refused.loadState.value as LoadState.Fail).msg)
        assertFalse(refused.loginResult.value!!.success())
        assertFalse(UserDataUtil.isLoggedIn())

        val vm = call { login(name, "pw1") }
        // A successful login saves the returned LoginVO, so getToken reads the token the answer
        // carried. The account name and password are saved too.
        assertEquals(vm.loginResult.value!!.data.token, UserDataUtil.getToken())
        assertEquals(name, UserDataUtil.getLoginName())
        assertEquals("pw1", UserDataUtil.getUserPassword().password)
        // The login answer also carries the server's configs, including this app id.
        assertEquals("wx0000000000000000", UserDataUtil.getLoginData().getConfig(SysConfigEnum.WX_APPID))
        // auto-login sends the saved password and keeps it for the next time
        repeat(2) { assertTrue(call { autoLoginLaunch() }.autoLoginResult.value!!.success()) }
        assertEquals("pw1", UserDataUtil.getUserPassword().password)
    }

    @Test
    fun deviceAccountIsMadeAndLoggedInAgainAfterLogout() {
        // With nothing saved, auto-login succeeds with a device account named by
        // PublicUtil.getUniqueId, using the password "123456".
        assertTrue(call { autoLoginLaunch() }.autoLoginResult.value!!.success())
        assertEquals(PublicUtil.getUniqueId(), UserDataUtil.getUserPassword().userName)
        assertEquals("123456", UserDataUtil.getUserPassword().password)
        val userId = UserDataUtil.getLoginData().userId

        // logout keeps the account name, so auto-login afterwards must reach the same userId.
        UserDataUtil.logout()
        assertFalse(UserDataUtil.isLoggedIn())
        assertTrue(call { autoLoginLaunch() }.autoLoginResult.value!!.success())
        assertTrue(UserDataUtil.isLoggedIn())
        assertEquals(userId, UserDataUtil.getLoginData().userId)
    }

    @Test
    fun configsThenWeChatLoginAndTokenReLogin() {
        // Configs can be fetched before any login, and the call stores them where
        // UserDataUtil.getConfig reads them.
        assertTrue(call { getConfigs() }.configsResult.value!!.success())
        val appId = UserDataUtil.getConfig(SysConfigEnum.WX_APPID)
        assertEquals("wx0000000000000000", appId)
        // isConfigEnabled reads only the text "true" as on, so a missing or other value counts as
        // off.
        assertFalse(UserDataUtil.isConfigEnabled(SysConfigEnum.USE_WEIXIN_LOGIN))

        // Registered only now, so the count covers the WeChat login alone.
        EventBus.getDefault().register(this)
        val code = "c" + System.nanoTime()
        // A WeChat login with app id and code must post exactly one LoginSucceedEvent and save the
        // code.
        call { wxLogin(appId, code) }
        assertEquals(1, logins)
        assertEquals(code, UserDataUtil.getWxCode())
        val first = UserDataUtil.getLoginData()
        // A WeChat account keeps its userId as the saved account name.
        assertEquals(first.userId, UserDataUtil.getUserPassword().userName)

        // The no-argument wxLogin re-logs in with the saved token. It must reach the same user but
        // issue a new token.
        assertTrue(call { wxLogin() }.loginResult.value!!.success())
        assertEquals(first.userId, UserDataUtil.getLoginData().userId)
        assertNotEquals(first.token, UserDataUtil.getToken())
        assertTrue(UserDataUtil.isLoggedIn())
    }

    @Test
    fun deletingAnAccountChecksThePasswordOrTheWeChatCode() {
        val name = "u" + System.nanoTime()
        call { register(name, "pw1") }
        call { login(name, "pw1") }
        // A wrong password is refused with the server's message, and the login is kept.
        assertEquals("密码错误", call { deleteUserBySelf("bad") }.deleteResult.value!!.message)
        assertTrue(UserDataUtil.isLoggedIn())
        // Deleting with the right password logs out and clears the saved account name, and the
        // account can no longer log in.
        assertTrue(call { deleteUserBySelf("pw1") }.deleteResult.value!!.success())
        assertFalse(UserDataUtil.isLoggedIn())
        assertEquals("", UserDataUtil.getUserPassword().userName)
        assertFalse(call { login(name, "pw1") }.loginResult.value!!.success())

        // The WeChat half skips the config fetch and passes the app id directly.
        val appId = "wx0000000000000000"
        val code = "c" + System.nanoTime()
        call { wxLogin(appId, code) }
        // A code other than the one used to log in is refused, and the login stays.
        assertFalse(call { deleteWxUserBySelf(appId, "other$code") }.deleteResult.value!!.success())
        assertTrue(UserDataUtil.isLoggedIn())
        // A matching code deletes the account, logs out and clears the saved WeChat code.
        assertTrue(call { deleteWxUserBySelf(appId, code) }.deleteResult.value!!.success())
        assertFalse(UserDataUtil.isLoggedIn())
        assertEquals("", UserDataUtil.getWxCode())
    }

    @Test
    fun settingsDeleteShowsTheServerMessageAndAnExpiredTokenClosesTheApp() {
        val name = "u" + System.nanoTime()
        call { register(name, "pw1") }
        call { login(name, "pw1") }
        // MainActivity starts with the account logged in just above.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val settings = settingsOf(main)
        // Walks the settings delete flow: first a confirm dialog, then a second dialog with a
        // password field.
        fun delete(password: String) {
            settings.binding!!.deleteAccount.performClick()
            // Dialogs appear asynchronously, so the test waits for the confirm dialog, then for a
            // newer dialog than it.
            TestSupport.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
            val confirm = ShadowDialog.getLatestDialog() as AlertDialog
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            TestSupport.waitFor { ShadowDialog.getLatestDialog() !== confirm }
            val ask = ShadowDialog.getLatestDialog() as AlertDialog
            // The first focusable EditText in the dialog's window is taken as the password field.
            ask.window!!.decorView.getFocusables(View.FOCUS_DOWN).filterIsInstance<EditText>()[0].setText(password)
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }

        // A refused delete toasts the server's message and leaves the app running and logged in.
        delete("bad")
        TestSupport.waitToast("密码错误")
        assertTrue(UserDataUtil.isLoggedIn())
        assertFalse(main.isFinishing)

        // Replaces only the saved token with one the server will not accept, and keeps the rest of
        // the login data.
        UserDataUtil.saveLoginVO(UserDataUtil.getLoginData().apply { token = "expired" })
        delete("pw1")
        // The server's answer to that token must finish MainActivity, toast the login-expired
        // message and clear the whole account, name included.
        TestSupport.waitFor { main.isFinishing }
        assertEquals("登录信息过期，请重新登录！", ShadowToast.getTextOfLatestToast())
        assertFalse(UserDataUtil.isLoggedIn())
        assertEquals("", UserDataUtil.getUserPassword().userName)
    }

    // The server is shared and HttpUtils keeps the manifest's BASE_URL, so nothing is stopped: the
    // app's own API call goes to a closed port and its real failure goes through a screen's useRequest.
    @Test
    fun unreachableServerShowsTheNetworkMessage() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val vm = ViewModelProvider(welcome)[LoginViewModel::class.java]
        // Binding port 0 gets a free port from the OS, and closing the socket leaves nothing
        // listening there, so a connection to it is refused.
        val port = ServerSocket(0).use { it.localPort }
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ServiceApiKotlin::class.java)
        // The failure runs through the view model's launch, which must turn the refused connection
        // into the general network-error toast.
        vm.launch { api.configs(BaseDto()) }
        TestSupport.waitToast("网络出错，请重试")

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        // Robolectric now reports no active network, so the same failure must give the
        // not-connected toast and an open AlertDialog.
        shadowOf(manager as ConnectivityManager).setActiveNetworkInfo(null)
        vm.launch { api.configs(BaseDto()) }
        TestSupport.waitToast("网络未连接")
        assertTrue(ShadowDialog.getLatestDialog().let { it is AlertDialog && it.isShowing })
    }
}
