/*
 * Collects feedback text and a phone number and checks both. After a 1200 ms progress display it
 * clears both fields and shows a thank-you toast; nothing else is done with the input in this
 * code. A text watcher keeps a character counter updated under the feedback box.
 */
package com.dravetix.childrenenglish.activity

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import com.ly.tool.ext.ToastUtils
import com.dravetix.childrenenglish.base.BaseAdActivity
import com.dravetix.childrenenglish.databinding.ActivityFeedbackBinding

open class FeedbackActivity : BaseAdActivity<ActivityFeedbackBinding>() {

    override fun init() {
        setTitleCenter("意见反馈")
        binding.firstTextView.setOnClickListener {
            // The checks run in this order: phone empty, content blank, phone length not 11. So
            // with the phone "12345" and some content, only the length check fails. The phone is
            // stored trimmed, while the content is trimmed only for the blank check.
            val phone = binding.secondEditText.text.toString().trim()
            if (phone == "") {
                ToastUtils.showToast(this, "请输入手机号码")
                return@setOnClickListener
            }
            val content = binding.firstEditText.text.toString()
            if (content.trim() == "") {
                ToastUtils.showToast(this, "请输你的反馈内容")
                return@setOnClickListener
            }
            if (phone.length != 11) {
                ToastUtils.showToast(this, "请输入正确的手机号码")
                return@setOnClickListener
            }
            showProgress()
            // A Handler built with no arguments uses the current thread's looper. Here that is the
            // main thread, so the callback can touch the views.
            Handler().postDelayed({
                hideProgress()
                binding.firstEditText.setText("")
                binding.secondEditText.setText("")
                ToastUtils.showToast(this, "已提交，感谢您的支持，我们会做的更好。")
            }, 1200)
        }

        binding.firstEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Runs after every edit. A 37-character text shows "37/200".
                binding.secondTextView.text = "${s.length}/200"
            }
        })
    }

    override fun createObserver() {
    }
}
