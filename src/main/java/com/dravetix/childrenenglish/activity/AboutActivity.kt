/*
 * Builds the about screen: the app icon, name and version come from the app info, and the support
 * QQ line and filing number come from app metadata, all set once in init. Tapping the underlined
 * filing text opens the ICP record lookup page in a browser. Tapping either layout opens the
 * system app details settings page for this package.
 */
package com.dravetix.childrenenglish.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.provider.Settings
import android.view.View

import com.ly.tool.util.PublicUtil
import com.dravetix.childrenenglish.base.BaseAdActivity
import com.dravetix.childrenenglish.databinding.ActivityAboutBinding

class AboutActivity : BaseAdActivity<ActivityAboutBinding>() {
    override fun createObserver() {}

    override fun init() {
        setTitleCenter("关于我们")

        binding.imageView.setImageResource(PublicUtil.getAppInfo().applicationInfo.icon)
        binding.thirdTextView.text = "V " + PublicUtil.getAppInfo().versionName
        binding.firstTextView.text = PublicUtil.getAppName()

        val kefuQQ = PublicUtil.metadata("KEFU_QQ")
        binding.fourthTextView.text = "QQ：${kefuQQ}"
        // trim with `it <= ' '` strips spaces and control characters too, so metadata of only
        // whitespace, such as "  ", becomes "" and hides the QQ row just as a missing value does.
        binding.fourthTextView.visibility = if (kefuQQ == null || kefuQQ.trim { it <= ' ' } == "") View.GONE else View.VISIBLE

        binding.secondTextView.text = "APP备案：" + PublicUtil.metadata("APP_NO")
        // OR-ing the flag keeps the view's existing paint flags and adds the underline that marks
        // the text as a link.
        binding.secondTextView.paintFlags = binding.secondTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.secondTextView.setOnClickListener { openIcpRecord() }
        binding.secondLayout.setOnClickListener { openAppSettings() }
        binding.firstLayout.setOnClickListener { openAppDetails() }
    }

    /**
     * 打开备案查询网页
     */
    private fun openIcpRecord() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")))
    }

    private fun openAppSettings() {
        // The try keeps a device without this settings screen from crashing the page; the failure
        // is only logged.
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A "package:" URI carrying this app's own package name picks which app's details page
            // the settings screen opens.
            val uri = Uri.fromParts("package", applicationContext.packageName, null)
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openAppDetails() {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", applicationContext.packageName, null)
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
