/*
 * Topic row grouping chapters under a subject; first-level chapters point to it through
 * parentCode.
 */
package com.teldedor.zhongyaoshishi.database.question.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 专题：一个二级科目（typeCode）下的一组章节，记录页面按专题分选项卡
 */
@Entity(tableName = "special")
public class Special {
    @PrimaryKey
    public long id;
    public String code;
    public String name;
    public String typeCode;
    /**
     * getSpecialsSync orders a subject's topics by this value.
     */
    public int sort;
}
