/*
 * Per-chapter statistics row, keyed by the chapter's own id. BusinessDatabaseUtils recomputes its
 * counts from records, collection and notes.
 */
package com.teldedor.zhongyaoshishi.database.business.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 一个章节的练习统计；id 与 parentId 是章节（ListBean）及其父章节的 id，code 是章节 code
 */
@Entity(tableName = "list_num")
public class ListNum {
    @PrimaryKey
    public long id;
    public long parentId;
    public String code;
    public String parentCode;
    public String typeCode;
    /**
     * Neither recount in BusinessDatabaseUtils writes totalNum.
     */
    public int totalNum;
    public int doneNum;
    public int rightNum;
    public int errorNum;
    public int collectNum;
    public int noteNum;
}
