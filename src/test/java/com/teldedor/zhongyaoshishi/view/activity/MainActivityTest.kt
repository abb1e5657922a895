/*
 * Drives MainActivity through its home and my tabs, the subject popup, the subject chooser and the
 * question bank update dialog. Each test starts main and waits until a current subject is loaded;
 * the subject is stored in PreferenceUtils, which a second start reads back. Subject choices go
 * through ChooseKeMuActivity, launched from main's start-for-result request, with its result code
 * and intent handed back to main by hand. Bank updates are offered in a dialog on start, and the
 * results are checked in PreferenceUtils and the subjects database.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldedor.zhongyaoshishi.AppTest
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.database.question.room.SubjectsDatabase
import com.teldedor.zhongyaoshishi.databinding.ActivityMainBinding
import com.teldedor.zhongyaoshishi.databinding.DialogDownloadBinding
import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.network.entity.KeMuCourseBean
import com.teldedor.zhongyaoshishi.utils.AESUtils
import com.teldedor.zhongyaoshishi.utils.PreferenceUtils
import com.teldedor.zhongyaoshishi.utils.UserInfoManager
import com.teldedor.zhongyaoshishi.view.adapter.ListNumAdapter
import com.teldedor.zhongyaoshishi.view.adapter.StudyCourseAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MainActivityTest : AppTest() {

    /**
     * Every assertion needs the subject to be loaded, so main is only returned once
     * currentSecondKeMu is set.
     */
    private fun main() = start<MainActivity>().also { m -> waitUntil { m.currentSecondKeMu != null } }

    private inline fun <reified T : View> Activity.v(id: Int) = findViewById<View>(id) as T

    private fun text(a: Activity, id: Int) = a.v<TextView>(id).text.toString()

    /**
     * The home list is a ConcatAdapter whose adapter at index 1 is StudyCourseAdapter; this
     * returns that adapter's course names.
     */
    private fun courses(m: MainActivity) = ((m.v<RecyclerView>(R.id.rvTabStudy).adapter as ConcatAdapter)
        .adapters[1] as StudyCourseAdapter).data.map { it.className }

    /**
     * Clicking the title row opens the subject popup, and the shadow application hands back the
     * latest popup window's content.
     */
    private fun popup(m: MainActivity): View {
        m.v<View>(R.id.rlTabStudyTitle).performClick()
        return shadowOf(m.application).latestPopupWindow.contentView
    }

    private fun click(rv: RecyclerView, position: Int) {
        // Items are bound only after their data arrives, so clicking before a holder exists would
        // throw.
        waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Opens the chooser from the popup entry [entry], runs [pick] on it and hands its result to [m]. */
    private fun choose(m: MainActivity, entry: Int, pick: (ChooseKeMuActivity) -> Unit) {
        popup(m).findViewById<View>(entry)!!.performClick()
        // The request keeps the intent main started, so its result can be fed back to main under
        // the same intent.
        val request = shadowOf(m).nextStartedActivityForResult
        val page = launch(request.intent) as ChooseKeMuActivity
        waitUntil { page.viewBinding.rvSecondCategory.findViewHolderForAdapterPosition(0) != null }
        pick(page)
        // Passes the chooser's result code and intent to main, standing in for the framework's
        // result delivery.
        shadowOf(m).receiveResult(request.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
    }

    @Test
    fun firstStartShowsTheDefaultSubjectAndTabsSwitchPages() {
        val m = main()
        assertEquals("中药学专业知识（一）", text(m, R.id.tvTabStudyTitle))
        assertEquals("当前科目：中药学专业知识（一）", text(m, R.id.tvTabMyKeMu))
        assertEquals("ZY01", PreferenceUtils.getInstance().cacheKeMuCode)
        val binding = m.viewBinding as ActivityMainBinding
        val icon = { i: Int -> shadowOf(binding.tabMain.getTabAt(i)!!.icon).createdFromResId }
        // Only the selected tab shows its selected icon; the expected pair swaps after tab 1 is
        // clicked.
        assertEquals(listOf(R.mipmap.tab_main_home_selected, R.mipmap.tab_main_my_default), listOf(icon(0), icon(1)))
        binding.tabMain.getTabAt(1)!!.view.performClick()
        assertEquals(1, binding.viewPager.currentItem)
        assertEquals(listOf(R.mipmap.tab_main_home_default, R.mipmap.tab_main_my_selected), listOf(icon(0), icon(1)))
        // Back press from the home screen finishes the activity.
        m.onBackPressed()
        assertTrue(m.isFinishing)
    }

    @Test
    fun thePopupSwitchesSubjectAndMorePicksSeveral() {
        val m = main()
        waitUntil { courses(m).isNotEmpty() }
        // Child 1 of the popup's subject list is the second subject, ZY02, which reloads the
        // course list.
        popup(m).findViewById<ViewGroup>(R.id.llPopupKeMu)!!.getChildAt(1).performClick()
        waitUntil { courses(m) == listOf("中药学专业知识（二）精讲班") }
        assertEquals("中药学专业知识（二）", text(m, R.id.tvTabStudyTitle))
        assertEquals("当前科目：中药学专业知识（二）", text(m, R.id.tvTabMyKeMu))
        assertEquals("ZY02", PreferenceUtils.getInstance().cacheKeMuCode)

        choose(m, R.id.tvPopupMoreKeMu) { page ->
            assertEquals(listOf("执业药师（中药学）", "执业药师（药学）"), page.firstList!!.map { it.typeDesc })
            // all four were ticked; untick the 2nd and 3rd
            click(page.viewBinding.rvSecondCategory, 1)
            click(page.viewBinding.rvSecondCategory, 2)
            page.v<View>(R.id.tvTitleBarEnd).performClick()
        }
        // Of the four ticked subjects the 2nd and 3rd were unticked, ZY02 among them, so ZY01 and
        // ZY04 remain and ZY01, the first, becomes current.
        assertEquals(listOf("ZY01", "ZY04"), m.secondKeMuList.map { it.typeCode })
        assertEquals("ZY01", m.currentSecondKeMu.typeCode)
        // The popup lists the remaining subjects, followed by its two fixed entries.
        assertEquals(listOf("中药学专业知识（一）", "药事管理与法规", "更多科目", "切换考试"), texts(popup(m)))
    }

    @Test
    fun switchingTheFirstLevelSubjectIsKeptForTheNextStart() {
        val m = main()
        // Choosing first-level item 1 replaces the second-level list, and confirming without a
        // second-level pick is refused with a toast while the chooser stays open.
        choose(m, R.id.tvPopupSwitchKeMu) { page ->
            click(page.viewBinding.rvFirstCategory, 1)
            waitUntil { page.secondListText() == listOf("药学专业知识（一）", "药学专业知识（二）") }
            page.v<View>(R.id.tvTitleBarEnd).performClick()
            assertEquals("请选择科目", ShadowToast.getTextOfLatestToast())
            assertFalse(page.isFinishing)
            click(page.viewBinding.rvSecondCategory, 1)
            page.v<View>(R.id.tvTitleBarEnd).performClick()
        }
        assertEquals("药学专业知识（二）", text(m, R.id.tvTabStudyTitle))
        assertEquals("XY02", PreferenceUtils.getInstance().cacheKeMuCode)
        // A fresh start reads XY02 back from preferences and loads the XY list instead of the
        // default subject.
        val again = main()
        assertEquals("XY02", again.currentSecondKeMu.typeCode)
        assertEquals(listOf("XY01", "XY02"), again.secondKeMuList.map { it.typeCode })
    }

    /**
     * Item names are trimmed before they are compared.
     */
    private fun ChooseKeMuActivity.secondListText() = (0 until viewBinding.rvSecondCategory.childCount)
        .map { viewBinding.rvSecondCategory.getChildAt(it).findViewById<TextView>(R.id.tvItemKeMuCategoryName)!!.text.toString().trim() }

    @Test
    fun aFirstStartGetsAVisitorAndAStoredUserIsRefreshed() {
        main()
        waitUntil { UserInfoManager.instance.getUserInfo() != null }
        // With no stored user, the first start logs in a visitor with a generated name and a
        // token.
        with(UserInfoManager.instance.getUserInfo()!!) { assertTrue(visitor && username.startsWith("游客") && token.isNotEmpty()) }

        val user = ApiRetrofit.instance.login("13800138000", "pw").blockingFirst().data
        // The stored user is saved locally as a visitor with vip set; on the next start it is
        // refreshed from the server, so visitor and vip both come back false.
        UserInfoManager.instance.setUserInfo(user.copy(vip = true), true)
        main()
        waitUntil { UserInfoManager.instance.getUserInfo()!!.visitor.not() }
        assertFalse(UserInfoManager.instance.getUserInfo()!!.vip)
    }

    @Test
    fun theMyTabOpensEachScreen() {
        val m = main()
        val my = m.v<ViewGroup>(R.id.llTabMy)
        // Finds the my-tab row by its text, clicks it and returns the intent it started.
        fun open(title: String) = (0 until my.childCount).map { my.getChildAt(it) as TextView }
            .first { it.text == title }.performClick().let { nextStarted()!! }
        assertEquals("登录 / 注册", text(m, R.id.tvTabMyUser))
        m.v<View>(R.id.tvTabMyUser).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        val pages = mapOf("会员中心" to MemberCenterActivity::class.java, "我的订单" to MyOrderActivity::class.java,
            "我的课程" to MyCoursesActivity::class.java, "练习历史" to PractiseHistoryActivity::class.java,
            "问题反馈" to FeedbackActivity::class.java, "关于我们" to AboutUsActivity::class.java,
            "联系客服" to ContactServiceActivity::class.java)
        pages.forEach { (title, page) -> assertEquals(page.name, open(title).component!!.className) }
        with(open("章节练习")) {
            assertEquals(ChapterListActivity::class.java.name, component!!.className)
            // The chapter list opens with an empty chapter code and the row title as its title.
            assertEquals("", getStringExtra(ChapterListActivity.KEY_CHAPTER_CODE))
            assertEquals("章节练习", getStringExtra(ChapterListActivity.KEY_CHAPTER_TITLE))
        }
        // The three list rows share ListNumActivity and differ only in the list type and page
        // title extras.
        mapOf("我的错题" to ListNumAdapter.TYPE_SHOW_MY_MISTAKE, "我的收藏" to ListNumAdapter.TYPE_SHOW_MY_COLLECTION,
            "我的笔记" to ListNumAdapter.TYPE_SHOW_MY_NOTE).forEach { (title, type) ->
            with(open(title)) {
                assertEquals(ListNumActivity::class.java.name, component!!.className)
                assertEquals(type, getIntExtra(ListNumActivity.KEY_TYPE_LIST_NUM, -1))
                assertEquals(title, getStringExtra(ListNumActivity.KEY_PAGE_TITLE))
            }
        }
    }

    @Test
    fun theHomeTabShowsBannersAndCoursesThatOpenTheirDetails() {
        val m = main()
        val rv = m.v<RecyclerView>(R.id.rvTabStudy)
        // At least three children means the banner and two courses are bound; the first four texts
        // are the banner title, two course names and a price.
        waitUntil { rv.childCount >= 3 }
        assertEquals(listOf("中药学专业知识（一）精讲班火热报名中", "中药学专业知识（二）精讲班", "中药学专业知识（一）精讲班", "¥298.00"),
            texts(rv).take(4))
        click(rv, 1)
        // Course items pass their data as JSON under courseDataJsonString, so position 1 is
        // recognised by its id 201.
        assertTrue(nextStarted()!!.getStringExtra("courseDataJsonString")!!.contains("\"id\":\"201\""))
        click(rv, 2)
        val course = com.google.gson.Gson().fromJson(nextStarted()!!.getStringExtra("courseDataJsonString"), KeMuCourseBean::class.java)
        assertEquals("中药学专业知识（一）精讲班", course.className)
    }

    /**
     * Room queries run on a worker; question 1001 is in the chapter's relations only after the
     * newer bank has been installed.
     */
    private fun question1001() = onWorker {
        SubjectsDatabase.getInstance(app).getChapterListDao().getRelationsSync("ZY01-S1-C1-1").any { it.questionId == 1001 }
    }

    @Test
    fun aNewerBankIsDownloadedAndInstalled() {
        main()
        // The update offer appears on start; the positive button begins the download.
        latestDialog()!!.findViewById<View>(R.id.btnDialogPositive)!!.performClick()
        // The download dialog is bound from the progress bar's parent so its bar and percentage
        // text can be read after it closes.
        val progress = DialogDownloadBinding.bind(latestDialog()!!.findViewById<View>(R.id.pbDownload)!!.parent as View)
        waitUntil { !latestDialog()!!.isShowing }
        assertEquals(listOf(100, "100%"), listOf(progress.pbDownload.progress, progress.tvDownloadNum.text))
        assertEquals("题库更新完成", ShadowToast.getTextOfLatestToast())
        assertEquals(2, PreferenceUtils.getInstance().questionBankVersion)
        assertTrue(question1001())
        // Question text is stored encoded, so it is decoded before it is checked for content.
        assertTrue(AESUtils.decode(onWorker { SubjectsDatabase.getInstance(app).getChapterListDao().getQuestionSync(1001) }.question).isNotBlank())
    }

    @Test
    fun cancelSameVersionOrAFailedDownloadKeepTheOldBank() {
        main()
        val offer = latestDialog()!!
        offer.findViewById<View>(R.id.btnDialogNegative)!!.performClick()
        // Declining closes the offer, and since latestDialog stays the same dialog after 300 ms,
        // no new offer was shown.
        assertFalse(offer.isShowing)
        runFor(300)
        assertSame(offer, latestDialog())

        main()
        // With the server stopped the download fails, so the version stays 1 and question 1001
        // stays absent.
        server.stop()
        latestDialog()!!.findViewById<View>(R.id.btnDialogPositive)!!.performClick()
        waitUntil { !latestDialog()!!.isShowing }
        assertEquals("题库下载失败，仍使用原题库", ShadowToast.getTextOfLatestToast())
        assertEquals(1, PreferenceUtils.getInstance().questionBankVersion)
        assertFalse(question1001())

        server.start()
        // With the stored version already at 2, a new start shows no offer, which assertSame
        // checks against the previous dialog.
        PreferenceUtils.getInstance().questionBankVersion = 2
        val last = latestDialog()
        main()
        runFor(500)
        assertSame(last, latestDialog())
    }
}
