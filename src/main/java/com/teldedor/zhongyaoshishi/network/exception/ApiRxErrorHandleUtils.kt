/*
 * Shows the message of a converted request error, either in a dialog with one button or as a
 * toast, as showDialog chooses.
 */
package com.teldedor.zhongyaoshishi.network.exception

import android.app.AlertDialog
import android.content.Context
import com.teldedor.zhongyaoshishi.utils.toast

/**
 * 显示请求错误：对话框或吐司
 */
object ApiRxErrorHandleUtils {
    @JvmStatic
    fun handle(context: Context, e: HandleHttpException.ResponseException, showDialog: Boolean) {
        if (showDialog) {
            // With a null listener the button still closes the dialog. The context must be able to
            // host a window, such as an activity.
            AlertDialog.Builder(context).setMessage(e.msg).setPositiveButton("确定", null).show()
        } else {
            toast(e.msg)
        }
    }
}
