/*
 * Note row: the shared question columns plus the server-side note id and the note text.
 */
package com.teldedor.zhongyaoshishi.database.business.room.entity;

import androidx.room.Entity;

/**
 * 题目笔记；noteId 是服务器上这条笔记的 id（题目的 itemCode）
 */
@Entity(tableName = "notes")
public class Notes extends QuestionItem {
    public String noteId;
    public String comment;
}
