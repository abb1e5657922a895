/*
 * Room access to saved practice sessions: save or overwrite, delete, load by id, list all newest
 * first, and find a chapter's latest unfinished session. The unfinished lookup compares (mode =
 * 6), which SQLite evaluates to 1 or 0, with the bound boolean. With everyday true it matches only
 * mode 6; with false it matches every other mode.
 */
package com.teldedor.zhongyaoshishi.database.business.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * 练习记录
 */
@Dao
public abstract class MKQuestionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(MKQuestion mkQuestion);

    @Delete
    public abstract void delete(MKQuestion mkQuestion);

    @Query("SELECT * FROM mk_question WHERE id = :id")
    public abstract MKQuestion getByIdSync(long id);

    @Query("SELECT * FROM mk_question ORDER BY id DESC")
    public abstract List<MKQuestion> getAllSync();

    public Single<MKQuestion> getById(long id) {
        // getByIdSync returns null for a missing id, and RxJava3 turns a null from fromCallable
        // into a NullPointerException error.
        return Single.fromCallable(() -> getByIdSync(id));
    }

    /**
     * 章节最近一次未完成的练习；everyday 为真时只找每日一练，否则不找每日一练
     */
    @Query("SELECT * FROM mk_question WHERE itemCode = :itemCode AND sourceType = :sourceType AND isFinish = 0 AND (mode = 6) = :everyday ORDER BY id DESC LIMIT 1")
    public abstract MKQuestion getUnfinishedSync(String itemCode, int sourceType, boolean everyday);
}
