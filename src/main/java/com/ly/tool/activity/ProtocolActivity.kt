/*
 * Shows an agreement text read from the asset agreements/<type>.txt. The file's first line becomes
 * the centred title and the rest becomes the body, and open builds the intent that carries the
 * type.
 */
package com.ly.tool.activity

import android.content.Context
import android.content.Intent
import com.ly.tool.base.BaseActivity
import com.ly.tool.databinding.ActivityProtocolBinding
import com.ly.tool.util.StreamUtils

/**
 * Shows one of the agreements shipped in assets/agreements: 1 user agreement, 2 privacy policy,
 * 3 VIP service agreement, 4 children's privacy, 5 third-party sharing list.
 */
class ProtocolActivity : BaseActivity<ActivityProtocolBinding>() {

    override fun init() {
        // Without the extra, type 1 is used.
        val type = intent.getIntExtra(EXTRA_TYPE, 1)
        val lines = StreamUtils.getStringBuffer(assets.open("agreements/$type.txt")).toString().lines()
        setTitleCenter(lines.first())
        // Dropping the title line and trimming means a one-line file shows an empty body; for
        // example "Title\n\nText\n" gives the title "Title" and the body "Text".
        binding.tvProtocolText.text = lines.drop(1).joinToString("\n").trim()
    }

    override fun createObserver() {
    }

    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"

        fun open(context: Context, type: Int) {
            val intent = Intent(context, ProtocolActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            // Starting an activity from a non-activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
