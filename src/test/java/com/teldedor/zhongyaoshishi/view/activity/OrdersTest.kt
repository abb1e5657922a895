/*
 * Covers buying: membership options, course purchase, the payment page and the order list, all
 * against the test server's stored orders. Each test logs in as a real user or a visitor, or with
 * no user at all, clicks through a page, then checks the started payment intent, its extras and
 * what the server recorded. Confirmation dialogs are read through latestDialog, and paymentPage
 * consumes the started payment intent so later checks see only newer intents.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import android.view.View
import com.google.gson.Gson
import com.teldedor.zhongyaoshishi.AppTest
import com.teldedor.zhongyaoshishi.ConstantValue
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.network.entity.OrderBean
import com.teldedor.zhongyaoshishi.utils.PreferenceUtils
import com.teldedor.zhongyaoshishi.utils.UserInfoManager
import com.teldedor.zhongyaoshishi.wxapi.WXPayEntryActivity
import com.teldedor.zhongyaoshishi.view.activity.WaitToPaymentOrderActivity.Companion.KEY_ORDER_BEAN_DATA
import com.teldedor.zhongyaoshishi.view.activity.WaitToPaymentOrderActivity.Companion.KEY_ORDER_TYPE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class OrdersTest : AppTest() {

    /**
     * Logs in as a real user, not a visitor; visitors and missing users are sent to log in before
     * ordering.
     */
    private fun logIn() = UserInfoManager.instance.setUserInfo(
        ApiRetrofit.instance.login("13800138000", "1").blockingFirst().data, false)

    private fun order(type: Int, goods: String) = ApiRetrofit.instance.createOrder(type, goods).blockingFirst().data

    /**
     * Each ordering step shows an AlertDialog, and this returns the latest one.
     */
    private fun dialog() = latestDialog() as AlertDialog

    /** The payment page the app started, with the order and kind it was given. */
    private fun paymentPage(): Intent {
        var i: Intent? = null
        // nextStarted consumes the intent it returns, so the matching one is kept for the caller.
        waitUntil { nextStarted()?.also { i = it } != null }
        assertEquals(WaitToPaymentOrderActivity::class.java.name, i!!.component!!.className)
        return i!!
    }

    /**
     * The order travels as a Parcelable extra under KEY_ORDER_BEAN_DATA.
     */
    private fun Intent.order() = getParcelableExtra<OrderBean>(KEY_ORDER_BEAN_DATA)!!

    @Test
    fun membershipShowsTheOptionsAsksToLogInAndOrdersTheChosenOne() {
        val page = start<MemberCenterActivity>()
        val b = page.viewBinding
        waitUntil { b.llVipOptions.childCount == 3 }
        assertEquals(listOf("月度会员", "1个月", "¥30.00"), texts(b.llVipOptions.getChildAt(0)))
        b.llVipOptions.getChildAt(0).performClick()
        b.llVipOptions.getChildAt(1).performClick()
        // Selection is single: clicking option 1 clears option 0, and the price label follows the
        // chosen option.
        assertEquals(listOf(false, true, false), (0..2).map { b.llVipOptions.getChildAt(it).isSelected })
        assertEquals("已选：6个月  ¥98.00", b.tvVipPrice.text.toString())

        b.btnOpenVip.performClick()
        // With no user the button asks to log in first; declining starts nothing.
        dialog().getButton(BUTTON_NEGATIVE).performClick()
        waitUntil { !dialog().isShowing }
        assertNull(nextStarted())
        // A visitor gets the same prompt, and accepting it opens LoginActivity.
        UserInfoManager.instance.setUserInfo(ApiRetrofit.instance.visitorLogin().blockingFirst().data, true)
        b.btnOpenVip.performClick()
        dialog().getButton(BUTTON_POSITIVE).performClick()
        waitUntil { nextStarted()?.component?.className == LoginActivity::class.java.name }

        logIn()
        // A real user skips the prompt: the order is created at once and the payment page opens
        // with the membership order type.
        b.btnOpenVip.performClick()
        val pay = paymentPage()
        assertEquals(ConstantValue.ORDER_TYPE_MK, pay.getIntExtra(KEY_ORDER_TYPE, -1))
        assertEquals(server.orders().single().orderNo, pay.order().orderNo)
        // Option 1 (six months) is ordered as goods V6.
        assertEquals("V6", server.orders().single().goodsId)
    }

    @Test
    fun anOpenWithNoOptionChosenIsRefusedByTheServer() {
        logIn()
        start<MemberCenterActivity>().viewBinding.btnOpenVip.performClick()
        // No option is selected on a fresh page, so the server refuses the order and stores
        // nothing.
        waitUntil { ShadowToast.getTextOfLatestToast() == "会员选项不存在" }
        assertTrue(server.orders().isEmpty())
    }

    @Test
    fun buyingACourseAsksThenOrdersItOrGoesToLogIn() {
        PreferenceUtils.getInstance().cacheKeMuCode = "ZY01"
        logIn()
        val course = ApiRetrofit.instance.getCourseList("101", "").blockingFirst().data[0]
        val page = start<CourseDetailActivity>(Intent(app, CourseDetailActivity::class.java)
            .putExtra(CourseDetailActivity.KEY_COURSE_DATA_JSON_STRING, Gson().toJson(course)))
        // Buying asks first; declining creates no order, and accepting creates an EPC order for
        // course 101 and opens payment.
        page.viewBinding.btnBuy.performClick()
        dialog().getButton(BUTTON_NEGATIVE).performClick()
        waitUntil { !dialog().isShowing }
        page.viewBinding.btnBuy.performClick()
        dialog().getButton(BUTTON_POSITIVE).performClick()
        val pay = paymentPage()
        assertEquals(ConstantValue.ORDER_TYPE_EPC, pay.getIntExtra(KEY_ORDER_TYPE, -1))
        assertEquals("101", pay.order().goodsId)
        assertEquals(listOf("101"), server.orders().map { it.goodsId })

        // 支付宝支付成功时支付页带 RESULT_OK 回来
        shadowOf(page).receiveResult(pay, Activity.RESULT_OK, Intent())
        assertEquals("购买成功，可在我的课程中学习", ShadowToast.getTextOfLatestToast())

        // With the user cleared, accepting the buy prompt goes to LoginActivity instead of
        // ordering.
        PreferenceUtils.getInstance().userInfo = null
        page.viewBinding.btnBuy.performClick()
        dialog().getButton(BUTTON_POSITIVE).performClick()
        waitUntil { nextStarted()?.component?.className == LoginActivity::class.java.name }
    }

    @Test
    fun payingAsksForTheParametersAndTheSdksAnswerUnpaid() {
        logIn()
        val order = order(ConstantValue.ORDER_TYPE_EPC, "101")
        val page = start<WaitToPaymentOrderActivity>(Intent(app, WaitToPaymentOrderActivity::class.java)
            .putExtra(KEY_ORDER_TYPE, ConstantValue.ORDER_TYPE_EPC).putExtra(KEY_ORDER_BEAN_DATA, order))
        val b = page.viewBinding
        // The title is read from the Toolbar, the other three from TextViews, hence the fallback
        // cast.
        assertEquals(listOf(order.orderNo, "¥298.00元", "EPC实训学习课程", "EPC实训"),
            listOf(b.tvCourseId, b.tvAmount, b.tvCourseType, b.includeTitle.title).map { (it as? TextView)?.text?.toString() ?: (it as Toolbar).title })

        b.rgPaymentWay.check(R.id.rb_alipay)
        b.btnConfirm.performClick()
        // Alipay shows the 获取交易失败 toast; WeChat then adds no toast within a second, so the count
        // stays 1.
        waitUntil { ShadowToast.getTextOfLatestToast() == "获取交易失败" }
        b.rgPaymentWay.check(R.id.rb_weixin)
        b.btnConfirm.performClick()
        runFor(1000)
        assertEquals(1, ShadowToast.shownToastCount())
        // Neither attempt marks the order paid on the server, and the page stays open.
        assertEquals(0, server.orders().single().status)
        assertFalse(page.isFinishing)

        b.btnCancel.performClick()
        assertTrue(page.isFinishing)
        // 微信的回调页：不是微信传来的 intent 时关闭
        assertTrue(start<WXPayEntryActivity>().isFinishing)
    }

    @Test
    fun myOrdersListsByStatusCancelsAndPays() {
        logIn()
        // Three orders are created: course 101 unpaid, membership V1 paid, then course 102 unpaid.
        val course = order(ConstantValue.ORDER_TYPE_EPC, "101")
        server.markPaid(order(ConstantValue.ORDER_TYPE_MK, "V1").orderNo)
        val later = order(ConstantValue.ORDER_TYPE_EPC, "102")
        val page = start<MyOrderActivity>()
        val list = page.viewBinding.rvOrder
        fun rows() = (0 until list.childCount).map { texts(list.getChildAt(it)) }
        fun tab(i: Int) = page.viewBinding.tabOrder.getTabAt(i)!!.select()
        waitUntil { list.childCount == 3 }
        tab(2)
        // Tab 2 lists only the paid membership order.
        waitUntil { rows() == listOf(listOf("订单号：${server.orders()[1].orderNo}", "月度会员", "¥30.00", "已支付")) }
        tab(1)
        // Tab 1 lists the unpaid orders newest first, so course 102 comes before 101.
        waitUntil { rows().map { it[0] } == listOf("订单号：${later.orderNo}", "订单号：${course.orderNo}") }
        assertEquals(listOf("¥198.00", "待支付", "取消订单", "支付"), rows()[0].drop(2))

        list.getChildAt(0).findViewById<View>(R.id.btnItemOrderCancel)!!.performClick()
        // Declining the cancel prompt leaves all three orders on the server.
        dialog().getButton(BUTTON_NEGATIVE).performClick()
        assertEquals(3, server.orders().size)
        list.getChildAt(0).findViewById<View>(R.id.btnItemOrderCancel)!!.performClick()
        dialog().getButton(BUTTON_POSITIVE).performClick()
        // Confirming removes the 102 order on the server and from the list, leaving only course
        // 101.
        waitUntil { list.childCount == 1 }
        assertFalse(server.orders().any { it.orderNo == later.orderNo })

        list.getChildAt(0).findViewById<View>(R.id.btnItemOrderPay)!!.performClick()
        val pay = paymentPage()
        assertEquals(course.orderNo, pay.order().orderNo)
        server.markPaid(course.orderNo)
        // The list reloads on any result from the payment page, even a cancel, so once the order
        // is paid on the server no unpaid rows remain.
        shadowOf(page).receiveResult(pay, Activity.RESULT_CANCELED, null)
        waitUntil { list.childCount == 0 }
    }
}
