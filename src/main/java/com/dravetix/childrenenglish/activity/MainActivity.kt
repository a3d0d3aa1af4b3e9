/*
 * Hosts four fragment pages in a ViewPager2 that the user cannot swipe, driven by a bottom radio
 * group. On first launch it stores the launch time under USE_TIME. It runs the PayLauncher check
 * once in init and again each time the screen it launched returns a result. Back must be pressed
 * twice within two seconds to leave. judgeDataIsSucceed checks that every word's audio and image
 * assets can be opened and reports the counts by toast.
 */
package com.dravetix.childrenenglish.activity

import android.util.SparseArray
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ly.tool.ext.PayLauncher
import com.ly.tool.util.SpUtils
import com.ly.tool.util.ToastHelper
import com.ly.tool.util.ToastUtil
import com.dravetix.childrenenglish.R
import com.dravetix.childrenenglish.base.BaseAdActivity
import com.dravetix.childrenenglish.database.DatabaseSingle
import com.dravetix.childrenenglish.database.entity.EnglishWordBean
import com.dravetix.childrenenglish.databinding.ActivityMainBinding
import com.dravetix.childrenenglish.fragment.ExamFragment
import com.dravetix.childrenenglish.fragment.HomeFragment
import com.dravetix.childrenenglish.fragment.PlanFragment
import com.dravetix.childrenenglish.fragment.SettingFragment

class MainActivity : BaseAdActivity<ActivityMainBinding>() {

    private val pagerAdapter = AdapterFragmentPager(this)
    private var lastBackTime: Long = 0
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. Each returned result reruns judgeIsPay().
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            judgeIsPay()
        }

    // Reports words whose audio or image asset cannot be opened
    private suspend fun judgeDataIsSucceed() {
        // Both opens share one try block, so a word with missing audio is counted once and its
        // image is not checked. With 500 words and 2 failures, this shows a count toast of 2, one
        // toast per failed id, then a total of 500.
        val error = arrayListOf<EnglishWordBean>()
        val list = DatabaseSingle.getInstance().db.englishWordDao().getAll()
        for (word in list) {
            try {
                assets.open("audios/${word.audio}")
                assets.open("images/${word.image}")
            } catch (e: Exception) {
                e.printStackTrace()
                error.add(word)
            }
        }
        ToastHelper.show("不存在的资源数据长度：" + error.size)
        for (word in error) {
            ToastHelper.show("不存在的资源数据：" + word.id)
        }
        ToastHelper.show("资源数据长度：" + list.size)
    }

    override fun init() {
        binding.viewPager.adapter = pagerAdapter
        // A limit of 3 with four pages keeps every page alive once it has been created, whichever
        // page is current.
        binding.viewPager.offscreenPageLimit = 3
        // Swiping is off, so only the radio group or code can change the page.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Pages map to buttons as 0→second, 1→fourth, 2→third, 3→first. The radio listener
                // below must stay the exact inverse, or selecting one would move the other to a
                // different page.
                when (position) {
                    0 -> {
                        binding.secondRadioButton.isChecked = true
                    }
                    1 -> {
                        binding.fourthRadioButton.isChecked = true
                    }
                    2 -> {
                        binding.thirdRadioButton.isChecked = true
                    }
                    3 -> {
                        binding.firstRadioButton.isChecked = true
                    }
                }
            }
        })

        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.first_radio_button -> {
                    binding.viewPager.setCurrentItem(3)
                }
                R.id.second_radio_button -> {
                    binding.viewPager.setCurrentItem(0)
                }
                R.id.third_radio_button -> {
                    binding.viewPager.setCurrentItem(2)
                }
                R.id.fourth_radio_button -> {
                    binding.viewPager.setCurrentItem(1)
                }
            }
        }

        val useTime = SpUtils.get("USE_TIME", 0L) as Long
        // Written only while the stored value is 0, so USE_TIME keeps the first launch time.
        if (useTime == 0L) {
            SpUtils.put("USE_TIME", System.currentTimeMillis())
        }
        judgeIsPay()
    }

    override fun onBackPressed() {
        // The first press, or any press more than 2000 ms after the last hint, shows the hint and
        // restarts the window. Presses at t=0 and t=1500 exit; presses at t=0 and t=2500 show the
        // hint twice.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            ToastUtil.show("再按一次退出应用")
            lastBackTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    private fun judgeIsPay() {
        // Passes resultLauncher so that the result of any screen PayLauncher opens comes back to
        // the callback registered above.
        PayLauncher.launch(this, {}, resultLauncher)
    }

    override fun createObserver() {
    }

    class AdapterFragmentPager(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * All four fragments are created when the adapter is built. createFragment returns the
         * cached one and creates and caches a new one only if a slot is empty; positions outside 1
         * to 3 fall to Home.
         */
        private val fragments: SparseArray<Fragment> = SparseArray()

        init {
            fragments.put(0, HomeFragment())
            fragments.put(1, PlanFragment())
            fragments.put(2, ExamFragment())
            fragments.put(3, SettingFragment())
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                1 -> fragments[1] ?: PlanFragment().also { fragments.put(1, it) }
                2 -> fragments[2] ?: ExamFragment().also { fragments.put(2, it) }
                3 -> fragments[3] ?: SettingFragment().also { fragments.put(3, it) }
                else -> fragments[0] ?: HomeFragment().also { fragments.put(0, it) }
            }
        }

        /**
         * This is the number of entries put in the init block, which is four.
         */
        override fun getItemCount() = fragments.size()
    }
}
