/*
 * Pager adapter that serves the prebuilt fragment at each list position, so page count and order
 * follow the list and a position past its end throws.
 */
package com.teldedor.zhongyaoshishi.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 答题页面的分页：每道题一页；只有当前页处于 resumed
 */
class AnswerQuestionAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size
}
