/*
 * Chapter row from the bundled question bank, arranged in a two-level tree under topics.
 */
package com.teldedor.zhongyaoshishi.database.question.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 章节。一级章节的 parentCode 是所属专题（Special）的 code，标题以【开头；
 * 二级章节的 parentCode 是一级章节的 code。typeCode 是二级科目的 code。
 */
@Entity(tableName = "list")
public class ListBean {
    /**
     * Not generated: ids come from the script and also serve as the ids of list_num rows.
     */
    @PrimaryKey
    public long id;
    public String code;
    public String parentCode;
    public String typeCode;
    public String title;
    public String name;
    public int sort;
}
