package com.dravetix.childrenenglish.activity

import android.content.Intent
import com.dravetix.childrenenglish.base.BaseAdActivity
import com.dravetix.childrenenglish.databinding.ActivityShareBinding
import com.ly.tool.util.PublicUtil

/**
 * Shares the app through the system chooser.
 */
class ShareActivity : BaseAdActivity<ActivityShareBinding>() {

    override fun init() {
        binding.shareImage.setImageResource(PublicUtil.getAppInfo().applicationInfo.icon)
        binding.shareText.text = "我在用「${PublicUtil.getAppName()}」学英语单词，快来和我一起学吧！"
        binding.shareImage.setOnClickListener { share() }
        binding.shareText.setOnClickListener { share() }
    }

    private fun share() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, binding.shareText.text.toString())
        startActivity(Intent.createChooser(intent, "分享到"))
    }

    override fun createObserver() {
    }
}
