package com.dravetix.childrenenglish.fragment

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravetix.childrenenglish.activity.ExamErrorActivity
import com.dravetix.childrenenglish.database.DatabaseSingle
import com.dravetix.childrenenglish.database.entity.EnglishWordBean
import com.dravetix.childrenenglish.databinding.FragmentExamBinding
import com.ly.tool.base.BaseFragment
import com.ly.tool.ext.startActivity
import kotlinx.coroutines.launch

/**
 * The quiz: a round of words from the word table, each asked by its picture with four words to
 * pick from. A wrong pick is kept on the asked word for the list of wrong answers.
 */
class ExamFragment : BaseFragment<FragmentExamBinding>() {
    private var allWords = listOf<EnglishWordBean>()
    private var roundWords = listOf<EnglishWordBean>()
    private val answers = mutableListOf<Boolean>()
    private var options = listOf<EnglishWordBean>()
    private val questionAdapter = QuestionAdapter()
    private lateinit var optionViews: List<TextView>

    override fun isHeaderVisible(): Boolean = true

    override fun initView() {
        setTitleBar("单词测试", false, true)
        binding.questionList.layoutManager = LinearLayoutManager(requireContext())
        binding.questionList.adapter = questionAdapter
        optionViews = listOf(binding.optionAText, binding.optionBText, binding.optionCText, binding.optionDText)
        optionViews.forEachIndexed { index, view -> view.setOnClickListener { answer(index) } }
        binding.detailLayout.setOnClickListener { requireContext().startActivity<ExamErrorActivity>() }
    }

    override fun initData() {
        lifecycleScope.launch {
            allWords = DatabaseSingle.getInstance().db.englishWordDao().getAll()
            if (allWords.size >= OPTION_COUNT) newRound()
        }
    }

    private fun newRound() {
        roundWords = allWords.shuffled().take(ROUND_SIZE)
        answers.clear()
        questionAdapter.setList(roundWords)
        showQuestion()
    }

    private fun showQuestion() {
        val asked = roundWords[answers.size]
        options = (allWords.filter { it.id != asked.id }.shuffled().take(OPTION_COUNT - 1) + asked).shuffled()
        binding.questionText.text = "第 ${answers.size + 1}/${roundWords.size} 题：图片是哪个单词？"
        Glide.with(binding.examImage).load("file:///android_asset/images/" + asked.image).into(binding.examImage)
        optionViews.forEachIndexed { index, view -> view.text = options[index].word }
    }

    private fun answer(index: Int) {
        if (roundWords.isEmpty()) return
        val asked = roundWords[answers.size]
        val picked = options[index]
        val right = picked.id == asked.id
        answers.add(right)
        val verdict = if (right) "回答正确！" else "回答错误，${asked.word} 是正确答案"
        binding.resultText.text = "$verdict\n得分：${answers.count { it }}/${answers.size}"
        if (!right) {
            asked.examErrorTime = System.currentTimeMillis()
            asked.examErrorImage = picked.image
            lifecycleScope.launch { DatabaseSingle.getInstance().db.englishWordDao().updateExamError(asked.id, asked.examErrorTime, picked.image) }
        }
        questionAdapter.notifyItemChanged(answers.size - 1)
        if (answers.size == roundWords.size) {
            binding.resultText.append("\n本轮测试完成，开始新一轮")
            newRound()
        } else {
            showQuestion()
        }
    }

    /** The round's words, each marked once it is answered. */
    private inner class QuestionAdapter :
        BaseQuickAdapter<EnglishWordBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: EnglishWordBean) {
            val position = holder.layoutPosition
            val mark = when {
                position >= answers.size -> ""
                answers[position] -> "  ✓"
                else -> "  ✗"
            }
            holder.setText(android.R.id.text1, "${position + 1}. ${item.word}$mark")
        }
    }

    companion object {
        private const val ROUND_SIZE = 10
        private const val OPTION_COUNT = 4
    }
}
