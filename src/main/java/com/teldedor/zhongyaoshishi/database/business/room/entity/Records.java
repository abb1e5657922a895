/*
 * Answer row that adds the chosen answer, whether it was right, and the session it came from.
 */
package com.teldedor.zhongyaoshishi.database.business.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * 一道题的答题记录（一道题一条），chapterCode 是作答时所在的章节。
 */
@Entity(tableName = "records")
public class Records extends QuestionItem {
    public String userAnswer;
    public boolean isRight;
    public long mkQuestionId;
    @Ignore
    public String chapterName;
    @Ignore
    public String parentChapterName;
}
