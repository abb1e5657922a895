/*
 * Room entity subclasses such as Collection inherit these public fields, so each subclass table
 * gets the same columns and generated key.
 */
package com.teldedor.zhongyaoshishi.database.business.room.entity;

import androidx.room.PrimaryKey;

/**
 * 答题记录、收藏、笔记共有的列：哪道题（itemCode 是题目 id 的字符串）、在哪个章节及其统计、何时
 */
public class QuestionItem {
    /**
     * Room treats an id of 0 as unset and assigns one on insert, separate from questionId.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long questionId;
    public String itemCode;
    public String chapterCode;
    public String parentChapterCode;
    public long listNumId;
    public long listNumParentId;
    public String rawAddTime;
}
