/*
 * Question row. The stem stays encrypted in the table, and type holds one of the TYPE_* codes.
 */
package com.teldedor.zhongyaoshishi.database.question.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 题目。question 是 AESUtils 加密后的题干；options 是选项文字的 JSON 数组；
 * answer 是正确选项的字母（多选按字母顺序，如 "ACD"）；type 见 TYPE_*。
 */
@Entity(tableName = "question")
public class Question {
    /**
     * These are compared with the type column when deciding how a question is answered and marked.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTIPLE = 2;
    public static final int TYPE_JUDGE = 3;

    @PrimaryKey
    public int id;
    public int type;
    public String question;
    public String options;
    public String answer;
    public String analysis;
}
