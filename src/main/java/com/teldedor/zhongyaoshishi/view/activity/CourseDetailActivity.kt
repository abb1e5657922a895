package com.teldedor.zhongyaoshishi.view.activity

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teldedor.zhongyaoshishi.databinding.ActivityCourseDetailBinding
import com.teldedor.zhongyaoshishi.network.entity.KeMuCourseBean
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

/**
 * 课程详情
 */
class CourseDetailActivity : BaseActivity<ActivityCourseDetailBinding>() {
    companion object {
        const val KEY_COURSE_DATA_JSON_STRING = "courseDataJsonString"  // intent传参过来的课程数据JSON字符串
    }

    /**
     * The order here must match the position-to-title mapping in ViewPagerTabConfigurator (0, 1,
     * 2), or tabs and pages will disagree.
     */
    private val tabTitles = listOf("课程介绍", "课程大纲", "老师介绍")

    private var adapter: CourseDetailPagerAdapter? = null

    private var course: KeMuCourseBean? = null

    /**
     * Page order in this list is the order pages appear, so it must follow tabTitles.
     */
    private var fragments: ArrayList<Fragment>? = null

    override fun setLayoutViewBinding(): ActivityCourseDetailBinding {
        return ActivityCourseDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
    }

    /**
     * 初始化tab
     */
    private fun initTab() {
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
    }

    /**
     * 购买课程
     */
    private fun doBuyCourse() {
    }

    /**
     * 联系客服
     */
    private fun skipToContactServicePage() {
    }

    /**
     * Android requires the super call; leaving it out throws SuperNotCalledException.
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * Android requires the super call; leaving it out throws SuperNotCalledException.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Registered as a property so it exists before the activity starts; registering after onStart
     * throws IllegalStateException.
     */
    private val activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            }

    /**
     * 播放视频
     */
    fun startPlayVideo(videoUrl: String?, title: String?) {
    }

    /**
     * 跳转至登录界面
     */
    fun skipToLoginActivity() {
    }

    /**
     * 切换科目
     */
    private fun switchKeMu() {
    }

    /**
    返回键
     */
    override fun onBackPressed() {
        // Default back handling, which finishes the page when nothing else handles back.
        super.onBackPressed()
    }

    /**
     * 课程ViewPager adapter
     */
    class CourseDetailPagerAdapter(fragmentActivity: FragmentActivity, private val fragments: List<Fragment>) :
            FragmentStateAdapter(fragmentActivity) {
        /**
         * Position is always below getItemCount, so indexing the list directly cannot go out of
         * range.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * Page count follows the list size, while tab titles cover only three positions.
         */
        override fun getItemCount(): Int {
            return fragments.size
        }
    }
}
