/*
 * Confirm-dialog callback that also builds the dialog: show creates and displays an AlertDialog
 * whose 确定 calls onConfirm and 取消 calls onCancel, a no-op unless overridden, and returns that
 * dialog.
 */
package com.teldedor.zhongyaoshishi.view.helper

import android.app.AlertDialog
import android.content.Context

/**
 * 确认对话框的回调：确定调用 onConfirm()，取消调用 onCancel()
 */
abstract class ACommonConfirmMode {

    abstract fun onConfirm()

    open fun onCancel() {
    }

    fun show(context: Context, title: String, message: String): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .show()
}
