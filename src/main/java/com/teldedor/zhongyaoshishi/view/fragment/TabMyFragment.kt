/*
 * The 我的 tab: initData appends one padded text row per entry to llTabMy, each opening a page;
 * onResume refreshes the user line from UserInfoManager, a tap on that line opens login only when
 * nobody is logged in, and the subject-change callback rewrites the current-subject line.
 */
package com.teldedor.zhongyaoshishi.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.teldedor.zhongyaoshishi.databinding.FragmentTabMyBinding
import com.teldedor.zhongyaoshishi.entity.KeMuBean
import com.teldedor.zhongyaoshishi.utils.UserInfoManager
import com.teldedor.zhongyaoshishi.view.activity.AboutUsActivity
import com.teldedor.zhongyaoshishi.view.activity.ChapterListActivity
import com.teldedor.zhongyaoshishi.view.activity.ContactServiceActivity
import com.teldedor.zhongyaoshishi.view.activity.FeedbackActivity
import com.teldedor.zhongyaoshishi.view.activity.ListNumActivity
import com.teldedor.zhongyaoshishi.view.activity.LoginActivity
import com.teldedor.zhongyaoshishi.view.activity.MainActivity
import com.teldedor.zhongyaoshishi.view.activity.MemberCenterActivity
import com.teldedor.zhongyaoshishi.view.activity.MyCoursesActivity
import com.teldedor.zhongyaoshishi.view.activity.MyOrderActivity
import com.teldedor.zhongyaoshishi.view.activity.PractiseHistoryActivity
import com.teldedor.zhongyaoshishi.view.adapter.ListNumAdapter
import com.teldedor.zhongyaoshishi.view.base.BaseFragment

/**
 * 我的：当前用户、当前科目和各页面的入口
 */
class TabMyFragment : BaseFragment<FragmentTabMyBinding>(), MainActivity.IKeMuChangedListener {

    override fun setLayoutViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabMyBinding {
        return FragmentTabMyBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        binding.tvTabMyUser.setOnClickListener(this)
        entry("会员中心") { MemberCenterActivity.skipToMemberCenterActivityPage(requireContext()) }
        entry("我的订单") { open(MyOrderActivity::class.java) }
        entry("我的课程") { open(MyCoursesActivity::class.java) }
        // 空的章节 code：当前科目的一级章节
        entry("章节练习") {
            open(ChapterListActivity::class.java, ChapterListActivity.KEY_CHAPTER_CODE to "",
                ChapterListActivity.KEY_CHAPTER_TITLE to "章节练习")
        }
        entry("练习历史") { open(PractiseHistoryActivity::class.java) }
        // The three list pages share ListNumActivity and differ only in the type constant and
        // title passed along.
        for ((title, type) in listOf("我的错题" to ListNumAdapter.TYPE_SHOW_MY_MISTAKE,
            "我的收藏" to ListNumAdapter.TYPE_SHOW_MY_COLLECTION, "我的笔记" to ListNumAdapter.TYPE_SHOW_MY_NOTE)) {
            entry(title) { open(ListNumActivity::class.java, ListNumActivity.KEY_TYPE_LIST_NUM to type, ListNumActivity.KEY_PAGE_TITLE to title) }
        }
        entry("问题反馈") { open(FeedbackActivity::class.java) }
        entry("关于我们") { open(AboutUsActivity::class.java) }
        entry("联系客服") { open(ContactServiceActivity::class.java) }
    }

    /**
     * Rows are appended in call order, so the entry calls in initData set the on-screen order.
     */
    private fun entry(title: String, onClick: () -> Unit) {
        val item = TextView(requireContext())
        item.text = title
        item.textSize = 16f
        // 16dp converted to pixels; at density 3.0 that is 48 px on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        item.setPadding(padding, padding, padding, padding)
        item.setOnClickListener { onClick() }
        binding.llTabMy.addView(item)
    }

    /**
     * bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold, so extras
     * must be strings, numbers or other Bundle-supported values.
     */
    private fun open(page: Class<*>, vararg extras: Pair<String, Any>) {
        startActivity(Intent(requireContext(), page).putExtras(bundleOf(*extras)))
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so returning from login shows the name; the !! expects user
        // info whenever isLogin is true.
        binding.tvTabMyUser.text = if (UserInfoManager.instance.isLogin()) UserInfoManager.instance.getUserInfo()!!.username else "登录 / 注册"
    }

    override fun onClick(v: View) {
        // 游客或没有用户时去登录
        if (!UserInfoManager.instance.isLogin()) {
            LoginActivity.skipToLoginActivityPage(requireContext())
        }
    }

    /**
     * Writes to binding, so it may only be called while this fragment's view exists.
     */
    override fun onSecondKeMuChanged(keMu: KeMuBean) {
        binding.tvTabMyKeMu.text = "当前科目：${keMu.typeDesc}"
    }
}
