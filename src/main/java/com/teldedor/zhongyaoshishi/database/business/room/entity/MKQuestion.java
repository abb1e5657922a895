/*
 * One practice session stored whole, with question order and answers as JSON text, so it can be
 * resumed at currentIndex.
 */
package com.teldedor.zhongyaoshishi.database.business.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 一次练习的记录。itemCode 是练习的章节 code，parentCode 是其父章节 code；
 * relations 是题目顺序（ListQuestionRelation 列表的 JSON），answers 是作答（AnswerQuestionRecordBean 列表的 JSON）。
 */
@Entity(tableName = "mk_question")
public class MKQuestion {
    /**
     * 0 means not yet saved; Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String itemCode;
    public String parentCode;
    public String title;
    public int mode;
    public int sourceType;
    public String relations;
    public String answers;
    public int currentIndex;
    public boolean isFinish;
    public int totalTime;
    public String rawAddTime;
}
