/*
 * Builds and shows an AlertDialog with a message, an optional title, and confirm and cancel
 * buttons, configured through chained setters on Builder.
 */
package com.ly.tool.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog

/**
 * A confirm / cancel dialog. The builder shows it once the calls that set it up have run.
 */
class CommonDialog {

    /** Called when the confirm button is tapped; the dialog closes by itself. */
    open class ButtonListener {
        open fun oneClick() {}
    }

    class Builder(
        private val context: Context,
        private var title: String,
        private val message: String,
        private val confirmText: String
    ) {
        private var negativeText = "取消"
        private var cancelable = true
        private var confirmListener: ButtonListener? = null

        init {
            // Posting to the main looper delays show until the current main-thread work ends, so
            // setters chained onto the constructor in the same call still apply, while setters
            // called later are lost.
            Handler(Looper.getMainLooper()).post { show() }
        }

        fun setTitle(title: String): Builder = apply { this.title = title }

        fun setNegativeText(text: String): Builder = apply { negativeText = text }

        fun setConfirmListener(listener: ButtonListener): Builder = apply { confirmListener = listener }

        fun setCancelable(cancelable: Boolean): Builder = apply { this.cancelable = cancelable }

        private fun show(): AlertDialog {
            val builder = AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText.ifEmpty { "确定" }) { _, _ -> confirmListener?.oneClick() }
                .setNegativeButton(negativeText, null)
            // An empty title leaves the dialog without one.
            if (title.isNotEmpty()) {
                builder.setTitle(title)
            }
            return builder.show()
        }
    }
}
