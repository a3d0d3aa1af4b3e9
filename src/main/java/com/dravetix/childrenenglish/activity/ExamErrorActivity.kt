/*
 * Lists the words the view model reports as exam mistakes, newest first, and lets the user play
 * each word's audio. init() sets up the title bar and the list, then asks the view model to load
 * the words. createObserver() listens to the words LiveData and switches between the list and an
 * empty-state text and image. The activity keeps the loaded list in `words` so that a tapped row's
 * position can be matched to its word. One MediaPlayer is reused for every tap and released when
 * the activity is destroyed.
 */
package com.dravetix.childrenenglish.activity

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.dialog.CommonDialog
import com.dravetix.childrenenglish.R
import com.dravetix.childrenenglish.base.BaseAdActivity
import com.dravetix.childrenenglish.database.entity.EnglishWordBean
import com.dravetix.childrenenglish.databinding.ActivityExamErrorBinding
import com.dravetix.childrenenglish.viewmodel.ExamErrorViewModel
import java.io.IOException

open class ExamErrorActivity : BaseAdActivity<ActivityExamErrorBinding>() {

    private val viewModel: ExamErrorViewModel by viewModels()

    /**
     * Replaced on each LiveData update. Row taps index into it, so it must hold the same order as
     * the adapter's data.
     */
    private var words = mutableListOf<EnglishWordBean>()
    private val adapter = RecyclerAdapter(R.layout.layout_exam_error_item, arrayListOf())
    /**
     * playAudio resets this player before each clip, and onDestroy releases it.
     */
    private var mediaPlayer = MediaPlayer()

    private fun initTitle() {
        setTitleCenter("问题列表", true)
        setTitleRightImageView(R.drawable.delete_icon)
        binding.titleBinding.backImageView.visibility = View.INVISIBLE
        binding.titleBinding.titleTextView.visibility = View.INVISIBLE

        // Confirming the dialog calls viewModel.clearAll(). The list changes only when the words
        // observer receives new data.
        binding.titleBinding.clearImageView.setOnClickListener {
            val dialog = CommonDialog.Builder(
                context,
                "删除提示",
                "是否清除所有问题列表数据？",
                "清除"
            )
            dialog.setNegativeText("取消")
            dialog.setConfirmListener(object : CommonDialog.ButtonListener() {
                override fun oneClick() {
                    super.oneClick()
                    viewModel.clearAll()
                }
            })
            dialog.setCancelable(false)
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The item child click listener below fires only for view ids registered here.
        adapter.addChildClickViewIds(R.id.play_image_view)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.play_image_view) {
                // The position comes from the adapter, and it matches `words` because
                // createObserver passes this same sorted list to setList.
                playAudio(words[position].audio)
            }
        }
    }

    class RecyclerAdapter(
        layoutResId: Int,
        data: ArrayList<EnglishWordBean>
    ) : BaseQuickAdapter<EnglishWordBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: EnglishWordBean) {
            holder.setText(R.id.english_text_view, item.word)
            holder.setText(R.id.chinese_text_view, item.spell + "  " + item.zh)
            val questionImageView = holder.getView<ImageView>(R.id.question_image_view)
            Glide.with(questionImageView)
                .load("file:///android_asset/images/${item.image}")
                .into(questionImageView)
            val answerImageView = holder.getView<ImageView>(R.id.answer_image_view)
            Glide.with(questionImageView)
                .load("file:///android_asset/images/${item.examErrorImage}")
                .into(answerImageView)
            holder.getView<View>(R.id.play_image_view)
        }
    }

    /**
     * Looks up the clip in assets/audios by name. A reused MediaPlayer has to be reset to idle
     * before it can take a new data source, so any clip still playing is stopped first.
     */
    private fun playAudio(name: String) {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.reset()
        val assetFileDescriptor = assets.openFd("audios/$name")
        try {
            // The asset descriptor points into the packed APK, so the offset and length are what
            // limit playback to this one file.
            mediaPlayer.setDataSource(
                assetFileDescriptor.fileDescriptor,
                assetFileDescriptor.startOffset, assetFileDescriptor.length
            )
            // prepare() runs synchronously on the calling thread before start(). An IOException is
            // only logged, and the descriptor is closed either way.
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            assetFileDescriptor.close()
        }
    }

    override fun createObserver() {
        useRequest(viewModel)
        viewModel.words.observe(this) {
            // A null or empty list hides the recycler and shows the empty-state text and image.
            if (it != null && it.isNotEmpty()) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.textView.visibility = View.GONE
                binding.imageView.visibility = View.GONE
                words = it
                // Sorts the received list in place by examErrorTime, largest first. A single item
                // needs no sort.
                if (words.size > 1) {
                    // Most recent mistakes first
                    words.sortByDescending { word -> word.examErrorTime }
                }
                adapter.setList(words)
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.textView.visibility = View.VISIBLE
                binding.imageView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The title and the recycler are set up before loading, so the adapter is already attached
     * when results arrive.
     */
    override fun init() {
        initTitle()
        initRecycler()
        viewModel.loadWords()
    }

    override fun onDestroy() {
        // The player is released before the superclass teardown runs.
        mediaPlayer.release()
        super.onDestroy()
    }
}
