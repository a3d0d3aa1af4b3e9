/*
 * Drives start-up under Robolectric: WelcomeActivity's protocol dialog on a fresh install, its
 * links and refusal, a later launch that logs a saved account in, and MainActivity's tabs,
 * double-back exit and one-time USE_TIME stamp. Tests seed SpUtils flags or a registered user
 * before building the welcome screen, because it reads that state as it starts. They wait through
 * TestSupport so that background work such as the word import or login finishes before assertions
 * read its results.
 */
package com.dravetix.childrenenglish

import android.app.Dialog
import android.view.View
import com.dravetix.childrenenglish.activity.MainActivity
import com.dravetix.childrenenglish.activity.WelcomeActivity
import com.dravetix.childrenenglish.database.DatabaseSingle
import com.dravetix.childrenenglish.fragment.ExamFragment
import com.dravetix.childrenenglish.fragment.HomeFragment
import com.dravetix.childrenenglish.fragment.PlanFragment
import com.dravetix.childrenenglish.fragment.SettingFragment
import com.ly.tool.R
import com.ly.tool.dialog.UserProtocolDialog
import com.ly.tool.util.SpUtils
import com.ly.tool.util.UserDataUtil
import com.umeng.commonsdk.utils.UMUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {
    @Before
    fun setUp() = TestSupport.setUp()

    @Test
    fun freshInstallAgreesAndReachesMainWithWordsImported() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tvAgree).performClick()
        TestSupport.waitFor { shadowOf(welcome).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        // The count is read only after MainActivity has been started, so the test expects the word
        // import to be complete by then.
        val count = runBlocking { DatabaseSingle.getInstance().db.englishWordDao().getCount() }
        assertEquals(99, count)
        assertTrue(welcome.isFinishing)
        assertEquals("placeholderumengappkey00", UMUtils.getAppkey(welcome))
    }

    @Test
    fun dialogLinksOpenAgreementsOneAndTwoAndRefusingClosesTheApp() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<View>(R.id.tvUserAgreement).performClick()
        // Each link starts ProtocolActivity with its own type, 1 for the user agreement and 2 for
        // the privacy policy, while the dialog stays open.
        TestSupport.assertShowsAgreement(shadowOf(welcome).nextStartedActivity, 1)
        dialog.findViewById<View>(R.id.tvPrivacyPolicy).performClick()
        TestSupport.assertShowsAgreement(shadowOf(welcome).nextStartedActivity, 2)
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tvDisagree).performClick()
        // Refusing finishes the welcome screen, starts nothing and leaves the agreement flag
        // false.
        TestSupport.settle()
        assertTrue(welcome.isFinishing)
        assertNull(shadowOf(welcome).nextStartedActivity)
        assertFalse(SpUtils.get("IS_PROTOCOL_AGREE", false) as Boolean)
    }

    @Test
    fun laterLaunchSkipsTheDialogLogsTheSavedAccountInAndOpensMainOnce() {
        val user = TestSupport.registerUser("pw1")
        UserDataUtil.saveAccount(user.userName, "pw1", false)
        SpUtils.put("IS_PROTOCOL_AGREE", true)
        val welcome = launchToMain()
        assertTrue(ShadowDialog.getShownDialogs().none { it is UserProtocolDialog })
        assertEquals(user.userName, UserDataUtil.getLoginName())
        // A token different from the registration's shows that a new login took place.
        assertNotEquals(user.token, UserDataUtil.getToken())
        // The splash ad stand-in always fails: three retries, then the flow goes on.
        val retries = WelcomeActivity::class.java.getDeclaredField("adRetryCount").apply { isAccessible = true }
        assertEquals(4, retries.getInt(welcome))
        // Half a second later there is still no second start, so MainActivity was opened once.
        TestSupport.settle(500)
        assertNull(shadowOf(welcome).nextStartedActivity)
    }

    @Test
    fun aRefusedSavedLoginStillOpensMainLoggedOut() {
        val user = TestSupport.registerUser("pw1")
        // The saved password is not the registered one, so login fails with the wrong-password
        // toast, yet MainActivity still opens.
        UserDataUtil.saveAccount(user.userName, "other", false)
        SpUtils.put("IS_PROTOCOL_AGREE", true)
        launchToMain()
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(UserDataUtil.isLoggedIn())
    }

    private fun launchToMain(): WelcomeActivity {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        TestSupport.waitFor {
            // Returning false while nothing is started keeps waitFor polling, and the first start
            // found must be MainActivity.
            val next = shadowOf(welcome).nextStartedActivity ?: return@waitFor false
            assertEquals(MainActivity::class.java.name, next.component?.className)
            true
        }
        return welcome
    }

    @Test
    fun mainTabsFollowTheButtonsBothWaysBackTwiceLeavesUseTimeStoredOnce() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val useTime = SpUtils.get("USE_TIME", 0L) as Long
        assertTrue(useTime > 0)
        assertNull(shadowOf(main).nextStartedActivity)
        val b = main.binding
        // Pairs in page order: 0 is the second button with HomeFragment, 1 the fourth with
        // PlanFragment, 2 the third with ExamFragment and 3 the first with SettingFragment.
        val tabs = listOf(
            b.secondRadioButton to HomeFragment::class.java, b.fourthRadioButton to PlanFragment::class.java,
            b.thirdRadioButton to ExamFragment::class.java, b.firstRadioButton to SettingFragment::class.java
        )
        // Walking pages 3, 2, 1, 0 moves away from the current page on every click, and each
        // fragment must exist once and be resumed.
        for ((page, tab) in tabs.withIndex().reversed()) {
            tab.first.performClick()
            TestSupport.settle(50)
            assertEquals(page, b.viewPager.currentItem)
            assertTrue(main.supportFragmentManager.fragments.single { tab.second.isInstance(it) }.isResumed)
        }
        // Setting the pager directly must check the matching button, which tests the sync in the
        // other direction.
        for (page in listOf(3, 1, 2, 0)) {
            b.viewPager.currentItem = page
            assertTrue(tabs[page].first.isChecked)
        }
        main.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
        // Sleeping 5 ms makes the clock move on, so a second stamp would differ from the first.
        Thread.sleep(5)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(useTime, SpUtils.get("USE_TIME", 0L))
    }
}
