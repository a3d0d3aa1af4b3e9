/*
 * Shows the VIP agreement confirm layout. tvProtocol opens agreement type 3 in ProtocolActivity,
 * and tvConfirm closes the dialog and then calls the listener given to setOnConfirmListener.
 */
package com.ly.tool.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ly.tool.R
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.databinding.DialogVipAgreementConfirmBinding

/**
 * Asks to accept the VIP service agreement before paying.
 */
class AgreementDialog(context: Context) : Dialog(context) {
    private val binding = DialogVipAgreementConfirmBinding.inflate(LayoutInflater.from(context))
    private var listener: ((View) -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.root.findViewById<View>(R.id.tvProtocol).setOnClickListener { ProtocolActivity.open(context, 3) }
        binding.root.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            // With no listener set, confirm only closes the dialog; the tapped view is passed
            // along.
            listener?.invoke(it)
        }
    }

    fun setOnConfirmListener(listener: (View) -> Unit) {
        this.listener = listener
    }
}
