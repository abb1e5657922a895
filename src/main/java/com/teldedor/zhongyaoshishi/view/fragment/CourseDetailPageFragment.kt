/*
 * Pager page that shows one block of text given to newInstance; the text lives in the fragment
 * arguments, so it survives recreation.
 */
package com.teldedor.zhongyaoshishi.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.teldedor.zhongyaoshishi.databinding.FragmentCourseDetailPageBinding
import com.teldedor.zhongyaoshishi.view.base.BaseFragment

/**
 * 课程详情的一页：课程介绍 / 课程大纲 / 老师介绍
 */
class CourseDetailPageFragment : BaseFragment<FragmentCourseDetailPageBinding>() {
    companion object {
        fun newInstance(text: String) = CourseDetailPageFragment().apply { arguments = bundleOf("text" to text) }
    }

    override fun setLayoutViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCourseDetailPageBinding.inflate(inflater, container, false)

    override fun initData() {
        // A missing text argument gives null, which leaves the view empty.
        binding.tvPageText.text = requireArguments().getString("text")
    }
}
