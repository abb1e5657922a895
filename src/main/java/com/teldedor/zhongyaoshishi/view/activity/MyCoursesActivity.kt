/*
 * Shows the courses returned by the myCourses request in a vertical list and opens a course's
 * details page when a row is tapped. initData sets up the header title, adapter, divider and click
 * listener before it starts the request, so the adapter already exists when the response arrives.
 * The response passes through MyCoursesLoadConsumer into setMyCoursesData, which fills the list
 * only when the response code is 0. A tap goes through MyCoursesItemClickListener, which starts a
 * course-list request and then navigates at once with the tapped item's course value.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.databinding.ActivityMyCoursesBinding
import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.entity.KeMuCourseBean
import com.teldedor.zhongyaoshishi.network.entity.MyCourseBean
import com.teldedor.zhongyaoshishi.network.entity.base.BaseBean
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException
import com.teldedor.zhongyaoshishi.view.adapter.MyCoursesListAdapter
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

import io.reactivex.rxjava3.functions.Consumer
import com.teldedor.zhongyaoshishi.network.ApiServiceManager
import com.teldedor.zhongyaoshishi.network.RetrofitManagerUtils
import com.teldedor.zhongyaoshishi.network.RxHelper
import com.teldedor.zhongyaoshishi.utils.ActivityUtils
import com.teldedor.zhongyaoshishi.view.base.binding
import com.teldedor.zhongyaoshishi.widget.DividerDecoration

class MyCoursesActivity : BaseActivity<ActivityMyCoursesBinding>() {

    private val layoutBinding: ActivityMyCoursesBinding by binding()
    private var adapter: MyCoursesListAdapter? = null

    override fun setLayoutViewBinding() = layoutBinding

    override fun initData() {
        // Must run before getMyCourses, because the adapter is created here and setMyCoursesData
        // writes through it with a safe call.
        initRecyclerView()

        getMyCourses()
    }

    override fun onBack() {

        finish()
    }

    private fun getMyCourses() {
        // The request uses the SHUXIN scope, and its value reaches setMyCoursesData through
        // MyCoursesLoadConsumer.
        RetrofitManagerUtils.create()
            .setApiScope(ApiServiceManager.ApiScope.SHUXIN)
            .myCourses
            .compose(RxHelper.observableTransferN())
            .subscribe(MyCoursesLoadConsumer<Any?>(this))
    }

    private fun initRecyclerView() {
        layoutBinding.run {
            tvCommHeardTitle.text = getString(R.string.btn_see_my_courses)

            adapter = MyCoursesListAdapter()
            recyclerview.layoutManager = LinearLayoutManager(this@MyCoursesActivity)
            recyclerview.adapter = adapter
            recyclerview.addItemDecoration(
                DividerDecoration(
                    this@MyCoursesActivity, LinearLayoutManager.VERTICAL, 1,
                    ContextCompat.getColor(this@MyCoursesActivity, R.color.litGray)
                )
            )
            // The listener holds the activity so that a tap can reach the activity's private
            // navigation method.
            adapter?.setOnItemClickListener(MyCoursesItemClickListener(this@MyCoursesActivity))
        }
    }

    private fun test() {
    }

    /**
     * 请求获取我的课程信息 Consumer
     * */
    private class MyCoursesLoadConsumer<T>(
        activity: MyCoursesActivity
    ) : Consumer<T> {
        private val activity: MyCoursesActivity = activity
        override fun accept(data: T) {
            // The untyped value is cast to the response shape here, and setMyCoursesData then
            // decides whether to show it.
            activity.setMyCoursesData(data as BaseBean<MutableList<MyCourseBean>>)
        }
    }

    private fun setMyCoursesData(data: BaseBean<MutableList<MyCourseBean>>) {
        // Any code other than 0 leaves the current rows as they are. On success, setNewInstance
        // replaces the whole list.
        if (data.code == 0) {
            adapter?.setNewInstance(data.data)
        }
    }

    private class MyCoursesItemClickListener(
        activity: MyCoursesActivity
    ) : OnItemClickListener {
        private val activity = activity
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The item is read from the adapter that raised the event, at the tapped position.
            val bean: MyCourseBean? = adapter.getItem(position) as MyCourseBean
            // Requests the list for this course under the JUNGE scope, with an empty second
            // argument. The result goes to KeMuCourseObserver.
            RetrofitManagerUtils.create()
                .setApiScope(ApiServiceManager.ApiScope.JUNGE)
                .getCourseList(bean!!.course, "")
                .compose(RxHelper.observableTransformIO())
                .compose(RxHelper.observableTransformNetworkData())
                .subscribe(KeMuCourseObserver(this))
            // This runs right after subscribing, so the details page opens without waiting for the
            // request above.
            activity.skipToCourseDetailsPage(bean.course)
        }

        /**
         * 根据我的课程id获取考试列表 Observer
         * */
        private class KeMuCourseObserver(
            private val listener: MyCoursesItemClickListener
        ) : BaseObserver<BaseBean<List<KeMuCourseBean>>>() {
            override fun onSuccess(data: BaseBean<List<KeMuCourseBean>>) {}

            override fun onFail(e: HandleHttpException.ResponseException?) {}
        }
    }

    private fun skipToCourseDetailsPage(course: String) {
        ActivityUtils.navCourseDetailsActivity(course)
    }

}
