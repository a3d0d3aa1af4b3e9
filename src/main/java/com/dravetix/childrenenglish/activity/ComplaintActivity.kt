/*
 * Collects a complaint or report with a phone number and text, checks the input, then only
 * simulates submission: a progress indicator shows for 1.2 seconds, after which both fields are
 * cleared and "已提交" is shown. A text watcher keeps a live character count under the complaint
 * text.
 */
package com.dravetix.childrenenglish.activity

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher

import com.ly.tool.ext.ToastUtils
import com.dravetix.childrenenglish.base.BaseAdActivity
import com.dravetix.childrenenglish.databinding.ActivityComplaintBinding

class ComplaintActivity : BaseAdActivity<ActivityComplaintBinding>() {
    override fun createObserver() {
    }

    override fun init() {
        setTitleCenter("投诉/举报")

        binding.firstTextView.setOnClickListener {
            // The checks run in this order: empty phone, empty body, then phone length. So phone
            // "123" with an empty body reports the missing complaint text first.
            val phone = binding.secondEditText.text.toString().trim()
            if (phone == "") {
                ToastUtils.showToast(this@ComplaintActivity,"请输入手机号码")
                return@setOnClickListener
            }
            val body = binding.firstEditText.text.toString().trim()
            if (body == "") {
                ToastUtils.showToast(this@ComplaintActivity,"请输你的投诉内容")
                return@setOnClickListener
            }
            // Only the trimmed length is checked, and it must be exactly 11 characters.
            if (phone.length != 11) {
                ToastUtils.showToast(this@ComplaintActivity,"请输入正确的手机号码")
                return@setOnClickListener
            }

            // 模拟提交
            showProgress()
            // The no-argument Handler binds to the current thread's looper, which is the main
            // thread inside this click listener, so the delayed block may touch views.
            Handler().postDelayed({
                hideProgress()
                // 清空文本
                binding.firstEditText.setText("")
                binding.secondEditText.setText("")
                // 提示用户
                ToastUtils.showToast(this@ComplaintActivity, "已提交")
            }, 1200)

        }

        // 显示投诉内容的字数
        binding.firstEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The counter reports the raw length, spaces included, against a fixed 200 label.
                binding.secondTextView.text = "${s.length}/200"
            }
        })
    }
}
