package com.dravetix.childrenenglish

import android.app.Dialog
import android.view.View
import com.dravetix.childrenenglish.activity.MainActivity
import com.dravetix.childrenenglish.activity.WelcomeActivity
import com.dravetix.childrenenglish.database.DatabaseSingle
import com.ly.tool.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
        val count = runBlocking { DatabaseSingle.getInstance().db.englishWordDao().getCount() }
        assertEquals(99, count)
        assertTrue(welcome.isFinishing)
    }
}
