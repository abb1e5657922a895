/*
 * Gson type token for reading the saved answers JSON into beans.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.google.gson.reflect.TypeToken
import com.teldedor.zhongyaoshishi.entity.AnswerQuestionRecordBean

class HistoryRecordsToken : TypeToken<List<AnswerQuestionRecordBean>>()
