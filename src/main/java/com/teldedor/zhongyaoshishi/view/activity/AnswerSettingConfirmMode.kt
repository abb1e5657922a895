package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.utils.ConstantUtils
import com.teldedor.zhongyaoshishi.utils.generateStudyMode
import com.teldedor.zhongyaoshishi.view.helper.ACommonConfirmMode

/**
 * Confirm swaps study and practice mode and keeps it as the default; cancel keeps the mode.
 */
class AnswerSettingConfirmMode( private val activity: AnswerQuestionActivity )
    : ACommonConfirmMode(){

    override fun onConfirm() {
        // 背题与答题互换，并记为以后的默认模式
        ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE = if (activity.getQuestionMode() == AnswerQuestionActivity.MODE_PRACTISE_STUDY)
            AnswerQuestionActivity.MODE_PRACTISE_PRACTICE else AnswerQuestionActivity.MODE_PRACTISE_STUDY
        activity.changeQuestionMode(generateStudyMode())
    }

    override fun onCancel() {
        // 取消：模式不变
    }

}
