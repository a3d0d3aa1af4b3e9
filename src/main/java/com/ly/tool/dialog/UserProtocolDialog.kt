/*
 * Shows dialog_user_protocol with back and outside taps disabled, so the user must choose agree or
 * disagree. The links open agreement types 1 and 2, and each choice closes the dialog before
 * calling the matching listener method.
 */
package com.ly.tool.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.ly.tool.R
import com.ly.tool.activity.ProtocolActivity

/**
 * The first-run dialog: the user agreement and privacy policy, agree or disagree.
 */
class UserProtocolDialog(context: Context) : Dialog(context) {
    /**
     * With no listener set, either choice only closes the dialog.
     */
    private var listener: UserProtocolListener? = null

    interface UserProtocolListener {
        fun onAgreeProtocol()

        fun onUnAgreeProtocol()
    }

    init {
        setContentView(R.layout.dialog_user_protocol)
        setCancelable(false)
        findViewById<View>(R.id.tvUserAgreement).setOnClickListener { ProtocolActivity.open(context, 1) }
        findViewById<View>(R.id.tvPrivacyPolicy).setOnClickListener { ProtocolActivity.open(context, 2) }
        findViewById<View>(R.id.tvAgree).setOnClickListener {
            dismiss()
            listener?.onAgreeProtocol()
        }
        findViewById<View>(R.id.tvDisagree).setOnClickListener {
            dismiss()
            listener?.onUnAgreeProtocol()
        }
    }

    fun setUserProtocolListener(listener: UserProtocolListener) {
        this.listener = listener
    }
}
