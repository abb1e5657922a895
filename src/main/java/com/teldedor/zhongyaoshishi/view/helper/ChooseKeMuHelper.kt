package com.teldedor.zhongyaoshishi.view.helper

import android.content.Context

open class ChooseKeMuHelper(context: Context) {
    open fun selectedMoreSecondKeMu() {
    }

    open fun switchFirstKeMu() {
    }

    open fun switchSecondKeMuSelected(index: Int) {
    }
}
