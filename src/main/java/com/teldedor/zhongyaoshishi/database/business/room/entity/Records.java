package com.teldedor.zhongyaoshishi.database.business.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 一道题的答题记录。itemCode 是题目的编码（题目 id 的字符串），chapterCode 是作答时所在的章节。
 */
@Entity(tableName = "records")
public class Records {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long questionId;
    public String itemCode;
    public String chapterCode;
    public String parentChapterCode;
    public long listNumId;
    public long listNumParentId;
    public String userAnswer;
    public boolean isRight;
    public long mkQuestionId;
    public String rawAddTime;
    @Ignore
    public String chapterName;
    @Ignore
    public String parentChapterName;
}
