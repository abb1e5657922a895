/*
 * Shows the user's orders filtered by payment state, with a tab bar that switches the filter.
 * Every load goes through getOrderList with the current defaultOrderType. OrderListObserver passes
 * the raw response body to setListData, which parses the data array into the adapter. Row buttons
 * either launch the payment page, whose return triggers a reload, or open a confirm dialog whose
 * confirm button cancels the order and reloads. Same-package listeners reach the private members
 * through the companion's accessor functions.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.app.AlertDialog
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.databinding.ActivityMyOrderBinding
import com.teldedor.zhongyaoshishi.network.entity.OrderBean
import com.teldedor.zhongyaoshishi.view.adapter.MyOrderListAdapter
import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.utils.RxUtils
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

import java.util.ArrayList

/**
 * 我的订单
 */
class MyOrderActivity : BaseActivity<ActivityMyOrderBinding>() {
    private lateinit var adapter: MyOrderListAdapter
    private var defaultOrderType = TYPE_ORDER_ALL //默认订单展示类型【-1：全部 0：未支付 1：已支付】
    private val titles: ArrayList<String> = arrayListOf("全部", "待支付", "已支付") //订单分类标题

    /**
     * Registering in a field initializer happens before the activity starts, as AndroidX requires.
     * Any result, including a cancelled payment, reloads the list.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        object : ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult) {
                // 从支付页回来，订单可能已支付
                this@MyOrderActivity.getOrderList()
            }
        })

    override fun setLayoutViewBinding(): ActivityMyOrderBinding {
        return ActivityMyOrderBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The tabs are added before the listener is attached, so the automatic selection of the
        // first tab fires no load. getOrderList then does the first load with the default type -1.
        initTab()
        initRecyclerView()
        getOrderList()
    }

    override fun onBack() {
        finish()
    }


    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView(){
        adapter = MyOrderListAdapter(R.layout.item_my_order)
        // Only views registered here report child clicks, so OrderItemChildClickListener never
        // sees taps on other views in the row.
        adapter.addChildClickViewIds(R.id.btnItemOrderPay, R.id.btnItemOrderCancel)
        adapter.setOnItemChildClickListener(OrderItemChildClickListener(this))
        viewBinding.rvOrder.layoutManager = LinearLayoutManager(this)
        viewBinding.rvOrder.adapter = adapter
    }


    /**
     * 顶部tab分类
     */
    private fun initTab() {
        titles.forEach { viewBinding.tabOrder.addTab(viewBinding.tabOrder.newTab().setText(it)) }
        viewBinding.tabOrder.addOnTabSelectedListener(OrderTabSelectedListener(this))
    }

    /**
     * 获取订单列表
     */
    private fun getOrderList() {
        ApiRetrofit.instance.getOrderList(defaultOrderType).compose(RxUtils.io2main())
            .subscribe(OrderListObserver(this))
    }

    /**
     * 设置列表数据
     */
    private fun setListData(result: String) {
        // Parses the whole response as a JSON object and takes its top-level data field. It then
        // converts that field to a list of orders with the type token; for example,
        // {"data":[{…},{…}]} yields two rows. A body that is not a JSON object makes the parse
        // throw.
        adapter.setList(Gson().fromJson<List<OrderBean>>(JsonParser.parseString(result).asJsonObject["data"], OrderListTypeToken().type))
    }

    /**
     * 继续支付订单
     */
    private fun paymentOrder(order: OrderBean) {
        // Passing the launcher lets the payment page's return reach the result callback above,
        // which reloads the list.
        WaitToPaymentOrderActivity.skipToWaitToPaymentOrderPage(activityResultLauncher, this, order.orderType, order)
    }


    /**
     * 取消订单
     */
    private fun cancelOrder(order: OrderBean) {
        // The negative button only closes the dialog. The positive button sends the cancel request
        // and reloads when it succeeds.
        AlertDialog.Builder(this).setMessage("确定取消该订单吗？")
            .setNegativeButton("再想想", CancelOrderDismissListener)
            .setPositiveButton("取消订单", CancelOrderClickListener(this, order)).show()
    }

    companion object {
        private const val TYPE_ORDER_ALL = -1 //全部订单
        private const val TYPE_ORDER_NO_PAYMENT = 0 //待付款
        private const val TYPE_ORDER_PAYMENT = 1 //已付款

        // 私有成员的访问方法（供同包的监听器使用）
        internal fun showOrdersOf(activity: MyOrderActivity, orderType: Int) {
            // The type is stored before loading, so later reloads keep the chosen tab's filter,
            // such as the reloads after payment or after a cancel.
            activity.defaultOrderType = orderType
            activity.getOrderList()
        }
        internal fun getOrderListOf(activity: MyOrderActivity) = activity.getOrderList()
        internal fun setListDataOf(activity: MyOrderActivity, result: String) = activity.setListData(result)
        internal fun paymentOrderOf(activity: MyOrderActivity, order: OrderBean) = activity.paymentOrder(order)
        internal fun cancelOrderOf(activity: MyOrderActivity, order: OrderBean) = activity.cancelOrder(order)
    }

}
