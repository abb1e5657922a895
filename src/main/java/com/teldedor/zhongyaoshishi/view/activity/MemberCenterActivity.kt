/*
 * Shows the membership plans and starts an order for the chosen one. Plans are fetched on start
 * and delivered through VipItemOptionsObserver, which inflates them as rows. Clicking a row stores
 * its option id, and generateOrder sends that id. A successful order comes back through
 * GenerateOrderListener as JSON and is parsed here again. The parsed order then opens the payment
 * page through payLauncher, whose result is ignored.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.teldedor.zhongyaoshishi.ConstantValue
import com.teldedor.zhongyaoshishi.databinding.ActivityMemberCenterBinding
import com.teldedor.zhongyaoshishi.databinding.ItemVipOptionBinding
import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.network.entity.OrderBean
import com.teldedor.zhongyaoshishi.network.entity.VipBean
import com.teldedor.zhongyaoshishi.utils.RxUtils
import com.teldedor.zhongyaoshishi.view.base.BaseActivity
import com.teldedor.zhongyaoshishi.view.helper.OrderHelper

/**
 * <pre>
 *     desc   : 会员页面
 * </pre>
 */
class MemberCenterActivity : BaseActivity<ActivityMemberCenterBinding>() {

    private var defaultPrice = ""
    private var defaultVipMonth = 0
    /**
     * Null until a plan row is clicked; until then generateOrder sends an empty id.
     */
    private var defaultOptionId: String? = null

    companion object {
        fun skipToMemberCenterActivityPage(c: Context) = c.startActivity(Intent(c, MemberCenterActivity::class.java))

        // 私有成员的访问方法（供同包的监听器使用）
        internal fun setDefaultOptionIdOf(activity: MemberCenterActivity, optionId: String) {
            // Called by VipOptionClickListener; a later click overwrites the earlier choice.
            activity.defaultOptionId = optionId
        }
    }

    /**
     * 支付页的启动器；会员页不读支付结果
     */
    private val payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun setLayoutViewBinding(): ActivityMemberCenterBinding = ActivityMemberCenterBinding.inflate(layoutInflater)

    override fun initData() {
        // The button listener is set before the plans load, so it can be clicked before any plan
        // is chosen.
        viewBinding.btnOpenVip.setOnClickListener(OpenVipClickListener(this))
        getVipItemOptions()
    }

    override fun onBack() = finish()

    // 未选套餐时由服务器回答"会员选项不存在"
    fun generateOrder() = OrderHelper(GenerateOrderListener(this)).generateOrder(ConstantValue.ORDER_TYPE_MK, defaultOptionId ?: "")

    //获取VIP项目数据
    private fun getVipItemOptions() {
        // On success the response reaches setVipOptions; on failure a toast shows the error
        // message.
        ApiRetrofit.instance.getVipOptions().compose(RxUtils.io2main()).subscribe(VipItemOptionsObserver(this))
    }

    //设置VIP选项
    fun setVipOptions(vips: List<VipBean>) {
        for (vip in vips) {
            // Passing true attaches each row to llVipOptions, so rows are appended in list order,
            // and a second call would add them again.
            val row = ItemVipOptionBinding.inflate(layoutInflater, viewBinding.llVipOptions, true)
            row.tvItemVipName.text = vip.name
            // A plan with vipMonth 12 shows "12个月", and a price of 198 shows "¥198".
            row.tvItemVipTime.text = "${vip.vipMonth}个月"
            row.tvItemVipPrice.text = "¥${vip.price}"
            // The row's time and price views go to the listener so it can build the selected-plan
            // summary from their text.
            row.root.setOnClickListener(VipOptionClickListener(row.root, row.tvItemVipTime, row.tvItemVipPrice, vip, this))
        }
    }

    //显示未登录对话框
    fun showNoLoginDialog() {
        AlertDialog.Builder(this).setMessage("开通会员请先登录")
            .setNegativeButton("取消", NoLoginDialogCancelListener)
            .setPositiveButton("去登录", NoLoginDialogLoginListener(this)).show()
    }

    //跳转到待付款订单页面
    fun skipToWaitToPaymentOrderPage(orderJsonString: String) = WaitToPaymentOrderActivity.skipToWaitToPaymentOrderPage(
        payLauncher, this, ConstantValue.ORDER_TYPE_MK, Gson().fromJson(orderJsonString, OrderBean::class.java))
}
