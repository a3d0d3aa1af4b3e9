/*
 * Exercises the plan page of MainActivity with a filled word table and no server: the week strip,
 * each day's five words, a word's details opened for a result, and the looping daily-word pager
 * with its repeated speech. setUp must keep its order. USE_TIME is stamped as now so no pay screen
 * opens, words are filled before the activity reads them, and the PlanFragment is taken only once
 * its list holds words.
 */
package com.dravetix.childrenenglish

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.dravetix.childrenenglish.activity.MainActivity
import com.dravetix.childrenenglish.activity.WordDetailsActivity
import com.dravetix.childrenenglish.activity.WordDetailsCycleActivity
import com.dravetix.childrenenglish.adapter.PlanExamTextAdapter
import com.dravetix.childrenenglish.fragment.PlanFragment
import com.ly.tool.util.SpUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PlanTest {
    private lateinit var main: MainActivity
    private lateinit var plan: PlanFragment

    @Before
    fun setUp() {
        TestSupport.setUp(withServer = false)
        SpUtils.put("USE_TIME", System.currentTimeMillis())
        TestSupport.fillWords()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.fourthRadioButton.performClick()
        TestSupport.waitFor {
            main.supportFragmentManager.fragments.any { it is PlanFragment && it.binding.wordList.adapter!!.itemCount > 0 }
        }
        plan = main.supportFragmentManager.fragments.first { it is PlanFragment } as PlanFragment
    }

    /**
     * Reads the list's current data on each call, so it follows a newly chosen day.
     */
    private fun words() = (plan.binding.wordList.adapter as PlanExamTextAdapter).getDatas().map { it.word }

    @Test
    fun weekShowsTodayAndEachDayHasItsWords() {
        // Calendar numbers Sunday 1 to Saturday 7, and adding 5 modulo 7 makes Monday 0 and Sunday
        // 6, so the strip starts on Monday. For example, Wednesday is 4 and (4 + 5) % 7 = 2.
        val today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
        val days = plan.binding.dayWordList
        assertEquals(7, days.adapter!!.itemCount)
        val todayCell = days.findViewHolderForAdapterPosition(today)!!.itemView
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString(),
            todayCell.findViewById<TextView>(R.id.tvNumber).text)
        // the first day of use shows the first five words of the table
        assertEquals(listOf("cat", "dog", "rabbit", "apple", "banana"), words())

        // Picks a different day in the same week: the next one, or Saturday (5) when today is
        // Sunday (6).
        val other = if (today == 6) 5 else today + 1
        days.findViewHolderForAdapterPosition(other)!!.itemView.findViewById<android.view.View>(R.id.itemRoot).performClick()
        TestSupport.waitFor { words().first() != "cat" }
        assertEquals(5, words().size)
        assertNotEquals("cat", words().first())
    }

    @Test
    fun planWordOpensDetailsWithTheCongratulationsPageAndItsResultTurnsToTheExam() {
        plan.binding.wordList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.itemRoot).performClick()
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        // The plan word opens details with type 2 as an activity for result.
        assertEquals(2, intent.getIntExtra(WordDetailsActivity.EXTRA_TYPE, -1))
        val details = Robolectric.buildActivity(WordDetailsActivity::class.java, intent).setup().get()
        details.binding.previousButton.performClick()
        TestSupport.settle(100)
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, and position 5
        // here shows the congratulations text.
        val page = (details.binding.contentPager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView)
            .findViewHolderForAdapterPosition(5)!!.itemView
        assertEquals("恭喜你，完成本次的学习！", page.findViewById<TextView>(R.id.wordMeaningText).text)

        // RESULT_OK from details moves MainActivity to page 2, the exam tab.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, Intent())
        TestSupport.settle(100)
        assertEquals(2, main.binding.viewPager.currentItem)
    }

    @Test
    fun dailyCardLoopsTheDaysWordsBothWays() {
        plan.binding.dailyCard.performClick()
        val cycle = Robolectric.buildActivity(WordDetailsCycleActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val pager = cycle.binding.contentPager
        // The loop opens on page 1. Going back wraps to page 5, the day's last word, and going
        // forward from there wraps to 1 with a round-finished toast.
        assertEquals(1, pager.currentItem)
        cycle.binding.previousButton.performClick()
        TestSupport.settle(100)
        assertEquals(5, pager.currentItem)
        val page = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(5)!!.itemView
        assertEquals(words()[4], page.findViewById<TextView>(R.id.wordText).text)
        cycle.binding.nextButton.performClick()
        TestSupport.settle(100)
        assertEquals(1, pager.currentItem)
        assertEquals("学完一轮了哦~", ShadowToast.getTextOfLatestToast())

        // repeating: every two seconds on the main thread, each play closing its sound file again
        val threads = mutableListOf<Thread>()
        // Each setDataSource asks this provider, so the recorded threads count plays, and
        // MediaInfo(1000, 0) is a one-second sound with no prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider { threads += Thread.currentThread(); ShadowMediaPlayer.MediaInfo(1000, 0) }
        val clock = TestScheduler()
        // Rx computation timers now advance only when the TestScheduler is ticked.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val openFiles = File("/proc/self/fd").list()!!.size
        cycle.binding.speakButton.performClick()
        TestSupport.tick(clock, 60)
        // Sixty seconds at a two-second period play at 0, 2, ..., 60 seconds, which makes 31
        // plays.
        assertEquals(List(31) { Thread.currentThread() }, threads)
        // Robolectric's asset layer keeps one descriptor of its own per openFd; an unclosed one of the app's makes two
        assertTrue(File("/proc/self/fd").list()!!.size < openFiles + threads.size * 3 / 2)
    }
}
