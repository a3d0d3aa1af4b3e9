/*
 * Builds the home screen: a title bar with the app name, the app's own icon as the logo, search
 * and collect shortcuts, and 33 category labels. Tapping a label reads its text, queries the word
 * DAO for words of that type inside a lifecycle coroutine, and opens the word details screen
 * through the result launcher. When that screen finishes with RESULT_OK, the launcher turns the
 * host MainActivity's pager to item 2. The fragment assumes its activity is a MainActivity.
 */
package com.dravetix.childrenenglish.fragment

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.ly.tool.base.BaseFragment
import com.ly.tool.ext.startActivity
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.ToastHelper
import com.dravetix.childrenenglish.activity.CollectActivity
import com.dravetix.childrenenglish.activity.ComplaintActivity
import com.dravetix.childrenenglish.activity.MainActivity
import com.dravetix.childrenenglish.activity.SearchActivity
import com.dravetix.childrenenglish.activity.WordDetailsActivity
import com.dravetix.childrenenglish.database.DatabaseSingle
import com.dravetix.childrenenglish.databinding.FragmentHomeBinding

import kotlinx.coroutines.launch

class HomeFragment: BaseFragment<FragmentHomeBinding>() {

    // Returning from the word details screen with RESULT_OK switches the main pager to page 2
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any result other than RESULT_OK is ignored. Registering in a property initializer
        // happens while the fragment is being constructed, which the Activity Result API requires
        // to be before the fragment is created.
        if (it.resultCode == Activity.RESULT_OK) {
            (requireActivity() as MainActivity).binding.viewPager.setCurrentItem(2, true)
        }
    }

    /**
     * Setup is done here because the base class supplies the binding that setupViews reads.
     */
    override fun initView() {
        setupViews()
    }

    override fun initData() {

    }

    /**
     * Views that are not TextViews are ignored. The label's visible text is the only category key,
     * so it must match the stored type values exactly. Renaming a label in the layout changes
     * which words are found.
     */
    private fun wordDetails(view: View) {
        if (view is TextView) {
            val type = view.text.toString()
            // Running in lifecycleScope ties the query and launch to the fragment's lifecycle. A
            // tap after the fragment is destroyed does not start the details screen.
            lifecycleScope.launch {
                val wordList = DatabaseSingle.getInstance().db.englishWordDao().getWordInType(type)
                // The list is converted to an array for the intent. An empty query result still
                // opens the details screen, with an empty array.
                launcher.launch(WordDetailsActivity.createIntent(requireContext(), wordList.toTypedArray(), 0, 0))
                // The toast shows the category text followed by the word count, so an empty
                // category shows 0.
                ToastHelper.show(type + "总量：" + wordList.size)
            }
        }
    }

    private fun setupViews() {
        val appName = PublicUtil.getAppName()
        setTitleBar(appName, false, true)
        // Uses the icon resource id from the running package's ApplicationInfo, so the logo
        // follows whatever icon the app is built with.
        binding.imgLogo.setImageResource(PublicUtil.getAppInfo().applicationInfo.icon)

        binding.imgSearch.setOnClickListener {
            requireContext().startActivity<SearchActivity>()
        }

        binding.imgCollect.setOnClickListener {
            requireContext().startActivity<CollectActivity>()
        }

        // All 33 labels share one handler and pass the tapped view itself, so each label's own
        // text picks its category.
        binding.tv1.setOnClickListener {
            wordDetails(it)
        }
        binding.tv2.setOnClickListener {
            wordDetails(it)
        }
        binding.tv3.setOnClickListener {
            wordDetails(it)
        }
        binding.tv4.setOnClickListener {
            wordDetails(it)
        }
        binding.tv5.setOnClickListener {
            wordDetails(it)
        }
        binding.tv6.setOnClickListener {
            wordDetails(it)
        }
        binding.tv7.setOnClickListener {
            wordDetails(it)
        }
        binding.tv8.setOnClickListener {
            wordDetails(it)
        }
        binding.tv9.setOnClickListener {
            wordDetails(it)
        }
        binding.tv10.setOnClickListener {
            wordDetails(it)
        }
        binding.tv11.setOnClickListener {
            wordDetails(it)
        }
        binding.tv12.setOnClickListener {
            wordDetails(it)
        }
        binding.tv13.setOnClickListener {
            wordDetails(it)
        }
        binding.tv14.setOnClickListener {
            wordDetails(it)
        }
        binding.tv15.setOnClickListener {
            wordDetails(it)
        }
        binding.tv16.setOnClickListener {
            wordDetails(it)
        }
        binding.tv17.setOnClickListener {
            wordDetails(it)
        }
        binding.tv18.setOnClickListener {
            wordDetails(it)
        }
        binding.tv19.setOnClickListener {
            wordDetails(it)
        }
        binding.tv20.setOnClickListener {
            wordDetails(it)
        }
        binding.tv21.setOnClickListener {
            wordDetails(it)
        }
        binding.tv22.setOnClickListener {
            wordDetails(it)
        }
        binding.tv23.setOnClickListener {
            wordDetails(it)
        }
        binding.tv24.setOnClickListener {
            wordDetails(it)
        }
        binding.tv25.setOnClickListener {
            wordDetails(it)
        }
        binding.tv26.setOnClickListener {
            wordDetails(it)
        }
        binding.tv27.setOnClickListener {
            wordDetails(it)
        }
        binding.tv28.setOnClickListener {
            wordDetails(it)
        }
        binding.tv29.setOnClickListener {
            wordDetails(it)
        }
        binding.tv30.setOnClickListener {
            wordDetails(it)
        }
        binding.tv31.setOnClickListener {
            wordDetails(it)
        }
        binding.tv32.setOnClickListener {
            wordDetails(it)
        }
        binding.tv33.setOnClickListener {
            wordDetails(it)
        }

        // The complaint entry is visible only when the manifest metadata value read here equals
        // the literal compared. Otherwise it stays hidden, though its click handler is still
        // attached.
        binding.imgComplaint.isVisible = PublicUtil.metadata("UMENG_CHANNEL").equals("huawei")
        binding.imgComplaint.setOnClickListener {
            requireContext().startActivity<ComplaintActivity>()
        }
    }

}
