/*
 * Receives the WeChat SDK's callback intent. onCreate and onNewIntent both hand the intent to an
 * IWXAPI, which calls back onResp; there a pay result becomes a toast and the activity finishes.
 * The shared msgApi is used when set; otherwise a new IWXAPI with a null app id is created for
 * each intent.
 */
package com.teldedor.zhongyaoshishi.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.teldedor.zhongyaoshishi.utils.toast
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付的回调页：微信支付后打开本页，msgApi 解析传回的 intent，在 onResp 中提示支付结果并关闭
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    companion object {
        var isWXAppInstalledAndSupported = false
        var msgApi: IWXAPI? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent being handled.
        setIntent(intent)
        handle(intent)
    }

    /**
     * 不是微信传来的 intent 时直接关闭
     */
    private fun handle(intent: Intent) {
        if (!(msgApi ?: WXAPIFactory.createWXAPI(this, null)).handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) toast(if (resp.errCode == BaseResp.ErrCode.ERR_OK) "支付成功" else "支付失败")
        finish()
    }
}
