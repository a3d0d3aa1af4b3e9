/*
 * Robolectric test of the exam tab with no server. setUp marks the first start as now, so
 * UserDataUtil.isTrial holds, and fills the word database. One round answers three questions and
 * checks the score and question texts. It then opens ExamErrorActivity to check the wrong answers'
 * order, stored images, audio playback and both branches of clearing.
 */
package com.dravetix.childrenenglish

import android.media.MediaPlayer
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dravetix.childrenenglish.activity.ExamErrorActivity
import com.dravetix.childrenenglish.activity.MainActivity
import com.dravetix.childrenenglish.database.DatabaseSingle
import com.dravetix.childrenenglish.database.entity.EnglishWordBean
import com.dravetix.childrenenglish.fragment.ExamFragment
import com.ly.tool.util.SpUtils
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
class ExamTest {
    private lateinit var words: List<EnglishWordBean>

    @Before
    fun setUp() {
        TestSupport.setUp(withServer = false)
        // The value must be a Long, matching the 0L default that isTrial reads it with.
        SpUtils.put("USE_TIME", System.currentTimeMillis())
        words = TestSupport.fillWords()
    }

    private fun openExam(): Pair<MainActivity, ExamFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The third radio button opens the exam tab. Questions load asynchronously, so the test
        // waits until option A has text.
        main.binding.thirdRadioButton.performClick()
        TestSupport.waitFor { main.supportFragmentManager.fragments.any { it is ExamFragment && it.binding.optionAText.text.isNotEmpty() } }
        return main to main.supportFragmentManager.fragments.first { it is ExamFragment } as ExamFragment
    }

    /** The asked word is the round's row of the current question ("3. cat"). */
    private fun askedWord(exam: ExamFragment): String {
        // Takes the 1-based question number from text such as "第 3/10 题", so question 3 reads the
        // row at adapter position 2.
        val number = Regex("第 (\\d+)/").find(exam.binding.questionText.text)!!.groupValues[1].toInt()
        val row = exam.binding.questionList.findViewHolderForAdapterPosition(number - 1)!!.itemView
        return (row.findViewById<android.widget.TextView>(android.R.id.text1)).text.toString().substringAfter(". ")
    }

    private fun options(exam: ExamFragment) =
        listOf(exam.binding.optionAText, exam.binding.optionBText, exam.binding.optionCText, exam.binding.optionDText)

    @Test
    fun roundIsScoredAndWrongPicksAreListedNewestFirst() {
        val (main, exam) = openExam()
        val wrong = mutableListOf<Pair<String, String>>()
        repeat(3) { i ->
            val asked = askedWord(exam)
            // Only the second of the three answers is right, giving a score of 1/3 and two wrong
            // picks.
            val right = i == 1
            // Takes the option matching the asked word when the answer should be right, otherwise
            // the first option that does not match.
            val pick = options(exam).first { (it.text == asked) == right }
            // Records the asked word and the picked word for each wrong answer, in answer order.
            if (!right) wrong.add(asked to pick.text.toString())
            pick.performClick()
            assertTrue(exam.binding.resultText.text.startsWith(if (right) "回答正确" else "回答错误，$asked"))
            // Keeps the two wrong picks' recorded error times apart, so the newest-first order is
            // well defined.
            Thread.sleep(5)
        }
        assertTrue(exam.binding.resultText.text.contains("得分：1/3"))
        // After three answers, the fourth of ten questions is showing.
        assertTrue(exam.binding.questionText.text.startsWith("第 4/10 题"))

        exam.binding.detailLayout.performClick()
        // The detail click started ExamErrorActivity, and its intent is reused to build that
        // screen.
        val intent = shadowOf(main).nextStartedActivity
        val errors = Robolectric.buildActivity(ExamErrorActivity::class.java, intent).setup().get()
        TestSupport.waitFor { errors.binding.recyclerView.adapter!!.itemCount == 2 }
        // Sorted by error time, newest first, so the list matches the wrong picks reversed.
        val stored = runBlocking { DatabaseSingle.getInstance().db.englishWordDao().getExamErrorWords() }
            .sortedByDescending { it.examErrorTime }
        assertEquals(wrong.reversed().map { it.first }, stored.map { it.word })
        // Each stored error image belongs to the wrongly picked word, not to the asked one.
        assertEquals(wrong.reversed().map { w -> words.first { it.word == w.second }.image }, stored.map { it.examErrorImage })
        val firstRow = errors.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // The first row shows the most recent wrong word.
        assertEquals(wrong.last().first, firstRow.findViewById<android.widget.TextView>(R.id.english_text_view).text)

        firstRow.findViewById<View>(R.id.play_image_view).performClick()
        // mediaPlayer is private, so reflection reads it to confirm playback started.
        val player = ExamErrorActivity::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(errors) as MediaPlayer
        assertTrue(player.isPlaying)

        val clear = errors.binding.titleBinding.clearImageView
        clear.performClick()
        // The pause lets the clear confirmation appear; declining it must keep both rows.
        TestSupport.settle(100)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        TestSupport.settle()
        assertEquals(2, errors.binding.recyclerView.adapter!!.itemCount)
        clear.performClick()
        TestSupport.settle(100)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming the clear hides the list, shows the empty text and leaves no error words in
        // the database.
        TestSupport.waitFor { errors.binding.textView.visibility == View.VISIBLE }
        assertEquals(View.GONE, errors.binding.recyclerView.visibility)
        assertTrue(runBlocking { DatabaseSingle.getInstance().db.englishWordDao().getExamErrorWords() }.isEmpty())
    }
}
