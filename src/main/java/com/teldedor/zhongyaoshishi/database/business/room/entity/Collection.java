package com.teldedor.zhongyaoshishi.database.business.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 收藏的题目
 */
@Entity(tableName = "collection")
public class Collection {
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
