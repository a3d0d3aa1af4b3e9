/*
 * Builds an AlertDialog with a password field and replaces the positive button's click handling
 * after show, so the input is checked before the dialog closes.
 */
package com.ly.tool.dialog

import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.ly.tool.util.ToastUtil

/**
 * Asks for the account's password; an empty entry keeps the dialog open.
 */
class PasswordDialog(private val context: Context) {
    private var listener: ((String, AlertDialog) -> Unit)? = null

    fun setOnConfirmListener(listener: (String, AlertDialog) -> Unit) {
        this.listener = listener
    }

    fun show() {
        val input = EditText(context)
        input.hint = "请输入密码"
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        val dialog = AlertDialog.Builder(context)
            .setTitle("验证密码")
            .setView(input)
            .setPositiveButton("确定", null)
            .setNegativeButton("取消", null)
            .show()
        // getButton returns the button only once the dialog is shown, which is why this follows
        // show; it overrides the null listener given above, which would otherwise close the dialog
        // on any tap.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // Surrounding spaces are trimmed, so a blank entry counts as empty and the text passed
            // on has no edge spaces.
            val password = input.text.toString().trim()
            if (password.isEmpty()) {
                ToastUtil.show("请输入密码")
            } else {
                dialog.dismiss()
                // The dialog is already dismissed when the listener receives it.
                listener?.invoke(password, dialog)
            }
        }
    }
}
