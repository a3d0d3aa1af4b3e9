package com.dravetix.childrenenglish

import android.content.Intent
import android.os.Looper
import com.dravetix.childrenenglish.database.DatabaseSingle
import com.dravetix.childrenenglish.database.entity.EnglishWordBean
import com.google.gson.reflect.TypeToken
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.RegisterUserDto
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.util.ConvertUtil
import com.ly.tool.util.StreamUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * What the tests share: the backend stand-in on the manifest's BASE_URL port, a fresh database
 * and event bus for each test, and waiting for work that other threads hand to the main thread.
 */
object TestSupport {
    const val PORT = 18080

    val server: StubServer by lazy { StubServer.start(PORT) }

    /** Call from @Before. */
    fun setUp(withServer: Boolean = true) {
        if (withServer) server
        resetDatabase()
        clearEventBus()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        RxJavaPlugins.reset()
    }

    /** Moves Rx's timer clock on from a thread of its own, as the real timer runs, then runs the main looper. */
    fun tick(clock: TestScheduler, seconds: Long) {
        thread { clock.advanceTimeBy(seconds, TimeUnit.SECONDS) }.join()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Fills the word table from the shipped EnglishWord.json, as the first launch does. */
    fun fillWords(): List<EnglishWordBean> {
        val json = StreamUtils.getStringBuffer(RuntimeEnvironment.getApplication().assets.open("EnglishWord.json")).toString()
        val words: List<EnglishWordBean> = ConvertUtil.fromJson(json, object : TypeToken<List<EnglishWordBean>>() {}.type)
        runBlocking { DatabaseSingle.getInstance().db.englishWordDao().inserts(words) }
        return words
    }

    /** Runs the main looper until condition holds (other threads post their results to it). */
    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(10)
        }
    }

    fun waitToast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    /** Runs the main looper for a while, for work that is expected not to happen. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Registers a new user (unique name) on the stub server; answers its login data. */
    fun registerUser(password: String): LoginVO = runBlocking {
        HttpUtils.getService(ServiceApiKotlin::class.java).register(RegisterUserDto("u" + System.nanoTime(), password)).data
    }

    /** Opens the started intent and checks that ProtocolActivity shows assets/agreements/n.txt. */
    fun assertShowsAgreement(started: Intent?, n: Int) {
        assertEquals(ProtocolActivity::class.java.name, started?.component?.className)
        val page = Robolectric.buildActivity(ProtocolActivity::class.java, started).setup().get()
        val lines = page.assets.open("agreements/$n.txt").bufferedReader().readText().trim().lines()
        assertEquals(lines.first(), page.findViewById<android.widget.TextView>(com.ly.tool.R.id.tvTitleCenter).text.toString())
        assertEquals(lines.drop(1).joinToString("\n").trim(), page.binding.tvProtocolText.text.toString())
    }

    // DatabaseSingle keeps its database for the whole process; each test gets the app of its own,
    // so the lazy instance is set back to its first state.
    private fun resetDatabase() {
        val field = DatabaseSingle::class.java.getDeclaredField("instance\$delegate")
        field.isAccessible = true
        val lazy = field.get(null) as Lazy<*>
        if (!lazy.isInitialized()) return
        (lazy.value as DatabaseSingle).db.close()
        val initializer = lazy.javaClass.getDeclaredField("initializer")
        initializer.isAccessible = true
        initializer.set(lazy, {
            val constructor = DatabaseSingle::class.java.getDeclaredConstructor()
            constructor.isAccessible = true
            constructor.newInstance()
        })
        val value = lazy.javaClass.getDeclaredField("_value")
        value.isAccessible = true
        value.set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
    }

    private fun clearEventBus() {
        val field = EventBus::class.java.getDeclaredField("defaultInstance")
        field.isAccessible = true
        field.set(null, null)
    }
}
