/*
 * Gson type token for a JSON array of AnswerQuestionRecordBean.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.google.gson.reflect.TypeToken
import com.teldedor.zhongyaoshishi.entity.AnswerQuestionRecordBean

class RefreshRecordsSecondToken : TypeToken<List<AnswerQuestionRecordBean>>()
