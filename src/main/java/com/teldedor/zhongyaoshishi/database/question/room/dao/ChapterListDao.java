/*
 * Room queries on the question bank: child chapters in sort order, one chapter by code, a
 * subject's topics, a chapter's question links, single questions and question counts.
 * countQuestionsSync counts relation rows for the chapter and its direct children only. A
 * first-level chapter whose two children have 5 and 7 links returns 12, and a question linked in
 * two of them counts twice.
 */
package com.teldedor.zhongyaoshishi.database.question.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.teldedor.zhongyaoshishi.database.question.room.entity.ListBean;
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListQuestionRelation;
import com.teldedor.zhongyaoshishi.database.question.room.entity.Question;
import com.teldedor.zhongyaoshishi.database.question.room.entity.Special;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * 章节、专题与章节中的题目
 */
@Dao
public abstract class ChapterListDao {

    /**
     * parentCode selects either a topic's first-level chapters or a chapter's second-level ones,
     * following ListBean's scheme.
     */
    @Query("SELECT * FROM list WHERE parentCode = :parentCode ORDER BY sort")
    public abstract List<ListBean> getListSync(String parentCode);

    /**
     * Returns null when no chapter has that code.
     */
    @Query("SELECT * FROM list WHERE code = :code LIMIT 1")
    public abstract ListBean getChapterSync(String code);

    @Query("SELECT * FROM special WHERE typeCode = :typeCode ORDER BY sort")
    public abstract List<Special> getSpecialsSync(String typeCode);

    /**
     * Ordered by sort, which is each question's position within the chapter.
     */
    @Query("SELECT * FROM list_question_relation WHERE listCode = :listCode ORDER BY sort")
    public abstract List<ListQuestionRelation> getRelationsSync(String listCode);

    /**
     * Returns null for an unknown id.
     */
    @Query("SELECT * FROM question WHERE id = :id")
    public abstract Question getQuestionSync(int id);

    /**
     * 子章节（parentCode 为 itemCode 的章节）
     */
    public Single<List<ListBean>> getList(String itemCode) {
        return Single.fromCallable(() -> getListSync(itemCode));
    }

    /**
     * 章节的题数（父章节为其子章节题数之和）
     */
    @Query("SELECT COUNT(*) FROM list_question_relation WHERE listCode = :code OR listCode IN (SELECT code FROM list WHERE parentCode = :code)")
    public abstract int countQuestionsSync(String code);
}
