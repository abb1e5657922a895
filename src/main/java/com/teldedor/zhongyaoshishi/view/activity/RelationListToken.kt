/*
 * Gson type token that turns a record's relations JSON back into the page order.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.google.gson.reflect.TypeToken
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListQuestionRelation

class RelationListToken : TypeToken<List<ListQuestionRelation>>()
