package com.teldedor.zhongyaoshishi.database.business.room.entity;

import androidx.room.Entity;

/**
 * 收藏的题目
 */
@Entity(tableName = "collection")
public class Collection extends QuestionItem {
}
