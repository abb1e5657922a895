/*
 * Shows one course's name, price and three text pages, and drives its buy, play and contact
 * actions. The course arrives either as a JSON object in the intent or, when only an id is passed,
 * is fetched from the server. Both paths end in showCourse, which stores the course before
 * building the pager and tabs. Listener classes in this package read the course through
 * shownCourse and reach private members through the companion accessors. This is how the buy flow
 * hands its payment result to activityResultLauncher.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.databinding.ActivityCourseDetailBinding
import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.entity.KeMuCourseBean
import com.teldedor.zhongyaoshishi.network.entity.base.BaseBean
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException
import com.teldedor.zhongyaoshishi.utils.PreferenceUtils
import com.teldedor.zhongyaoshishi.utils.RxUtils
import com.teldedor.zhongyaoshishi.utils.toast
import com.teldedor.zhongyaoshishi.view.base.BaseActivity
import com.teldedor.zhongyaoshishi.view.fragment.CourseDetailPageFragment

/**
 * 课程详情
 */
class CourseDetailActivity : BaseActivity<ActivityCourseDetailBinding>() {
    companion object {
        const val KEY_COURSE_DATA_JSON_STRING = "courseDataJsonString"  // intent传参过来的课程数据JSON字符串

        // 私有成员的访问方法（供同包的监听器使用）
        internal fun launcherOf(activity: CourseDetailActivity) = activity.activityResultLauncher
    }

    private val tabTitles = listOf("课程介绍", "课程大纲", "老师介绍")

    private var adapter: CourseDetailPagerAdapter? = null

    /**
     * Null until a course is shown. doBuyCourse ignores clicks while it is null, and showCourse
     * sets it before anything reads it with !!.
     */
    private var course: KeMuCourseBean? = null

    /**
     * 已显示的课程（供播放、切换科目的监听器读取）
     */
    val shownCourse get() = course

    private var fragments: ArrayList<Fragment>? = null

    override fun setLayoutViewBinding(): ActivityCourseDetailBinding {
        return ActivityCourseDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewBinding.btnContact.setOnClickListener(this)
        viewBinding.btnBuy.setOnClickListener(this)
        val data = intent.getStringExtra(KEY_COURSE_DATA_JSON_STRING) ?: ""
        // A leading '{' marks a full course object, which is parsed directly. Any other value,
        // including the empty string from a missing extra, is sent as a course id in the request
        // below.
        if (data.startsWith("{")) {
            showCourse(Gson().fromJson(data, KeMuCourseBean::class.java))
            return
        }
        // "我的课程"只传来课程 id
        ApiRetrofit.instance.getCourseList(data, "").compose(RxUtils.io2main())
            .subscribe(object : BaseObserver<BaseBean<List<KeMuCourseBean>>>() {
                override fun onSuccess(data: BaseBean<List<KeMuCourseBean>>) {
                    // Only the first course in the response is shown. An empty list leaves the
                    // page without a course, so the buy button then does nothing.
                    data.data.firstOrNull()?.let { showCourse(it) }
                }

                override fun onFail(e: HandleHttpException.ResponseException) = toast(e.msg)
            })
    }

    /**
     * 显示课程；课程不属于当前科目时询问是否切换
     */
    private fun showCourse(bean: KeMuCourseBean) {
        // Must be set before initViewPager, which reads course with !!, and before the play
        // listener can fire.
        course = bean
        viewBinding.tvCourseName.text = bean.className
        viewBinding.tvCoursePrice.text = "¥${bean.price}"
        viewBinding.btnPlay.setOnClickListener(PlayVideoClickListener(this))
        initViewPager()
        initTab()
        // A course from a subject other than the cached one triggers a dialog, and confirming it
        // stores this course's kmCode as the cached subject.
        if (bean.kmCode != PreferenceUtils.getInstance().cacheKeMuCode) switchKeMu()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnContact -> skipToContactServicePage()
            R.id.btnBuy -> doBuyCourse()
        }
    }

    /**
     * 初始化tab
     */
    private fun initTab() {
        // Tab titles come from ViewPagerTabConfigurator by position, matching the fragment order
        // built in initViewPager.
        TabLayoutMediator(viewBinding.tabCourse, viewBinding.vpCourse, ViewPagerTabConfigurator).attach()
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        val c = course!!
        // The order here fixes the tab order: 0 introduction, 1 outline, 2 teacher.
        fragments = arrayListOf(CourseDetailPageFragment.newInstance(c.introduction),
            CourseDetailPageFragment.newInstance(c.outline), CourseDetailPageFragment.newInstance(c.teacher))
        adapter = CourseDetailPagerAdapter(this, fragments!!)
        viewBinding.vpCourse.adapter = adapter
    }

    /**
     * 购买课程
     */
    private fun doBuyCourse() {
        val c = course ?: return
        // Cancel only dismisses the dialog, while confirm goes through the login check and order
        // creation.
        AlertDialog.Builder(this).setMessage("确定购买《${c.className}》吗？")
            .setNegativeButton("取消", BuyCourseCancelListener)
            .setPositiveButton("确定", BuyCourseConfirmListener(this)).show()
    }

    /**
     * 联系客服
     */
    private fun skipToContactServicePage() {
        startActivity(Intent(this, ContactServiceActivity::class.java))
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. The purchase flow receives it through launcherOf.
     */
    private val activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                // 支付宝支付成功：课程已在"我的课程"里
                if (result.resultCode == Activity.RESULT_OK) toast("购买成功，可在我的课程中学习")
            }

    /**
     * 播放视频
     */
    fun startPlayVideo(videoUrl: String?, title: String?) {
        // Opens the video URL in the web view page, using the course name as its title.
        WebViewActivity.skipToWebViewPage(this, title, videoUrl)
    }

    /**
     * 跳转至登录界面
     */
    fun skipToLoginActivity() {
        LoginActivity.skipToLoginActivityPage(this)
    }

    /**
     * 切换科目
     */
    private fun switchKeMu() {
        SwitchKeMuConfirmMode(this).show(this, "切换科目", "该课程不属于当前科目，是否切换到该课程的科目？")
    }

    /**
    返回键
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * 课程ViewPager adapter
     */
    class CourseDetailPagerAdapter(fragmentActivity: FragmentActivity, private val fragments: List<Fragment>) :
            FragmentStateAdapter(fragmentActivity) {
        /**
         * Returns the prebuilt fragment for the index, and getItemCount keeps the index within the
         * list.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
}
