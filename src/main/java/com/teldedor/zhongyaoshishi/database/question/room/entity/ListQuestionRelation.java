/*
 * Link row that places one question in one chapter.
 */
package com.teldedor.zhongyaoshishi.database.question.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 章节与题目的关系；sort 是题目在章节中的顺序
 */
@Entity(tableName = "list_question_relation")
public class ListQuestionRelation {
    /**
     * The id comes from the script, not from Room.
     */
    @PrimaryKey
    public long id;
    public String listCode;
    public int questionId;
    public int sort;
}
