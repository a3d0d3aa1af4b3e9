/*
 * Tests the settings page inside MainActivity and what it leads to: logged-in and logged-out rows,
 * the agreement, share and about screens, the feedback and complaint forms, WeChat login, account
 * deletion, logout and the crash dialog. openSettings builds a new MainActivity for a chosen
 * USE_TIME and moves to the settings tab. The b getter finds that activity's SettingFragment on
 * every use, so it follows the latest activity. started consumes the next started intent and
 * checks its class, and press lets the main looper deliver a dialog button's tap before effects
 * are checked.
 */
package com.dravetix.childrenenglish

import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import com.dravetix.childrenenglish.activity.AboutActivity
import com.dravetix.childrenenglish.activity.ComplaintActivity
import com.dravetix.childrenenglish.activity.FeedbackActivity
import com.dravetix.childrenenglish.activity.MainActivity
import com.dravetix.childrenenglish.activity.ShareActivity
import com.dravetix.childrenenglish.fragment.SettingFragment
import com.dravetix.childrenenglish.wxapi.WXEntryActivity
import com.ly.tool.activity.PayActivity
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.crash.CrashDialogs
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.util.SpUtils
import com.ly.tool.util.UserDataUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    @Before
    fun setUp() = TestSupport.setUp()

    private lateinit var main: MainActivity
    /**
     * single() fails unless exactly one SettingFragment exists, and !! fails if its binding is
     * null.
     */
    private val b get() = main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding!!

    /** MainActivity on its settings page (page 3); the paywall lets it in while USE_TIME is recent. */
    private fun openSettings(useTime: Long = System.currentTimeMillis()) {
        SpUtils.put("USE_TIME", useTime)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.firstRadioButton.performClick()
        TestSupport.settle(50)
    }

    /**
     * Registers a user through TestSupport, then saves both the account with its password and the
     * returned login data, so the app starts logged in.
     */
    private fun logIn(password: String): LoginVO = TestSupport.registerUser(password).also {
        UserDataUtil.saveAccount(it.userName, password, false)
        UserDataUtil.saveLoginVO(it)
    }

    private fun started(cls: Class<*>): Intent {
        val intent = shadowOf(main).nextStartedActivity
        // nextStartedActivity removes the intent from the shadow's queue, so each call checks the
        // following start.
        assertEquals(cls.name, intent?.component?.className)
        return intent
    }

    private fun latestDialog(): AlertDialog {
        // The 50 ms wait lets a dialog opened by the last tap be shown first.
        TestSupport.settle(50)
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Taps a dialog button; AlertDialog hands the tap on through the main looper. */
    private fun press(dialog: AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        TestSupport.settle(50)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun assertGone(gone: Boolean, vararg views: View) =
        views.forEach { assertEquals(if (gone) View.GONE else View.VISIBLE, it.visibility) }

    @Test
    fun loggedOutAndLoggedInStatesAndBuyingOnceTheTrialIsOver() {
        openSettings(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)
        // Two days back is past the free period, so the pay screen is already started, and
        // consuming that intent first leaves the buy-VIP tap's start to be checked alone.
        started(PayActivity::class.java)
        assertGone(true, b.userInfo, b.vipStatus, b.deleteAccount, b.logout)
        assertGone(false, b.buyVip)
        b.buyVip.performClick()
        started(PayActivity::class.java)

        val user = logIn("pw1")
        // A new activity after logging in shows the user name and account rows and hides buy VIP.
        openSettings()
        assertEquals(user.userName, b.userName.text.toString())
        assertGone(false, b.userInfo, b.vipStatus, b.deleteAccount, b.logout)
        assertGone(true, b.buyVip)
    }

    @Test
    fun rowsOpenTheAgreementsShareAndAbout() {
        openSettings()
        // Each row opens ProtocolActivity with its type: 1 user agreement, 2 privacy policy, 4
        // children's privacy and 5 third-party list.
        for ((row, n) in listOf(b.userAgreement to 1, b.privacyPolicy to 2, b.childrenPrivacy to 4, b.thirdPartyList to 5)) {
            row.performClick()
            TestSupport.assertShowsAgreement(started(ProtocolActivity::class.java), n)
        }
        // The app's label comes from package info, so the share and about checks follow the real
        // name.
        val appName = main.applicationInfo.loadLabel(main.packageManager).toString()

        b.share.performClick()
        val share = Robolectric.buildActivity(ShareActivity::class.java, started(ShareActivity::class.java)).setup().get()
        assertNotNull(share.binding.shareImage.drawable)
        assertTrue(share.binding.shareText.text.contains(appName))
        // Tapping the share text wraps an ACTION_SEND carrying that same text in a chooser.
        share.binding.shareText.performClick()
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals(share.binding.shareText.text.toString(), sent.getStringExtra(Intent.EXTRA_TEXT))

        b.about.performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, started(AboutActivity::class.java)).setup().get()
        with(about.binding) {
            assertNotNull(imageView.drawable)
            // The version line is V, a space and the package's version name.
            assertEquals("V " + main.packageManager.getPackageInfo(main.packageName, 0).versionName, thirdTextView.text)
            assertEquals(appName, firstTextView.text)
            assertGone(false, fourthTextView)
            assertEquals("QQ：10000", fourthTextView.text.toString())
            secondTextView.performClick()
            assertEquals("https://beian.miit.gov.cn/", shadowOf(about).nextStartedActivity.dataString)
            // firstLayout opens the system settings page for this app's details.
            firstLayout.performClick()
            val settings = shadowOf(about).nextStartedActivity
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
            assertEquals("package:" + main.packageName, settings.dataString)
        }
    }

    @Test
    fun feedbackAndComplaintFormsCheckInOrderAndClearAfterSending() {
        openSettings()
        b.feedback.performClick()
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, started(FeedbackActivity::class.java)).setup().get()
        with(feedback.binding) {
            checkForm(secondEditText, firstEditText, firstTextView, secondTextView, "请输你的反馈内容", "已提交，感谢您的支持，我们会做的更好。")
        }
        // The complaint form is built directly rather than through settings, and passes the same
        // checks with its own messages.
        val complaint = Robolectric.buildActivity(ComplaintActivity::class.java).setup().get()
        with(complaint.binding) {
            checkForm(secondEditText, firstEditText, firstTextView, secondTextView, "请输你的投诉内容", "已提交")
        }
    }

    /**
     * Checks run in this order: missing phone, blank content (spaces count as blank), then phone
     * format. So with the malformed phone already typed, blank content is still reported first.
     */
    private fun checkForm(phone: EditText, content: EditText, submit: View, counter: TextView, noContent: String, done: String) {
        submit.performClick()
        assertEquals("请输入手机号码", toast())
        phone.setText(" 1380013800")
        content.setText("  ")
        submit.performClick()
        assertEquals(noContent, toast())
        content.setText("单词很好")
        // The counter shows content length out of 200, so four characters give 4/200.
        assertEquals("4/200", counter.text.toString())
        submit.performClick()
        assertEquals("请输入正确的手机号码", toast())
        phone.setText("13800138000")
        submit.performClick()
        // After a valid submit the form still holds its text at 1100 ms and is cleared by 1200 ms,
        // with the counter reset and the done message shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals("单词很好", content.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("", content.text.toString() + phone.text)
        assertEquals("0/200", counter.text.toString())
        assertEquals(done, toast())
    }

    @Test
    fun weChatLoginWithTheCodeTheWeChatAppSendsBackRefreshesTheSettings() {
        // These config flags switch the page to WeChat login, showing the login row in place of
        // the user name.
        UserDataUtil.saveConfigs(mutableMapOf("USE_WEIXIN_LOGIN" to "true", "WX_APPID" to "wx0000000000000000"))
        openSettings()
        assertGone(false, b.login)
        assertGone(true, b.userName, b.userInfo)
        b.login.performClick()
        // No WeChat app is installed under Robolectric, so the tap only shows a toast.
        assertEquals("您还未安装微信客户端", toast())

        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // Replies go straight to onResp, and a cancel only shows a toast.
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        assertEquals("已取消微信登录", toast())
        val code = "c" + System.nanoTime()
        entry.onResp(SendAuth.Resp().apply { this.code = code; errCode = BaseResp.ErrCode.ERR_OK })
        // An OK reply with a code logs in asynchronously, the page refreshes itself and the code
        // is saved.
        TestSupport.waitFor { b.login.visibility == View.GONE }
        assertGone(false, b.userName, b.userInfo, b.logout)
        assertTrue(UserDataUtil.isLoggedIn())
        assertEquals(code, UserDataUtil.getWxCode())
        assertTrue(entry.isFinishing)
    }

    private fun passwordDialog(): AlertDialog {
        b.deleteAccount.performClick()
        // Deletion asks twice: the first dialog's positive button opens a second one with a
        // password field.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE)
        return latestDialog()
    }

    private fun View.editText(): EditText? =
        this as? EditText ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.editText() }

    @Test
    fun deletingTheAccountNeedsConfirmingAndTheRightPassword() {
        logIn("right")
        openSettings()
        var dialog = passwordDialog()
        // An empty password is refused at once and the dialog stays open.
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertEquals("请输入密码", toast())
        assertTrue(dialog.isShowing)
        dialog.window!!.decorView.editText()!!.setText("wrong")
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        // The wrong-password toast comes asynchronously, so it is awaited, and the session
        // remains.
        TestSupport.waitFor { toast() == "密码错误" }
        assertTrue(UserDataUtil.isLoggedIn())

        dialog = passwordDialog()
        dialog.window!!.decorView.editText()!!.setText("right")
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        // The right password deletes the account, logs out and clears the saved user name, unlike
        // logout below.
        TestSupport.waitFor { b.deleteAccount.visibility == View.GONE }
        assertFalse(UserDataUtil.isLoggedIn())
        assertEquals("", UserDataUtil.getUserPassword().userName)
        assertGone(true, b.userInfo, b.logout)
    }

    @Test
    fun logoutOnlyAfterConfirmingAndKeepsTheAccountName() {
        val user = logIn("pw1")
        openSettings()
        b.logout.performClick()
        // The negative button leaves the session as it was.
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE)
        assertTrue(UserDataUtil.isLoggedIn())
        b.logout.performClick()
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE)
        assertFalse(UserDataUtil.isLoggedIn())
        assertGone(true, b.userInfo, b.deleteAccount, b.logout)
        assertEquals(user.userName, UserDataUtil.getUserPassword().userName)
    }

    @Test
    fun crashDialogShowsAndCopyPutsTheTextOnTheClipboard() {
        val activity = Robolectric.buildActivity(ProtocolActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        CrashDialogs.showDialogWithListener(activity, "提示", "出错了", "复制", "关闭", object : CrashDialogs.DialogClickAdapter() {
            override fun beforePositiveClick() { calls += "before" }
            override fun onPositiveClick(dialog: DialogInterface, which: Int) { calls += "positive" }
            override fun beforeNeutralClick() {}
            override fun cancel() {}
        }, 16f)
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("出错了", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The adapter's before hook runs ahead of the positive click, and the dialog is dismissed
        // after it.
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("before", "positive"), calls)
        assertFalse(dialog.isShowing)

        // With true as the last argument, copying also shows the success toast checked below.
        CrashDialogs.copyToClipboard(activity, "stack trace", true)
        TestSupport.settle(50)
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("stack trace", clip.getItemAt(0).text.toString())
        assertEquals("调试内容复制成功.", toast())
    }
}
