/*
 * Shows a pending order and lets the user pay it with WeChat or Alipay, reporting a successful
 * payment back to the launcher. Callers start it through skipToWaitToPaymentOrderPage, which packs
 * the order type and the OrderBean into the Intent and launches it for a result. initData reads
 * those extras, refreshes the stored user info, labels the screen by order type and wires up the
 * radio group and buttons. On confirm, performPay asks the server for payment data for the chosen
 * method. The WeChat path builds a PayReq and sends it through the WeChat API. The Alipay path
 * runs PayTask on a worker thread and posts the outcome to handler, which returns RESULT_OK with
 * KEY_ORDER_PAYMENT_RESULT_FLAG and finishes.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.RadioGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf

import com.alipay.sdk.app.PayTask
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.databinding.ActivityWaitToPaymentOrderBinding
import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.entity.OrderBean
import com.teldedor.zhongyaoshishi.network.entity.UserBean
import com.teldedor.zhongyaoshishi.network.entity.base.BaseBean
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException
import com.teldedor.zhongyaoshishi.view.base.BaseActivity
import com.teldedor.zhongyaoshishi.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import okhttp3.ResponseBody

import org.json.JSONObject
import com.teldedor.zhongyaoshishi.ConstantValue
import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.utils.ActivityUtils
import com.teldedor.zhongyaoshishi.utils.RxUtils
import com.teldedor.zhongyaoshishi.utils.UiUtils
import com.teldedor.zhongyaoshishi.utils.UserInfoManager

class WaitToPaymentOrderActivity :
    BaseActivity<ActivityWaitToPaymentOrderBinding>(),
    RadioGroup.OnCheckedChangeListener {
    companion object {
        const val KEY_ORDER_TYPE = "orderType"
        const val KEY_ORDER_BEAN_DATA = "orderData"
        const val KEY_ORDER_PAYMENT_RESULT_FLAG = "orderPaymentResultFlag"

        /**
         * Puts the Int order type under KEY_ORDER_TYPE and the OrderBean, as a Parcelable, under
         * KEY_ORDER_BEAN_DATA, which is the form initData reads back; the result comes back
         * through the given launcher.
         */
        fun skipToWaitToPaymentOrderPage(
            activityResultLauncher: ActivityResultLauncher<Intent>,
            c: Context,
            orderType: Int,
            orderBean: OrderBean
        ) {
            val intent = Intent(c, WaitToPaymentOrderActivity::class.java).apply {
                putExtras(bundleOf(KEY_ORDER_TYPE to orderType, KEY_ORDER_BEAN_DATA to orderBean))
            }
            activityResultLauncher.launch(intent)
        }
    }

    /**
     * defaultOrderType is overwritten in initData, while defaultPaymentType changes only when the
     * radio group reports a checked button.
     */
    private var defaultOrderType = 2
    private var defaultPaymentType = 2
    private var order: OrderBean? = null
    /**
     * Copied from the order each time a payment request is made.
     */
    private var orderNo: String = ""

    override fun setLayoutViewBinding(): ActivityWaitToPaymentOrderBinding =
        ActivityWaitToPaymentOrderBinding.inflate(layoutInflater)

    override fun initData() {
        // A missing extra falls back to ORDER_TYPE_EPC; a type that matches neither constant below
        // leaves the title and labels as the layout defines them.
        defaultOrderType = intent.getIntExtra(KEY_ORDER_TYPE, ConstantValue.ORDER_TYPE_EPC)
        // May be null if the extra is absent; the labels then show "null", and both pay paths do
        // nothing because they run inside order?.let.
        order = intent.getParcelableExtra(KEY_ORDER_BEAN_DATA)
        // The user-info request runs asynchronously and its failure is ignored; the screen does
        // not wait for it.
        loadUserInfo()
        when (defaultOrderType) {
            ConstantValue.ORDER_TYPE_EPC -> {
                viewBinding.includeTitle.title.setTitle("EPC实训")
                viewBinding.tvCourseType.text = "EPC实训学习课程"
                viewBinding.tvTime.text = "0.5年"
            }
            ConstantValue.ORDER_TYPE_MK -> {
                viewBinding.includeTitle.title.setTitle("模拟考试")
                viewBinding.tvCourseType.text = "模拟考试"
                viewBinding.tvTime.text = "1年"

            }
        }
        viewBinding.tvCourseId.text = "${order?.orderNo}"
        // The amount is inserted through string templating, so it shows in its toString form
        // between the currency sign and the unit.
        viewBinding.tvAmount.text = "¥${order?.orderAmount}元"

        initListener()

    }

    override fun onBack() {
        ActivityUtils.finish(this)

    }

    /**
     * 初始化事件
     */
    private fun initListener() {
        // The activity itself listens to both the radio group and the buttons; onClick and
        // onCheckedChanged dispatch by view or id.
        viewBinding.rgPaymentWay.setOnCheckedChangeListener(this)
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnConfirm.setOnClickListener(this)
    }

    /**
     * 获取用户信息
     */
    private fun loadUserInfo() {
        ApiRetrofit.instance.getUserInfo().compose(RxUtils.io2main())
            .subscribe(object : BaseObserver<BaseBean<UserBean>>() {
                override fun onSuccess(data: BaseBean<UserBean>) {
                    UserInfoManager.instance.setUserInfo(data.data, false)

                }

                override fun onFail(e: HandleHttpException.ResponseException) {
                }
            })
    }


    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Only rb_weixin and rb_alipay set the payment type; any other id leaves it unchanged.
        when (checkedId) {
            R.id.rb_weixin -> {
                defaultPaymentType = ConstantValue.PAYMENT_TYPE_WEI_XIN_PAYMENT
            }
            R.id.rb_alipay -> {
                defaultPaymentType = ConstantValue.PAYMENT_TYPE_ZHI_FU_BAO_PAYMENT
            }

        }
    }

    override fun onClick(v: View) {
        when (v) {
            viewBinding.btnConfirm -> {
                performPay()
            }
            viewBinding.btnCancel -> {
                // Cancel closes the screen the same way as back, without setting a result.
                onBack()

            }
            else -> {
                super.onClick(v)
            }
        }
    }

    /**
     * 进行支付
     */
    private fun performPay() {
        // If defaultPaymentType matches neither payment constant, the confirm tap does nothing.
        when (defaultPaymentType) {
            ConstantValue.PAYMENT_TYPE_WEI_XIN_PAYMENT -> {
                // 微信支付
                doWeiXinPay()
            }
            ConstantValue.PAYMENT_TYPE_ZHI_FU_BAO_PAYMENT -> {
                // 支付宝支付
                doZhiFuBaoPay()
            }

        }
    }

    /**
     * 支付宝支付
     */
    private fun doZhiFuBaoPay() {
        order?.let {
            orderNo = it.orderNo
            ApiRetrofit.instance.orderAliPayment(orderNo)
                .compose(RxUtils.io2main())
                .subscribe(object : BaseObserver<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // The raw body is parsed as JSON and read only once, since string()
                        // consumes it. The pay data must sit under "data" and contain
                        // "aliPayOrder"; otherwise a toast is shown and nothing else happens.
                        val jsonObject = JSONObject(data.string())
                        var optJsonObject = jsonObject.optJSONObject("data")
                            ?.takeIf { it.has("aliPayOrder") } ?: return UiUtils.showToast(this@WaitToPaymentOrderActivity, "获取支付宝信息失败，请稍后再试")
                        performAliPayment(optJsonObject)
                    }

                    override fun onFail(e: HandleHttpException.ResponseException) {
                        // 获取支付宝信息失败
                        UiUtils.showToast(this@WaitToPaymentOrderActivity, "获取支付宝信息失败，请稍后再试")

                    }
                })
        }
    }


    /**
     * 微信支付
     */
    private fun doWeiXinPay() {
        order?.let {
            orderNo = it.orderNo
            ApiRetrofit.instance.orderWeiXinPayment(orderNo)
                .compose(RxUtils.io2main())
                .subscribe(object : BaseObserver<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // 发起微信支付
                        val jsonObject = JSONObject(data.string())
                        // Only the presence of the "data" object is checked here; missing fields
                        // surface inside performWeiXinPayment.
                        var optJsonObject = jsonObject.optJSONObject("data")
                            ?: return UiUtils.showToast(this@WaitToPaymentOrderActivity, "获取微信微信订单签名失败，请稍后再试")
                        performWeiXinPayment(optJsonObject)
                    }

                    override fun onFail(e: HandleHttpException.ResponseException) {
                        // 获取微信订单签名失败
                        UiUtils.showToast(this@WaitToPaymentOrderActivity, "获取微信微信订单签名失败，请稍后再试")
                    }
                })
        }
    }

    /**
     * 发起微信支付
     */
    private fun performWeiXinPayment(response: JSONObject) {
        // Each getString throws JSONException when its key is missing; the catch below takes that
        // and any SDK error without telling the user.
        try {
            val request = PayReq()
            request.appId = response.getString("appId")
            request.partnerId = response.getString("partnerId")
            request.prepayId = response.getString("prepayId")
            request.packageValue = response.getString("packageValue")
            request.nonceStr = response.getString("nonceStr")
            request.timeStamp = response.getString("timeStamp")
            request.sign = response.getString("sign")
            // The flag on WXPayEntryActivity is set before the request is sent.
            WXPayEntryActivity.isWXAppInstalledAndSupported = true
            // Uses the shared IWXAPI on WXPayEntryActivity when one exists; otherwise creates one
            // for the response's appId just for this request.
            if (WXPayEntryActivity.msgApi == null) {
                var msgApi: IWXAPI = WXAPIFactory.createWXAPI(this, request.appId)
                msgApi.sendReq(request)
            } else {
                WXPayEntryActivity.msgApi?.sendReq(request)
            }

        } catch (t: Throwable) {

        }
    }


    /**
     * 支付宝支付
     */

    private fun performAliPayment(response: JSONObject) {
        // getString would throw without aliPayOrder, but doZhiFuBaoPay calls this only after
        // checking that the key exists.
        val orderInfo: String = response.getString("aliPayOrder")
        payByAlipay(orderInfo)
    }

    /**
     * Receives Alipay results from the worker thread. A Handler built without a Looper binds to
     * the creating thread's looper, which is the main thread here because the field is initialised
     * with the activity.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // what 1 means payment success: the launching intent itself is reused as the
                // result, with KEY_ORDER_PAYMENT_RESULT_FLAG set to true.
                1 -> {
                    // 支付宝支付完成
                    setResult(
                        Activity.RESULT_OK,
                        intent.apply {
                            putExtras(
                                bundleOf(
                                    KEY_ORDER_PAYMENT_RESULT_FLAG to
                                            true
                                )
                            )
                        }
                    )
                    ActivityUtils.finish(this@WaitToPaymentOrderActivity)
                }
                // what 2 covers every status other than success; the screen stays open so the user
                // can try again.
                2 -> {
                    // 获取交易失败
                    UiUtils.showToast(
                        this@WaitToPaymentOrderActivity,
                        "获取交易失败"
                    )
                }
                else -> {}
            }
        }
    }

    private fun payByAlipay(orderInfo: String) {
        // payV2 runs on its own thread, following the comment below that the call must be
        // asynchronous, and its result is sent back to the handler.
        val alipayRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(this)
            // 调用支付接口，获取支付结果
            val result: MutableMap<String, String> = alipay.payV2(orderInfo, true)
            val msg = Message()
            // resultStatus 为 9000 表示支付成功
            msg.what = if (result["resultStatus"] == "9000") 1 else 2
            // The result map is attached, but the handler reads only what.
            msg.obj = result
            handler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(alipayRunnable)
        payThread.start()
    }

}
