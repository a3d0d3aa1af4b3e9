package com.dravetix.childrenenglish

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.dravetix.childrenenglish.activity.MainActivity
import com.dravetix.childrenenglish.activity.WelcomeActivity
import com.ly.tool.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README), not a test: it does the host's part. It starts the backend
 * stand-in, launches WelcomeActivity as a fresh install, agrees to the first-run dialog as a user
 * would, lets the launch flow reach MainActivity, and saves a PNG of each screen under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val dir = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        TestSupport.setUp()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        save("1-welcome-agreement", dialog.window!!.decorView)
        dialog.findViewById<View>(R.id.tvAgree).performClick()
        TestSupport.waitFor { shadowOf(welcome).nextStartedActivity?.also { next = it } != null }
        save("2-welcome", welcome.window.decorView)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = listOf(
            "3-home" to main.binding.secondRadioButton, "4-plan" to main.binding.fourthRadioButton,
            "5-exam" to main.binding.thirdRadioButton, "6-settings" to main.binding.firstRadioButton
        )
        for ((name, button) in tabs) {
            button.performClick()
            TestSupport.settle(1500)
            save(name, main.window.decorView)
        }
    }

    private var next: android.content.Intent? = null

    private fun save(name: String, view: View) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        val file = File(dir, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
