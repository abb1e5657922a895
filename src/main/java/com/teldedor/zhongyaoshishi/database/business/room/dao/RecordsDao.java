/*
 * Room queries for answer records: upsert, look up by question, list a chapter's answers or only
 * its wrong ones, clear a chapter, and gather a chapter together with its children. Each list
 * query has a Single wrapper that runs it on subscription, off the main thread as Room requires.
 */
package com.teldedor.zhongyaoshishi.database.business.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldedor.zhongyaoshishi.database.business.room.entity.Records;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * 答题记录：一道题一条（itemCode 唯一）
 */
@Dao
public abstract class RecordsDao {

    /**
     * REPLACE resolves conflicts on id only. One row per itemCode holds only if the existing id is
     * reused, for example from getByItemCodeSync.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(Records records);

    @Query("SELECT * FROM records WHERE itemCode = :itemCode LIMIT 1")
    public abstract Records getByItemCodeSync(String itemCode);

    @Query("SELECT * FROM records WHERE chapterCode = :chapterCode ORDER BY id")
    public abstract List<Records> getListSync(String chapterCode);

    /**
     * isRight is stored as 0 or 1, so this selects the wrong answers in id order.
     */
    @Query("SELECT * FROM records WHERE chapterCode = :chapterCode AND isRight = 0 ORDER BY id")
    public abstract List<Records> getMistakeListSync(String chapterCode);

    /**
     * list_num is left unchanged, so recount with updateListNum afterwards.
     */
    @Query("DELETE FROM records WHERE chapterCode = :chapterCode")
    public abstract void deleteByChapterSync(String chapterCode);

    /**
     * 一个章节的错题
     */
    public Single<List<Records>> getMistakeList(String chapterCode) {
        return Single.fromCallable(() -> getMistakeListSync(chapterCode));
    }

    public Single<List<Records>> getList(String chapterCode) {
        return Single.fromCallable(() -> getListSync(chapterCode));
    }

    /**
     * Matches a chapter's own rows and the rows whose parent is that chapter, so a first-level
     * code gathers all of its children's records.
     */
    @Query("SELECT * FROM records WHERE chapterCode = :code OR parentChapterCode = :code ORDER BY id")
    public abstract List<Records> getChapterRecordsSync(String code);

    /**
     * 章节及其子章节的答题记录
     */
    public Single<List<Records>> getChapterRecords(String code) {
        return Single.fromCallable(() -> getChapterRecordsSync(code));
    }
}
