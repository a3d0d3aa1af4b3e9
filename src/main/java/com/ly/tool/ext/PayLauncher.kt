package com.ly.tool.ext

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.ly.tool.activity.PayActivity
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.util.UserDataUtil

/**
 * The paywall: lets the user in while the account owns the feature or the free period runs,
 * otherwise opens the pay screen through launcher.
 */
object PayLauncher {
    fun launch(activity: Activity, onAllowed: () -> Unit, launcher: ActivityResultLauncher<Intent>) {
        if (UserDataUtil.isFeatureEnabled(FeatureEnum.CHILDREN_ENGLISH) || UserDataUtil.isTrial()) {
            onAllowed()
        } else {
            launcher.launch(Intent(activity, PayActivity::class.java))
        }
    }
}
