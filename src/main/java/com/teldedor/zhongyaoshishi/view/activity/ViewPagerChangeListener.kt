/*
 * Tracks the selected page and the scroll state so that it can react when a drag pushes past
 * either end: past the last page it asks to hand in, and before the first it shows a toast.
 */
package com.teldedor.zhongyaoshishi.view.activity

import androidx.viewpager.widget.ViewPager

import com.teldedor.zhongyaoshishi.utils.toast

class ViewPagerChangeListener(private val activity: AnswerQuestionActivity) : ViewPager.OnPageChangeListener {

    /**
     * 当前所在页面
     */
    private var mCurrentPage = 0
    /**
     * 是否是第一页
     */
    private var isFirstPage = false
    /**
     * 是否是最后一页
     */
    private var isLastPage = false
    /**
     * 是都至本界面显示
     */
    private var isShowFlag = true
    /**
     * 是否是来回滑动
     */
    private var isDragPage = false

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        // 在第一页或最后一页继续拖动：提示或交卷，一次拖动只处理一次
        if (isDragPage && isShowFlag && positionOffsetPixels == 0) {
            // Cleared so that one drag triggers at most once; the next state change sets it again
            // unless the state is idle.
            isShowFlag = false
            if (isLastPage) activity.submitReport() else if (isFirstPage) toast("已经是第一题了")
        }
    }

    override fun onPageSelected(position: Int) {
        mCurrentPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        isDragPage = state == ViewPager.SCROLL_STATE_DRAGGING
        isShowFlag = state != ViewPager.SCROLL_STATE_IDLE
        isFirstPage = mCurrentPage == 0
        // Computed from the page selected before the drag; with 10 pages, page 9 counts as the
        // last.
        isLastPage = mCurrentPage == activity.answerQuestionBinding()!!.viewPager.adapter!!.count - 1
    }

}
