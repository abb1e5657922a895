/*
 * Loads a drawable through the application context, so theme attributes resolve against the
 * application theme. An unknown id throws instead of returning null.
 */
package com.teldedor.zhongyaoshishi.utils

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.teldedor.zhongyaoshishi.QuestionApplication

object ResourceUtils {
    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(QuestionApplication.globalContext, id)
}
