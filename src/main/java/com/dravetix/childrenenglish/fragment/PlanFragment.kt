package com.dravetix.childrenenglish.fragment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravetix.childrenenglish.activity.MainActivity
import com.dravetix.childrenenglish.activity.WordDetailsActivity
import com.dravetix.childrenenglish.activity.WordDetailsCycleActivity
import com.dravetix.childrenenglish.adapter.PlanDateAdapter
import com.dravetix.childrenenglish.adapter.PlanExamTextAdapter
import com.dravetix.childrenenglish.database.DatabaseSingle
import com.dravetix.childrenenglish.database.entity.EnglishWordBean
import com.dravetix.childrenenglish.database.entity.PlanExamLite
import com.dravetix.childrenenglish.databinding.FragmentPlanBinding
import com.ly.tool.base.BaseFragment
import com.ly.tool.util.DateUtils
import com.ly.tool.util.SpUtils
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The study plan: this week's days, and for the chosen day its words, a fixed number a day taken
 * in word-table order from the day of first use.
 */
class PlanFragment : BaseFragment<FragmentPlanBinding>(), PlanDateAdapter.PlanDateClickListener,
    PlanExamTextAdapter.PlanExamTextClickListener {
    private lateinit var dateAdapter: PlanDateAdapter
    private lateinit var wordAdapter: PlanExamTextAdapter

    // Returning from a plan word's details with RESULT_OK switches the main pager to the exam
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            (requireActivity() as MainActivity).binding.viewPager.setCurrentItem(2, true)
        }
    }

    override fun isHeaderVisible(): Boolean = true

    override fun initView() {
        setTitleBar("学习计划", false, true)
        val days = weekDays()
        val today = days.indexOfFirst { it.date == DateUtils.getTodayStart() }
        dateAdapter = PlanDateAdapter(requireContext(), days, this)
        dateAdapter.setTodayPosition(today)
        dateAdapter.setSelectedPosition(today)
        binding.dayWordList.layoutManager = GridLayoutManager(requireContext(), days.size)
        binding.dayWordList.adapter = dateAdapter
        wordAdapter = PlanExamTextAdapter(requireContext(), listOf(), this)
        binding.wordList.layoutManager = LinearLayoutManager(requireContext())
        binding.wordList.adapter = wordAdapter
        binding.planNameText.text = "每日学习 $DAILY_WORD_COUNT 个单词"
        binding.dailyCard.setOnClickListener {
            val words = wordAdapter.getDatas()
            if (words.isNotEmpty()) {
                val intent = Intent(requireContext(), WordDetailsCycleActivity::class.java)
                intent.putExtra(WordDetailsActivity.EXTRA_DATA, words.toTypedArray())
                intent.putExtra(WordDetailsActivity.EXTRA_ID, 0)
                startActivity(intent)
            }
        }
        showDay(days[today])
    }

    override fun initData() {
    }

    override fun onItemClick(position: Int, exam: PlanExamLite) {
        dateAdapter.setSelectedPosition(position)
        showDay(exam)
    }

    override fun onItemClick(position: Int, word: EnglishWordBean) {
        val words = wordAdapter.getDatas().toTypedArray()
        launcher.launch(WordDetailsActivity.createIntent(requireContext(), words, position, 2))
    }

    private fun showDay(day: PlanExamLite) {
        binding.planListText.text = "${day.dayOfMonth}日（${day.weekDay}）的单词"
        lifecycleScope.launch {
            val dao = DatabaseSingle.getInstance().db.englishWordDao()
            val portions = (dao.getCount() + DAILY_WORD_COUNT - 1) / DAILY_WORD_COUNT
            if (portions > 0) {
                val offset = Math.floorMod(day.dayIndex, portions) * DAILY_WORD_COUNT
                wordAdapter.setDatas(dao.getWords(offset, DAILY_WORD_COUNT))
            }
        }
    }

    /** Monday to Sunday of this week; a day's index counts days from the first use. */
    private fun weekDays(): List<PlanExamLite> {
        val useTime = SpUtils.get("USE_TIME", 0L) as Long
        val start = if (useTime != 0L) DateUtils.getDayStart(useTime) else DateUtils.getTodayStart()
        val calendar = Calendar.getInstance()
        calendar.time = DateUtils.getWeekStart()
        return (0 until 7).map {
            val date = calendar.time
            val index = Math.round((date.time - start.time) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()
            val day = PlanExamLite(date, index, calendar.get(Calendar.DAY_OF_MONTH).toString(), WEEK_DAYS[it])
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            day
        }
    }

    companion object {
        private const val DAILY_WORD_COUNT = 5
        private val WEEK_DAYS = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
    }
}
