/*
 * Shows a short toast centred on screen, using the application's global context, so callers pass
 * only the message text.
 */
package com.teldedor.zhongyaoshishi.utils

import android.view.Gravity
import android.widget.Toast
import com.teldedor.zhongyaoshishi.QuestionApplication

/**
 * @description 吐司
 */

fun toast(msg: String) {
    Toast.makeText(QuestionApplication.globalContext, msg, Toast.LENGTH_SHORT)
        .apply {
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
}
