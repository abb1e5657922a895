/*
 * Checks the course detail page, the offer to switch subject and the my-courses list against the
 * test server. Each test seeds the cached subject code and the logged-in user, starts a page, then
 * polls with waitUntil until the asynchronous loads reach the views. Started intents are read one
 * at a time from nextStarted, so every click is checked before the next click queues another
 * intent.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.teldedor.zhongyaoshishi.AppTest
import com.teldedor.zhongyaoshishi.ConstantValue
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.databinding.ActivityMyCoursesBinding
import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.utils.PreferenceUtils
import com.teldedor.zhongyaoshishi.utils.UserInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class CoursesTest : AppTest() {

    /**
     * The visitor flag goes to setUserInfo with the real login data; the play button sends a
     * visitor to LoginActivity just as it does with no user at all.
     */
    private fun logIn(visitor: Boolean = false) = UserInfoManager.instance.setUserInfo(
        ApiRetrofit.instance.login("13800138000", "1").blockingFirst().data, visitor)

    /**
     * Tests pass either a Gson-serialised course or a bare id such as "101"; with the bare id the
     * page still makes a request, as the offline test shows by its failure toast.
     */
    private fun detail(course: String) = start<CourseDetailActivity>(
        Intent(app, CourseDetailActivity::class.java).putExtra(CourseDetailActivity.KEY_COURSE_DATA_JSON_STRING, course))

    /**
     * Throws if nothing was started, so a click that opens no page fails the test here.
     */
    private fun started() = nextStarted()!!.component!!.className

    @Test
    fun theDetailPageShowsTheCourseAndItsActions() {
        PreferenceUtils.getInstance().cacheKeMuCode = "ZY01"
        logIn()
        val course = ApiRetrofit.instance.getCourseList("101", "").blockingFirst().data[0]
        val b = detail(Gson().toJson(course)).viewBinding
        assertEquals(course.className, b.tvCourseName.text)
        assertEquals("¥298.00", b.tvCoursePrice.text)
        // Tabs 0, 1 and 2 hold the introduction, outline and teacher text; the wait is needed
        // because the pager fills its page after the tab is selected.
        listOf(course.introduction, course.outline, course.teacher).forEachIndexed { i, text ->
            b.tabCourse.getTabAt(i)!!.select()
            waitUntil { text in texts(b.vpCourse) }
        }
        assertEquals(listOf("课程介绍", "课程大纲", "老师介绍"), (0..2).map { b.tabCourse.getTabAt(it)!!.text })
        assertNull("same subject: no switch", latestDialog())
        b.btnPlay.performClick()
        val play = nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, play.component!!.className)
        assertEquals(course.videoUrl, play.getStringExtra(WebViewActivity.KEY_WEB_VIEW_URL))
        b.btnContact.performClick()
        assertEquals(ContactServiceActivity::class.java.name, started())
        // The same page reads the current user on each click, so after logging in as a visitor and
        // then clearing the user, play leads to LoginActivity both times.
        logIn(visitor = true)
        b.btnPlay.performClick()
        assertEquals(LoginActivity::class.java.name, started())
        PreferenceUtils.getInstance().userInfo = null
        b.btnPlay.performClick()
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun aCourseOfAnotherSubjectOffersToSwitchToIt() {
        PreferenceUtils.getInstance().cacheKeMuCode = "ZY01"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val m = main.get()
        // Main must have settled on ZY01 first, because course 301 is compared against the current
        // subject to decide whether to offer a switch.
        waitUntil { m.currentSecondKeMu?.typeCode == "ZY01" }
        detail("301")
        waitUntil { latestDialog() is AlertDialog }
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { PreferenceUtils.getInstance().cacheKeMuCode == "XY01" }
        // The positive button only changes the cached code; main picks up XY01 when it resumes, so
        // pause and resume are needed before the titles change.
        main.pause().resume()
        waitUntil { m.currentSecondKeMu?.typeCode == "XY01" }
        assertEquals(listOf("药学专业知识（一）", "当前科目：药学专业知识（一）"),
            listOf(R.id.tvTabStudyTitle, R.id.tvTabMyKeMu).map { (m.findViewById<View>(it) as TextView).text.toString() })
    }

    @Test
    fun aFailedCourseRequestIsToldToTheUser() {
        server.stop()
        val b = detail("101").viewBinding
        waitUntil { ShadowToast.getTextOfLatestToast() == "网络连接失败，请检查网络" }
        // After a failed load the name is left empty instead of keeping a stale value.
        assertEquals("", b.tvCourseName.text.toString())
    }

    @Test
    fun myCoursesListsThePaidCoursesAndOpenEach() {
        logIn()
        val none = start<MyCoursesActivity>()
        // An empty list never changes, so there is nothing to wait for; the fixed delay gives the
        // load time to finish before the zero count is asserted.
        runFor(1000)
        assertEquals(0, (none.viewBinding as ActivityMyCoursesBinding).recyclerview.adapter!!.itemCount)
        none.findViewById<View>(R.id.tvTitleBarBack)!!.performClick()
        assertTrue(none.isFinishing)

        val order = ApiRetrofit.instance.createOrder(ConstantValue.ORDER_TYPE_EPC, "102").blockingFirst().data
        // The course only appears under my courses once its order is paid on the server.
        server.markPaid(order.orderNo)
        val list = (start<MyCoursesActivity>().viewBinding as ActivityMyCoursesBinding).recyclerview
        waitUntil { list.childCount == 1 }
        val item = list.getChildAt(0)
        val texts = texts(item)
        assertEquals("中药学专业知识（一）真题解析班", texts[0])
        // The second text is the validity date in yyyy-MM-dd form, for example 有效期：2030-01-31.
        assertTrue(texts[1].matches(Regex("有效期：\\d{4}-\\d\\d-\\d\\d")))
        waitUntil { item.findViewById<ImageView>(R.id.ivItemCoursePicture)!!.drawable != null }
        item.performClick()
        // Clicking the item opens the detail page, which must load the same course name the row
        // showed.
        val page = launch(nextStarted()!!) as CourseDetailActivity
        waitUntil { page.viewBinding.tvCourseName.text == texts[0] }
    }
}
