/*
 * Builds a non-cancelable dialog with a title, link-capable content and two buttons. Each setter
 * returns the dialog itself, so calls chain before show(). A button press closes the dialog before
 * its listener runs.
 */
package com.teldedor.zhongyaoshishi.common.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.teldedor.zhongyaoshishi.databinding.DialogCustomBinding

/**
 * 标题、可点击链接的内容和两个按钮的对话框；点按钮先关闭对话框再通知 listener
 */
class CustomDialog(context: Context) : Dialog(context) {

    private val binding = DialogCustomBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // Back presses and outside taps do not close it, so only the two buttons dismiss it.
        setCancelable(false)
    }

    fun setTitleText(title: String) = apply { binding.tvDialogTitle.text = title }

    fun setContent(content: CharSequence) = apply {
        binding.tvDialogContent.text = content
        // Without LinkMovementMethod, clickable spans in the content would be drawn but would not
        // respond to taps.
        binding.tvDialogContent.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setNegativeButton(text: String, listener: View.OnClickListener) = apply {
        binding.btnDialogNegative.text = text
        // The listener runs after dismiss(), so it sees the dialog already closed.
        binding.btnDialogNegative.setOnClickListener { dismiss(); listener.onClick(it) }
    }

    fun setPositiveButton(text: String, listener: View.OnClickListener) = apply {
        binding.btnDialogPositive.text = text
        binding.btnDialogPositive.setOnClickListener { dismiss(); listener.onClick(it) }
    }
}
