package com.teldedor.zhongyaoshishi.view.activity

import androidx.viewpager.widget.ViewPager

import com.omes.scorpion.OmasStub

/**
 * These flags keep their values between callbacks, so each pager needs its own instance; they
 * start at page 0, isShowFlag true, the others false.
 */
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

        OmasStub.omasVoid(426, arrayOf<Any?>(this, position, positionOffset, positionOffsetPixels))
    }

    override fun onPageSelected(position: Int) {
        OmasStub.omasVoid(427, arrayOf<Any?>(this, position))
    }

    override fun onPageScrollStateChanged(state: Int) {
        OmasStub.omasVoid(425, arrayOf<Any?>(this, state))
    }

}
