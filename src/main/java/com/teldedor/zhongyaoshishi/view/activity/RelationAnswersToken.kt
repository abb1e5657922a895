/*
 * Gson type token for a JSON array of ListQuestionRelation.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.google.gson.reflect.TypeToken
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListQuestionRelation

class RelationAnswersToken : TypeToken<List<ListQuestionRelation>>()
