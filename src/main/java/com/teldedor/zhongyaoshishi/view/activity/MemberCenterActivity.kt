package com.teldedor.zhongyaoshishi.view.activity

import android.content.Context
import android.content.Intent

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.databinding.ActivityMemberCenterBinding
import com.teldedor.zhongyaoshishi.network.entity.VipBean
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

/**
 * <pre>
 *     desc   : 会员页面
 * </pre>
 */
class MemberCenterActivity : BaseActivity<ActivityMemberCenterBinding>() {

    /**
     * These start as an empty price, zero months and a null option id; any code that reads them
     * must handle that unset state.
     */
    private var defaultPrice = ""
    private var defaultVipMonth = 0
    private var defaultOptionId: String? = null

    companion object {
        /**
         * Inside the companion, this is the companion object, not an activity, so that object is
         * what gets passed along with the Context.
         */
        fun skipToMemberCenterActivityPage(c: Context) = c.startActivity(Intent(c, MemberCenterActivity::class.java))
    }

    /**
     * A null result or any other binding type fails this cast and throws.
     */
    override fun setLayoutViewBinding(): ActivityMemberCenterBinding = OmasStub.omasObject(698, arrayOf<Any?>(this)) as ActivityMemberCenterBinding

    override fun initData(): Unit = OmasStub.omasVoid(695, arrayOf<Any?>(this))

    override fun onBack():Unit = OmasStub.omasVoid(696, arrayOf<Any?>(this))

    private fun generateOrder():Unit = OmasStub.omasVoid(690, arrayOf<Any?>(this))

    //获取VIP项目数据
    private fun getVipItemOptions():Unit = OmasStub.omasVoid(691, arrayOf<Any?>(this))

    //设置VIP选项
    private fun setVipOptions(vips: List<VipBean>):Unit = OmasStub.omasVoid(692, arrayOf<Any?>(this, vips))

    //显示未登录对话框
    private fun showNoLoginDialog():Unit = OmasStub.omasVoid(693, arrayOf<Any?>(this))

    //跳转到待付款订单页面
    private fun skipToWaitToPaymentOrderPage(orderJsonString: String):Unit = OmasStub.omasVoid(694, arrayOf<Any?>(this, orderJsonString))
}
