/*
 * Shows the words passed in the launching intent as swipeable pages, one word per page, followed
 * by one extra end page whose message depends on the launch type. readIntentData must run first:
 * it fills wordList, appends the end page and sets lastIndex, which the page callback, the paging
 * buttons and the adapter all compare against. Selecting a word page refreshes the title and
 * collect icon and plays the word's audio from the app assets. The speak button instead repeats
 * that audio on a two-second timer until stopped. Toggling collect goes through
 * WordDetailsViewModel, and a successful result updates the icon, shows a toast and posts a
 * CollectUpdateEvent.
 */
package com.dravetix.childrenenglish.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.ext.ToastUtils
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

class WordDetailsActivity : BaseAdActivity<ActivityWordDetailsBinding>() {
    /**
     * Holds the intent's words plus one trailing copy of the last word, which serves as the end
     * page, so its indexes match pager positions.
     */
    private var wordList = mutableListOf<EnglishWordBean>()
    /**
     * Index of the shown page; onPageSelected keeps it in step, and the paging buttons also change
     * it before they move the pager.
     */
    private var currentPosition = 0
    /**
     * Taken from EXTRA_TYPE, defaulting to 1 when absent; 0 and 2 show the back text, and 0, 1 and
     * 2 each pick an end-page message.
     */
    private var type = 1
    /**
     * Index of the appended end page, size - 1 after readIntentData; three words give four pages
     * and lastIndex 3.
     */
    private var lastIndex = 0
    private val pagerAdapter = WordViewPagerAdapter(R.layout.item_word_view, arrayListOf())
    private var timerDisposable: Disposable? = null
    /**
     * A single player is reused for every clip and released only in onDestroy.
     */
    private val mPlayer = MediaPlayer()
    private var isPlaying = false
    private val viewModel: WordDetailsViewModel by viewModels()
    companion object Launcher{
        const val EXTRA_DATA = "EXTRA_DATA"
        const val EXTRA_ID = "EXTRA_ID"
        const val EXTRA_TYPE = "EXTRA_TYPE"
        // Builds but does not start the intent; the word array is read back with
        // getParcelableArrayExtra.
        fun createIntent(context: Context, data: Array<EnglishWordBean>, id: Int, type: Int): Intent {
            val intent = Intent(context, WordDetailsActivity::class.java)
            intent.putExtra(EXTRA_DATA, data)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_TYPE, type)
            return intent
        }
        // Puts no EXTRA_TYPE, so type falls back to 1 and the back text stays hidden.
        fun start(context: Context, data: Array<EnglishWordBean>, id: Int) {
            val intent = Intent(context, WordDetailsActivity::class.java)
            intent.putExtra(EXTRA_DATA, data)
            intent.putExtra(EXTRA_ID, id)
            context.startActivity(intent)
        }
    }

    override fun init() {
        // Must come before the listeners and adapter are set up, because they index wordList and
        // compare against lastIndex.
        readIntentData()
        binding.titleBar.ivReturn.setImageResource(R.mipmap.ic_back)
        binding.backText.visibility = if (type == 0
            || type == 2) View.VISIBLE else View.GONE

        //上一页
        binding.previousButton.setOnClickListener {
            previousPage()
        }
        //下一页
        binding.nextButton.setOnClickListener {
            nextPage()
        }
        //返回
        binding.backText.setOnClickListener {
            // Reports RESULT_OK with an empty intent, so no data goes back to the caller.
            setResult(RESULT_OK, Intent())
            finish()
        }
        //回到第一页
        binding.firstPageText.setOnClickListener {
            currentPosition = 0
            binding.contentPager.setCurrentItem(currentPosition, true)
        }
        binding.titleBar.ivRight.setOnClickListener {
            // The flag is flipped on the in-memory item before it is saved, so the collect
            // observer reads the new state from that same item.
            val item = wordList[currentPosition]
            item.isCollect = !item.isCollect
            viewModel.updateCollect(item)
        }
        binding.playOnceButton.setOnClickListener {
            // Ends the repeat timer first, so a pending tick cannot restart the clip after this
            // single play.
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
                // Uses the item at currentPosition when the result arrives and its already flipped
                // flag to choose the icon and the toast, which says either added to the word book
                // or removed.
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
        // Every page change, by swipe or by setCurrentItem, passes through this callback, which
        // keeps currentPosition in step.
        binding.contentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                // The end page hides the collect icon and the header, shows the footer and
                // silences audio; any other page shows the header and plays its word.
                if (position == lastIndex) {
                    binding.titleBar.ivRight.visibility = View.GONE
                    binding.headerLayout.visibility = View.GONE
                    binding.footerLayout.visibility = View.VISIBLE
                    stopPlay()
                } else {
                    binding.titleBar.ivRight.visibility = View.VISIBLE
                    binding.headerLayout.visibility = View.VISIBLE
                    binding.footerLayout.visibility = View.GONE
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
        // Wraps from the end page to the first word. With lastIndex 3, next from 3 goes to 0, and
        // next from 1 goes to 2.
        currentPosition = if (currentPosition >= lastIndex) {
            0
        } else {
            ++currentPosition
        }
        binding.contentPager.setCurrentItem(currentPosition, true)
    }

    private fun previousPage() {
        // Going back from 0 lands on the end page at lastIndex, not on the last word.
        currentPosition = if (currentPosition <= 0) {
            lastIndex
        } else {
            --currentPosition
        }
        binding.contentPager.setCurrentItem(currentPosition, true)
    }

    private fun playCurrentAudio() {
        // The word is taken from the pager's current item, not from currentPosition.
        val audioFileName = pagerAdapter.getItem(binding.contentPager.currentItem).audio
        playAudioFile(audioFileName)
    }

    /**
     * Every call stops and resets the shared player, so a new clip always cuts off the one before
     * it.
     */
    private fun playAudioFile(fileName: String?) {
        if (mPlayer.isPlaying) {
            mPlayer.stop()
        }
        mPlayer.reset()
        val afd = assets.openFd("audios/$fileName")
        try {
            // Offset and length are passed because the asset descriptor points into the packaged
            // app file, not at a standalone file.
            mPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            mPlayer.prepare()
            mPlayer.start()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closed on every path, whether playback started or setup threw.
            afd.close()
        }
    }

    private fun startPlay() {
        // The interval ticks off the main thread, and observeOn moves each tick to the main
        // thread, where the pager and player are used.
        isPlaying = true
        // 每 2 秒重复播放当前单词的读音
        timerDisposable = Observable.interval(0L, 2L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The first tick fires at once with delay 0, then one follows every 2 seconds, and
                // each restarts the current page's clip from the start.
                playCurrentAudio()
            }
            .subscribe()
        updatePlayIcon()
    }

    private fun stopPlay() {
        isPlaying = false
        mPlayer.stop()
        // The null check covers calls made before startPlay ever ran, such as from showCurrentWord
        // or onDestroy.
        timerDisposable?.dispose()
        updatePlayIcon()
    }

    private fun updatePlayIcon() {
        binding.speakButton.setImageResource(if (isPlaying) R.mipmap.ic_stop_paly else R.mipmap.ic_play)
    }

    private fun showCurrentWord() {
        // Ends any repeat loop, so moving to a new page plays that word once.
        stopPlay()
        val currentItem = wordList[currentPosition]
        setTitle(currentItem.type, true, true)
        setTitleRightImageView(if (currentItem.isCollect) R.mipmap.ic_collect else R.mipmap.ic_un_collect)
        playCurrentAudio()
    }

    private fun readIntentData() {
        type = intent.getIntExtra(EXTRA_TYPE, 1)
        currentPosition = intent.getIntExtra(EXTRA_ID, 0)
        wordList.addAll(intent.getParcelableArrayExtra(EXTRA_DATA)?.toList() as MutableList<EnglishWordBean>)
        val endPageBean = wordList[wordList.size - 1]
        // The same last-word object is added again as the end-page placeholder, and the adapter
        // binds none of its fields on that page.
        wordList.add(endPageBean)
        lastIndex = wordList.size - 1
    }

    override fun onDestroy() {
        // Stops the timer before release, so no tick can reach a released player.
        stopPlay()
        mPlayer.release()
        super.onDestroy()
    }

    /**
     * Declared inner so that convert can read the activity's lastIndex and type.
     */
    inner class WordViewPagerAdapter(layoutResId: Int, data: MutableList<EnglishWordBean>) :
        BaseQuickAdapter<EnglishWordBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: EnglishWordBean) {
            // Position, not item, marks the end page, because the last two entries hold the same
            // word.
            if (holder.layoutPosition != lastIndex) {
                holder.setGone(R.id.emptyLayout, false)
                holder.setGone(R.id.contentLayout, true)
                val imageView = holder.getView<ImageView>(R.id.pictureImage)
                Glide.with(imageView)
                    .load("file:///android_asset/images/" + item.image)
                    .into(imageView)
                holder.setText(R.id.wordText, item.word)
                holder.setText(R.id.phoneticText, item.spell)
                holder.setText(R.id.chineseWordText, item.zh)
            } else {
                holder.setGone(R.id.emptyLayout, true)
                holder.setGone(R.id.contentLayout, false)
                // Type 0 says the category has no more words, 1 says the list has no more, and 2
                // congratulates the user on finishing the session; other values leave the text as
                // it is.
                when (type) {
                    0 -> {
                        holder.setText(R.id.wordMeaningText, "本分类暂无更多词汇 ！")
                    }

                    1 -> {
                        holder.setText(R.id.wordMeaningText, "列表暂无更多词汇 ！")

                    }

                    2 -> {
                        holder.setText(R.id.wordMeaningText, "恭喜你，完成本次的学习！")

                    }

                    else -> {}
                }
            }
        }

    }
}
