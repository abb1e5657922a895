package com.teldedor.zhongyaoshishi.entity

/**
 * 一道题的作答记录
 */
data class AnswerQuestionRecordBean(
    var questionId: Int = 0,
    var userAnswer: String? = null,
    var isRight: Boolean = false
)
