/*
 * Base for activities that show a banner ad. onCreate builds an AdControl, then shows a banner in
 * the layout's adLayout view when that view exists, unless a subclass overrides shouldShowBanner
 * to return false. onDestroy releases the AdControl before the base teardown.
 */
package com.dravetix.childrenenglish.base

import android.os.Bundle
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ly.tool.base.BaseActivity
import com.elnorex.ad.AdControl
import com.dravetix.childrenenglish.R

abstract class BaseAdActivity<VB : ViewBinding> : BaseActivity<VB>() {
    lateinit var adControl: AdControl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adControl = AdControl()

        if (shouldShowBanner()) {
            showBanner()
        }
    }

    protected open fun shouldShowBanner(): Boolean = true

    private fun showBanner() {
        val adLayout = findViewById<LinearLayout>(R.id.adLayout)
        if (adLayout != null) {
            adControl.showBannerAd(adLayout, this)
        }
    }

    override fun onDestroy() {
        adControl.destroy()
        super.onDestroy()
    }
}
