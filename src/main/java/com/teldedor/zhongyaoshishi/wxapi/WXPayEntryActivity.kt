package com.teldedor.zhongyaoshishi.wxapi

import android.app.Activity
import com.tencent.mm.opensdk.openapi.IWXAPI

class WXPayEntryActivity : Activity() {
    companion object {
        var isWXAppInstalledAndSupported = false
        var msgApi: IWXAPI? = null
    }
}
