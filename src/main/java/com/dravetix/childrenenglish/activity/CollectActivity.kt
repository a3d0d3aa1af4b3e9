/*
 * Shows the user's collected words, newest first, grouped under "today", "this week" and "earlier"
 * headers. init sets up the list and asks CollectViewModel to load. The resList observer either
 * shows the empty state or sorts and tags the data before handing it to the adapter. Tapping an
 * item opens WordDetailsActivity with the whole list and the tapped position. A CollectUpdateEvent
 * from elsewhere only sets a flag, and the list is reloaded on the next onResume.
 */
package com.dravetix.childrenenglish.activity

import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.util.DateUtils
import com.dravetix.childrenenglish.R
import com.dravetix.childrenenglish.event.CollectUpdateEvent
import com.dravetix.childrenenglish.base.BaseAdActivity
import com.dravetix.childrenenglish.database.entity.EnglishWordBean
import com.dravetix.childrenenglish.databinding.ActivityCollectBinding
import com.dravetix.childrenenglish.viewmodel.CollectViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectActivity : BaseAdActivity<ActivityCollectBinding>() {

    private val viewModel by viewModels<CollectViewModel>()

    /**
     * Holds the same list object the observer last received, sorted in place, so adapter positions
     * index straight into it when an item is clicked.
     */
    private var words: MutableList<EnglishWordBean> = mutableListOf()
    private val adapter = RecyclerAdapter(R.layout.collect_recycler_item, arrayListOf())

    // 其它页面更新收藏状态时置位，在 onResume 时据此刷新列表
    private var needRefreshListFlag = false

    override fun createObserver() {
        useRequest(viewModel)
        viewModel.resList.observe(this) {
            // On null or empty data, the text and image empty state replaces the list, and the
            // method returns before words or the adapter are touched.
            if (it == null || it.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.textView.visibility = View.VISIBLE
                binding.imageView.visibility = View.VISIBLE
                return@observe
            }
            binding.recyclerView.visibility = View.VISIBLE
            binding.textView.visibility = View.GONE
            binding.imageView.visibility = View.GONE
            markCollectTags(it)
            adapter.setList(words)
        }
    }

    override fun init() {
        setTitle("我的生词本", true, true)

        setupRecycler()

        viewModel.collectList()
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(getContext())
        binding.recyclerView.adapter = adapter

        // The whole array is passed along with the position, so the details screen gets every
        // collected word and not just the tapped one.
        adapter.setOnItemClickListener { _, _, position ->
            WordDetailsActivity.Launcher.start(getContext(), words.toTypedArray(), position)
        }
    }

    // 标记列表中用于显示分隔视图的收藏数据
    private fun markCollectTags(list: MutableList<EnglishWordBean>) {
        // Only the first word of each time group gets a tag, which the adapter shows as a section
        // header. Example: words collected today at 10:00 and 09:00, earlier this week, last month
        // and two months ago give tags "今日添加", none, "本周添加" and "以前添加". The loop then breaks, so
        // the fifth word keeps no tag.
        words = list

        // 对收藏的生词排序，时间逆序
        if (list.size > 1) {
            // The descending sort is what makes each group contiguous and makes the break on the
            // first older word correct. It reorders the caller's list itself.
            list.sortWith(compareByDescending { it.collectTime })
        }

        var todayTagged = false   //  用于控制是否已经打过当天标签
        var weekTagged = false   //  用于控制是否已经打过本周标签
        // Both bounds come from DateUtils, and their time values are compared with collectTime.
        val todayStart = DateUtils.getTodayStart()
        val weekStart = DateUtils.getWeekStart()
        for (word in words) {
            if (word.collectTime >= todayStart.time) {
                // 如果是当天收藏的生词，则添加时间信息
                if (!todayTagged) {
                    word.collectTag = "今日添加"
                    todayTagged = true
                }
            } else if (word.collectTime >= weekStart.time) {
                // 如果是本周添加的生词
                if (!weekTagged) {
                    word.collectTag = "本周添加"
                    weekTagged = true
                }
            } else {
                // 以前添加的生词
                word.collectTag = "以前添加"
                break  //  都是既往的收藏，没有必要再判断了
            }
        }
    }

    class RecyclerAdapter(layoutResId: Int, data: ArrayList<EnglishWordBean>) :
        BaseQuickAdapter<EnglishWordBean, BaseViewHolder>(layoutResId, data) {
        private val iconResIds = listOf(
            R.drawable.word_icon_green,
            R.drawable.word_icon_orange,
            R.drawable.word_icon_pink,
            R.drawable.word_icon_purple,
            R.drawable.word_icon_red
        )

        override fun convert(holder: BaseViewHolder, item: EnglishWordBean) {
            // Row 0 always shows the large tag with its own collectTag. Later tagged rows use the
            // small tag view, and untagged rows hide both.
            val position = holder.layoutPosition
            when {
                position == 0 -> {
                    holder.setGone(R.id.item_tag_L, false).setGone(R.id.item_tag_S, true)
                    holder.setText(R.id.item_tag_L, item.collectTag)
                }
                item.collectTag.isNullOrEmpty() -> {
                    holder.setGone(R.id.item_tag_L, true).setGone(R.id.item_tag_S, true)
                }
                else -> {
                    holder.setGone(R.id.item_tag_L, true).setGone(R.id.item_tag_S, false)
                    holder.setText(R.id.item_tag_S_text, item.collectTag)
                }
            }
            // The five colours cycle by position, so position 7 gives 7 % 5 = 2, the pink icon,
            // and positions 0–4 map directly.
            val iconIndex = if (position >= iconResIds.size) {
                position % iconResIds.size
            } else {
                position
            }
            holder.setBackgroundResource(R.id.item_first_cv, iconResIds[iconIndex])
            holder.setText(R.id.item_first_tv, item.word)
            holder.setText(R.id.item_third_tv, item.spell)
            holder.setText(R.id.item_second_tv, item.zh)
        }
    }

    /**
     * 接收收藏状态更新事件，以便刷新此界面的显示
     */
    override fun useEventBus(): Boolean = true

    /**
     * Delivered on the main thread, the same thread that reads the flag in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectUpdateEventBus(event: CollectUpdateEvent) {
        needRefreshListFlag = true
    }

    override fun onResume() {
        super.onResume()
        if (needRefreshListFlag) {
            // Clearing the flag before reloading means several events received while the page was
            // hidden lead to a single reload.
            needRefreshListFlag = false
            viewModel.collectList()
        }
    }
}
