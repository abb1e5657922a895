package com.teldedor.zhongyaoshishi.view.activity

import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.databinding.ActivityMyOrderBinding
import com.teldedor.zhongyaoshishi.network.entity.OrderBean
import com.teldedor.zhongyaoshishi.view.adapter.MyOrderListAdapter
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

import java.util.ArrayList

/**
 * 我的订单
 */
class MyOrderActivity : BaseActivity<ActivityMyOrderBinding>() {
    private lateinit var adapter: MyOrderListAdapter
    private var defaultOrderType = TYPE_ORDER_ALL //默认订单展示类型【-1：全部 0：未支付 1：已支付】
    /**
     * Same order as the type values -1, 0, 1 in the companion object.
     */
    private val titles: ArrayList<String> = arrayListOf("全部", "待支付", "已支付") //订单分类标题

    /**
     * This is a property initializer, so registration runs during construction. AndroidX requires
     * registering before the activity is started.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        object : ActivityResultCallback<ActivityResult> {
            // Inside this object, this is the callback, not the activity. Use this@MyOrderActivity
            // to reach the activity.
            override fun onActivityResult(result: ActivityResult) {
                OmasStub.omasVoid(474, arrayOf<Any?>(this, result))
            }
        })

    override fun setLayoutViewBinding(): ActivityMyOrderBinding {
        // The result is cast to ActivityMyOrderBinding; any other returned type throws
        // ClassCastException.
        return OmasStub.omasObject(274, arrayOf<Any?>(this)) as ActivityMyOrderBinding
    }

    override fun initData() {
        OmasStub.omasVoid(271, arrayOf<Any?>(this))
    }

    override fun onBack() {
        OmasStub.omasVoid(272, arrayOf<Any?>(this))
    }


    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView(){
        OmasStub.omasVoid(267, arrayOf<Any?>(this))
    }


    /**
     * 顶部tab分类
     */
    private fun initTab() {
        OmasStub.omasVoid(268, arrayOf<Any?>(this))
    }

    /**
     * 获取订单列表
     */
    private fun getOrderList() {
        OmasStub.omasVoid(266, arrayOf<Any?>(this))
    }

    /**
     * 设置列表数据
     */
    private fun setListData(result: String) {
        OmasStub.omasVoid(270, arrayOf<Any?>(this, result))
    }

    /**
     * 继续支付订单
     */
    private fun paymentOrder(order: OrderBean) {
        OmasStub.omasVoid(269, arrayOf<Any?>(this, order))
    }


    /**
     * 取消订单
     */
    private fun cancelOrder(order: OrderBean) {
        OmasStub.omasVoid(265, arrayOf<Any?>(this, order))
    }

    companion object {
        /**
         * These values go into defaultOrderType. -1 applies no payment-status filter.
         */
        private const val TYPE_ORDER_ALL = -1 //全部订单
        private const val TYPE_ORDER_NO_PAYMENT = 0 //待付款
        private const val TYPE_ORDER_PAYMENT = 1 //已付款
    }

}
