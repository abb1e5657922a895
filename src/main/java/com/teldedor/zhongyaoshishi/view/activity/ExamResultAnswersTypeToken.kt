package com.teldedor.zhongyaoshishi.view.activity

import com.google.gson.reflect.TypeToken
import com.teldedor.zhongyaoshishi.entity.AnswerQuestionRecordBean

/**
 * 答题结果作答json数据的解析用type token
 */
class ExamResultAnswersTypeToken : TypeToken<List<AnswerQuestionRecordBean>>() {}
