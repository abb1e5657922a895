package com.teldedor.zhongyaoshishi.database.business.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 题目笔记；noteId 是服务器上这条笔记的 id（题目的 itemCode）
 */
@Entity(tableName = "notes")
public class Notes {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String noteId;
    public long questionId;
    public String itemCode;
    public String chapterCode;
    public String parentChapterCode;
    public long listNumId;
    public long listNumParentId;
    public String comment;
    public String rawAddTime;
}
