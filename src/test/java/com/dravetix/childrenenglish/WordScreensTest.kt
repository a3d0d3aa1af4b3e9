/*
 * Robolectric tests of the word screens. Before each test the word table is filled fresh from the
 * shipped JSON, and no backend is started. Each test drives the real activities by clicking their
 * views, then reads what a user would see: started intents, toasts, icons, word-book rows and the
 * pager page shown. Every details screen is opened through details(), which sends its intent
 * through a Parcel first. Its pages are read through page(), which first lets the pager's scroll
 * end. Timed work is stepped with a TestScheduler moved by TestSupport.tick.
 */
package com.dravetix.childrenenglish

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravetix.childrenenglish.activity.CollectActivity
import com.dravetix.childrenenglish.activity.ComplaintActivity
import com.dravetix.childrenenglish.activity.MainActivity
import com.dravetix.childrenenglish.activity.SearchActivity
import com.dravetix.childrenenglish.activity.WordDetailsActivity
import com.dravetix.childrenenglish.database.DatabaseSingle
import com.dravetix.childrenenglish.database.entity.EnglishWordBean
import com.dravetix.childrenenglish.fragment.HomeFragment
import com.ly.tool.util.DateUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WordScreensTest {
    private lateinit var words: List<EnglishWordBean>
    /**
     * This is a getter, not a stored value, because TestSupport.setUp closes and replaces the
     * DatabaseSingle instance between tests, so the dao is looked up from the current instance
     * each time.
     */
    private val dao get() = DatabaseSingle.getInstance().db.englishWordDao()

    @Before
    fun setUp() {
        // The stub server is not started for these tests, but the database, event bus, media info
        // provider and Rx hooks are still reset.
        TestSupport.setUp(withServer = false)
        // The words are kept in the JSON's order, which the category and search checks below
        // filter to build their expected lists.
        words = TestSupport.fillWords()
    }

    @Test
    fun homeCategoriesOpenTheirWordsPageThroughAndReturnToTheExamTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.settle()
        // single() fails the test if the main screen holds no HomeFragment or more than one.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding
        home.imgSearch.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        home.imgCollect.performClick()
        assertEquals(CollectActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Visibility is checked on its own because performClick also works on a hidden view.
        assertTrue(home.imgComplaint.isShown)
        home.imgComplaint.performClick()
        assertEquals(ComplaintActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // There are two rounds: tv1 ends with a cancelled result and tv2 with RESULT_OK, and the
        // OK round is last, which leaves the third radio button checked.
        for ((label, result) in listOf(home.tv1 to Activity.RESULT_CANCELED, home.tv2 to Activity.RESULT_OK)) {
            val type = label.text.toString()
            label.performClick()
            // Runs the main looper until an activity has been started, since the click need not
            // start it at once; peek leaves the intent queued for nextStartedActivity on the next
            // line.
            TestSupport.waitFor { shadowOf(main).peekNextStartedActivity() != null }
            val started = shadowOf(main).nextStartedActivity
            // The toast must read the label's text followed by 总量：3.
            assertEquals(type + "总量：3", ShadowToast.getTextOfLatestToast())
            val d = details(started)
            val inType = words.filter { it.type == type }
            assertEquals(type, d.findViewById<TextView>(R.id.tvTitle).text)
            // Pages follow the category's words in table order, so one next click per word walks
            // from the first page to the end page.
            for (w in inType) {
                assertEquals("${w.word} ${w.spell} ${w.zh}", page(d, R.id.wordText, R.id.phoneticText, R.id.chineseWordText))
                d.binding.nextButton.performClick()
            }
            // end page: the category's message, no word controls, no collect icon
            assertEquals("本分类暂无更多词汇 ！", page(d, R.id.wordMeaningText))
            assertTrue(d.binding.footerLayout.isShown)
            assertFalse(d.binding.headerLayout.isShown || d.binding.titleBar.ivRight.isShown)
            // Navigation wraps: next on the end page goes back to the first word, and previous on
            // the first word returns to the end page.
            d.binding.nextButton.performClick()
            assertEquals(inType[0].word, page(d, R.id.wordText))
            d.binding.previousButton.performClick()
            assertEquals("本分类暂无更多词汇 ！", page(d, R.id.wordMeaningText))
            d.binding.firstPageText.performClick()
            assertEquals(inType[0].word, page(d, R.id.wordText))
            assertTrue(d.binding.headerLayout.isShown)

            // Only the OK round leaves through the end page's back text, which must set RESULT_OK
            // and finish the screen.
            if (result == Activity.RESULT_OK) {
                d.binding.previousButton.performClick()
                // This page() call only lets the scroll to the end page finish before back is
                // clicked.
                page(d, R.id.wordMeaningText)
                d.binding.backText.performClick()
                assertEquals(Activity.RESULT_OK, shadowOf(d).resultCode)
                assertTrue(d.isFinishing)
            }
            // The result is handed over with receiveResult because the two activities are built as
            // separate controllers.
            shadowOf(main).receiveResult(started, result, Intent())
            TestSupport.settle()
            // OK moves the main pager to item 2, while a cancelled result leaves it at item 0.
            assertEquals(if (result == Activity.RESULT_OK) 2 else 0, main.binding.viewPager.currentItem)
        }
        assertTrue(main.binding.thirdRadioButton.isChecked)
    }

    @Test
    fun speakButtonRepeatsEveryTwoSecondsUntilTappedAgainOrThePageChanges() {
        var plays = 0
        val threads = mutableSetOf<Thread>()
        // Each media info lookup raises the count and records the calling thread; the info itself
        // stays a 1000 ms clip.
        ShadowMediaPlayer.setMediaInfoProvider { plays++; threads += Thread.currentThread(); ShadowMediaPlayer.MediaInfo(1000, 0) }
        val clock = TestScheduler()
        // Rx computation scheduling is routed to a clock that moves only through tick, so the
        // two-second repeat is stepped without real waiting.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val d = details(WordDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), words.take(3).toTypedArray(), 0, 0))
        val speak = d.binding.speakButton
        // Counts the plays within the given seconds of clock time, after tick has also run the
        // main looper so posted plays are included.
        fun playsIn(seconds: Long): Int {
            val before = plays
            TestSupport.tick(clock, seconds)
            return plays - before
        }
        assertEquals(R.mipmap.ic_play, iconOf(speak))
        speak.performClick()
        assertEquals(R.mipmap.ic_stop_paly, iconOf(speak))
        // Four seconds of repeat give three plays, one every two seconds counting both ends (0, 2
        // and 4 s).
        assertEquals(3, playsIn(4))
        speak.performClick()
        assertEquals(R.mipmap.ic_play, iconOf(speak))
        assertEquals(0, playsIn(4))

        // Repeat is switched on again, and changing the page must both stop it and reset the icon.
        speak.performClick()
        d.binding.nextButton.performClick()
        assertEquals(R.mipmap.ic_play, iconOf(speak))
        assertEquals(0, playsIn(4))

        // Starting a repeat and then tapping play-once must give exactly one play and end the
        // repeat.
        speak.performClick()
        val before = plays
        d.binding.playOnceButton.performClick()
        assertEquals(before + 1, plays)
        assertEquals(R.mipmap.ic_play, iconOf(speak))
        assertEquals(0, playsIn(4))
        // every play, the timer's too, runs on the main thread, which owns the player and the pager
        assertEquals(setOf(Thread.currentThread()), threads)
    }

    @Test
    fun collectingPutsTheWordInTheWordBookWithItsTagAndUncollectingTakesItOut() {
        // The controller is kept so the word book can be paused and resumed, and the test expects
        // the list to be reloaded on resume.
        val book = Robolectric.buildActivity(CollectActivity::class.java).setup()
        TestSupport.waitFor { book.get().binding.textView.isShown }
        assertFalse(book.get().binding.recyclerView.isShown)
        // The word book is paused while the details screen is in front, as when another activity
        // covers it.
        book.pause()

        val animals = runBlocking { dao.getWordInType("动物") }
        // Index 1 of the 动物 words must open on dog, so dog is that category's second word in the
        // table.
        val d = details(WordDetailsActivity.createIntent(book.get(), animals.toTypedArray(), 1, 0))
        assertEquals("dog", page(d, R.id.wordText))
        assertEquals(R.mipmap.ic_un_collect, iconOf(d.binding.titleBar.ivRight))
        // This is taken before the click, so collectTime has to come from the clock at the moment
        // of collecting.
        val before = System.currentTimeMillis()
        d.binding.titleBar.ivRight.performClick()
        TestSupport.waitToast("已添加到生词本")
        assertEquals(R.mipmap.ic_collect, iconOf(d.binding.titleBar.ivRight))
        // single() also checks that collecting marked no other word.
        val dog = runBlocking { dao.getAll() }.single { it.isCollect }
        assertEquals("dog", dog.word)
        assertTrue(dog.collectTime >= before)

        book.resume()
        TestSupport.waitFor { book.get().binding.recyclerView.isShown }
        assertEquals(listOf("dog" to "今日添加"), rows(book.get().binding.recyclerView))
        book.get().binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val again = details(shadowOf(book.get()).nextStartedActivity)
        // When opened from the word book, the details screen hides its back text.
        assertFalse(again.binding.backText.isShown)
        assertEquals(R.mipmap.ic_collect, iconOf(again.binding.titleBar.ivRight))
        again.binding.titleBar.ivRight.performClick()
        TestSupport.waitToast("解除添加")
        assertEquals(R.mipmap.ic_un_collect, iconOf(again.binding.titleBar.ivRight))
        val dogAfter = runBlocking { dao.getAll() }.single { it.word == "dog" }
        assertFalse(dogAfter.isCollect)
        // Uncollecting clears the time to 0 as well as clearing the flag.
        assertEquals(0L, dogAfter.collectTime)

        // Pausing and resuming reloads the list, which is now empty again.
        book.pause().resume()
        TestSupport.waitFor { book.get().binding.textView.isShown }
        assertFalse(book.get().binding.recyclerView.isShown)
    }

    /**
     * The tall screen lets all five rows be laid out, since findViewHolderForAdapterPosition gives
     * null for a row the RecyclerView has not bound.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun wordBookListsNewestFirstTaggedTodayThisWeekAndEarlier() {
        // A day in milliseconds: 24 × 60 × 60 × 1000.
        val day = 86_400_000L
        val today = DateUtils.getTodayStart().time
        val week = DateUtils.getWeekStart().time
        val expected = mutableListOf("dog" to "今日添加", "rabbit" to "")
        runBlocking {
            // Sorted newest first, the times give id 2 (now), 3 (today's start), 5 (week start), 1
            // (30 days back) and 4 (40 days back), which the expected rows read as dog, rabbit,
            // banana, cat, apple.
            dao.updateCollect(1, true, today - 30 * day)
            dao.updateCollect(2, true, System.currentTimeMillis())
            dao.updateCollect(3, true, today)
            dao.updateCollect(4, true, today - 40 * day)
            // When today is the week's first day, the week start equals today's start, so id 5 is
            // collected only when the week began before today.
            if (week < today) {
                dao.updateCollect(5, true, week)
                expected += "banana" to "本周添加"
            }
        }
        // Only the first row of each group shows a tag; the other rows show none, which is read as
        // "".
        expected += listOf("cat" to "以前添加", "apple" to "")
        val book = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        TestSupport.waitFor { book.binding.recyclerView.isShown }
        assertEquals(expected, rows(book.binding.recyclerView))

        // Clicking row 1 must open rabbit, so the order sent to the details screen matches the
        // list's order.
        book.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val d = details(shadowOf(book).nextStartedActivity)
        assertEquals("rabbit", page(d, R.id.wordText))
    }

    @Test
    fun searchMatchesEnglishOrChineseAndTellsEmptyInputAndNoMatch() {
        val s = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val results = s.binding.resultList.adapter as BaseQuickAdapter<*, *>
        // Sets the input and submits it with the search icon, or with the keyboard's search action
        // when ime is set, then runs the looper for the query.
        fun search(text: String, ime: Boolean = false) {
            s.binding.searchInput.setText(text)
            if (ime) s.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH) else s.binding.searchIcon.performClick()
            TestSupport.settle()
        }
        // Gives null when the message view is hidden, so text left from an earlier search cannot
        // pass.
        fun message() = s.binding.messageText.takeIf { it.isShown }?.text?.toString()
        fun found() = results.data.map { (it as EnglishWordBean).word }

        // Input made only of spaces counts as empty.
        search("  ")
        assertEquals("请输入要搜索的单词", message())
        // AN goes through the icon and 子 through the keyboard; each must match English words
        // case-insensitively or the Chinese text, in table order, with more than three hits.
        for (k in listOf("AN", "子")) {
            search(k, ime = k == "子")
            val expected = words.filter { it.word.contains(k, true) || it.zh.contains(k) }.map { it.word }
            assertTrue(expected.size > 3)
            assertEquals(expected, found())
            assertEquals(null, message())
            assertTrue(s.binding.resultList.isShown)
        }
        // Input holding a quote finds nothing, and the message quotes the input back in full.
        search("x'y")
        assertEquals("没有找到“x'y”相关的单词", message())
        assertEquals(emptyList<String>(), found())

        search("猫")
        // 猫 matches two words, and the second row, owl, opens the details screen on owl.
        assertEquals(listOf("cat", "owl"), found())
        val row = s.binding.resultList.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("owl", row.findViewById<TextView>(android.R.id.text1).text)
        row.performClick()
        assertEquals("owl", page(details(shadowOf(s).nextStartedActivity), R.id.wordText))
    }

    /** Starts the details screen with the intent as the system delivers it: its words parcelled. */
    private fun details(intent: Intent): WordDetailsActivity {
        val p = Parcel.obtain()
        // Writing the intent to a Parcel and reading it back sends the word extras through their
        // parcelling, as delivery by the system does.
        intent.writeToParcel(p, 0)
        // Reading must start at the beginning of what was written.
        p.setDataPosition(0)
        val delivered = Intent.CREATOR.createFromParcel(p)
        p.recycle()
        // Gives the unparcelled extras a class loader that can load EnglishWordBean.
        delivered.setExtrasClassLoader(EnglishWordBean::class.java.classLoader)
        return Robolectric.buildActivity(WordDetailsActivity::class.java, delivered).setup().get()
    }

    /** The texts of the views with these ids on the page the pager shows, once its scroll is over. */
    private fun page(d: WordDetailsActivity, vararg ids: Int): String {
        // One second of main-looper time lets the pager's scroll to a new page end before the page
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val pager = d.binding.contentPager
        // The pager's first child is its inner RecyclerView, and the holder at currentItem is the
        // visible page; !! fails if that page is not bound.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        // Each view must be shown, and the texts are joined by single spaces, so word, phonetic
        // and Chinese come out as one line.
        return ids.joinToString(" ") { page.findViewById<TextView>(it).also { t -> assertTrue(t.isShown) }.text }
    }

    /**
     * Gives the resource id the image's drawable was loaded from, for comparison with R.mipmap
     * ids.
     */
    private fun iconOf(v: android.widget.ImageView) = shadowOf(v.drawable).createdFromResId

    /** Each word-book row: its word and the tag it shows (large or small), "" for none. */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        val row = list.findViewHolderForAdapterPosition(it)!!.itemView
        // The large tag is checked first, and a row with neither tag shown gives "".
        val tag = listOf(R.id.item_tag_L, R.id.item_tag_S_text).map { id -> row.findViewById<TextView>(id) }
            .firstOrNull { t -> t.isShown }?.text?.toString() ?: ""
        row.findViewById<TextView>(R.id.item_first_tv).text.toString() to tag
    }
}
