/*
 * Shows the intent's words as an endlessly cycling pager by padding the list with a copy of the
 * last word at the front and a copy of the first word at the end. readIntentData builds that
 * padded list and shifts the start index by one. The page callback then redirects any arrival on a
 * padding page to the real word it copies, with a toast when a round wraps forward. Real word
 * pages refresh the title and collect icon and play audio once or on a two-second repeat timer,
 * and collect toggles go through WordDetailsViewModel and post a CollectUpdateEvent.
 */
package com.dravetix.childrenenglish.activity

import android.media.MediaPlayer
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.ext.ToastUtils
import com.ly.tool.util.ToastUtil
import com.dravetix.childrenenglish.R
import com.dravetix.childrenenglish.base.BaseAdActivity
import com.dravetix.childrenenglish.database.entity.EnglishWordBean
import com.dravetix.childrenenglish.databinding.ActivityWordDetailsBinding
import com.dravetix.childrenenglish.event.CollectUpdateEvent
import com.dravetix.childrenenglish.viewmodel.WordDetailsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class WordDetailsCycleActivity : BaseAdActivity<ActivityWordDetailsBinding>() {
    /**
     * Padded as last, words, first: a, b, c becomes c, a, b, c, a.
     */
    private var wordList = mutableListOf<EnglishWordBean>()
    /**
     * One more than the intent's EXTRA_ID, because of the copy placed at the front.
     */
    private var currentPosition = 0
    /**
     * Index of the trailing copy of the first word; 4 for three words.
     */
    private var lastIndex = 0
    /**
     * This screen keeps no type field, and its adapter binds every position, padding pages
     * included, as a word.
     */
    private val pagerAdapter = WordViewPagerAdapter(R.layout.item_word_view, arrayListOf())
    private var timerDisposable: Disposable? = null
    private val mPlayer = MediaPlayer()
    private var isPlaying = false
    private val viewModel: WordDetailsViewModel by viewModels()

    override fun init() {
        readIntentData()
        binding.titleBar.ivReturn.setImageResource(R.mipmap.ic_back)
        //上一页
        binding.previousButton.setOnClickListener {
            previousPage()
        }
        //下一页
        binding.nextButton.setOnClickListener {
            nextPage()
        }
        binding.titleBar.ivRight.setOnClickListener {
            val item = wordList[currentPosition]
            // Each padding copy is the same object as the real word it copies, so a flipped
            // isCollect shows up on both.
            item.isCollect = !item.isCollect
            viewModel.updateCollect(item)
        }
        binding.playOnceButton.setOnClickListener {
            stopPlay()
            playCurrentAudio()
        }
        binding.speakButton.setOnClickListener {
            if (isPlaying) {
                stopPlay()
            } else {
                startPlay()
            }
        }
        setPageAdapter()
    }

    override fun createObserver() {
        useRequest(viewModel)
        viewModel.getCollectResult().observe(this) {
            if (it) {
                val currentItem = wordList[currentPosition]
                val itemIsCollect = currentItem.isCollect
                setTitleRightImageView(if (itemIsCollect) R.mipmap.ic_collect else R.mipmap.ic_un_collect)
                ToastUtils.showToast(this, if (itemIsCollect) "已添加到生词本" else "解除添加")
                //发送收藏状态更新事件
                EventBus.getDefault().post(CollectUpdateEvent())
            }
        }
    }

    private fun setPageAdapter() {
        binding.contentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                // Arriving on the trailing copy scrolls to index 1, the real first word; for c, a,
                // b, c, a that is 4 to 1, with a toast saying a round is finished.
                if (position == lastIndex) {
                    binding.contentPager.setCurrentItem(1, true)
                    ToastUtil.show("学完一轮了哦~")
                } else if (position == 0) {
                    // Arriving on the leading copy jumps to lastIndex - 1, the real last word: 0
                    // to 3 in that example.
                    binding.contentPager.setCurrentItem(lastIndex - 1, true)
                } else {
                    // Only real word pages refresh the title and play audio; the page the redirect
                    // reaches comes back through this callback.
                    showCurrentWord()
                }
            }
        })
        pagerAdapter.setList(wordList)
        binding.contentPager.apply {
            adapter = pagerAdapter
            setCurrentItem(currentPosition, false)
        }
    }

    private fun nextPage() {
        // From the real last word at lastIndex - 1 this moves to the trailing copy, which the
        // callback sends to 1. The wrap to 0 applies only if currentPosition already sits at
        // lastIndex.
        currentPosition = if (currentPosition >= lastIndex) {
            0
        } else {
            ++currentPosition
        }
        binding.contentPager.setCurrentItem(currentPosition, true)
    }

    private fun previousPage() {
        // From index 1 this moves to the leading copy at 0, which the callback sends to lastIndex
        // - 1.
        currentPosition = if (currentPosition <= 0) {
            lastIndex
        } else {
            --currentPosition
        }
        binding.contentPager.setCurrentItem(currentPosition, true)
    }

    private fun playCurrentAudio() {
        // Reads the pager's current item, which after a redirect is the real word, never a padding
        // copy reached by mistake.
        val audioFileName = pagerAdapter.getItem(binding.contentPager.currentItem).audio
        playAudioFile(audioFileName)
    }

    private fun playAudioFile(fileName: String?) {
        if (mPlayer.isPlaying) {
            mPlayer.stop()
        }
        mPlayer.reset()
        val afd = assets.openFd("audios/$fileName")
        try {
            mPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            mPlayer.prepare()
            mPlayer.start()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            afd.close()
        }
    }

    private fun startPlay() {
        // Same two-second repeat as the single-pass screen; a page change ends it through
        // showCurrentWord.
        isPlaying = true
        // 每 2 秒重复播放当前单词的读音
        timerDisposable = Observable.interval(0L, 2L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                playCurrentAudio()
            }
            .subscribe()
        updatePlayIcon()
    }

    private fun stopPlay() {
        isPlaying = false
        mPlayer.stop()
        timerDisposable?.dispose()
        updatePlayIcon()
    }

    private fun updatePlayIcon() {
        binding.speakButton.setImageResource(if (isPlaying) R.mipmap.ic_stop_paly else R.mipmap.ic_play)
    }

    private fun showCurrentWord() {
        stopPlay()
        val currentItem = wordList[currentPosition]
        setTitle(currentItem.type, true, true)
        setTitleRightImageView(if (currentItem.isCollect) R.mipmap.ic_collect else R.mipmap.ic_un_collect)
        playCurrentAudio()
    }

    private fun readIntentData() {
        // The +1 makes up for the copy inserted at index 0 below, so EXTRA_ID 0 opens the real
        // first word at index 1.
        currentPosition = intent.getIntExtra(WordDetailsActivity.EXTRA_ID, 0) + 1
        // Uses WordDetailsActivity's extra keys, reads no type, and needs a non-empty array
        // because the next line indexes its last element.
        wordList.addAll(intent.getParcelableArrayExtra(WordDetailsActivity.EXTRA_DATA)?.toList() as MutableList<EnglishWordBean>)
        //将尾巴安上头部
        val footWord = wordList[wordList.size - 1]
        wordList.add(0, footWord)
        //将头部加到尾巴上
        val headWord = wordList[1]
        wordList.add(headWord)
        lastIndex = wordList.size - 1
    }

    override fun onDestroy() {
        // Ends the timer and player before release, so no tick reaches a released player.
        stopPlay()
        mPlayer.release()
        super.onDestroy()
    }

    /**
     * Not inner, because binding needs no activity state when every position shows a word.
     */
    internal class WordViewPagerAdapter(layoutResId: Int, data: MutableList<EnglishWordBean>) :
        BaseQuickAdapter<EnglishWordBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: EnglishWordBean) {
            // Padding pages render the same picture and texts as the words they copy, so each
            // redirect lands on a page that looks identical.
            val imageView = holder.getView<ImageView>(R.id.pictureImage)
            Glide.with(imageView)
                .load("file:///android_asset/images/" + item.image)
                .into(imageView)
            holder.setText(R.id.wordText, item.word)
            holder.setText(R.id.phoneticText, item.spell)
            holder.setText(R.id.chineseWordText, item.zh)
        }

    }
}
