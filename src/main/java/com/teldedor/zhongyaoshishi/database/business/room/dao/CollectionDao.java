/*
 * Room queries for collected questions: insert or replace, delete by entity, find one by question,
 * and list a chapter's collection newest first. Sync methods run on the caller's thread. getList
 * defers the same query until its Single is subscribed.
 */
package com.teldedor.zhongyaoshishi.database.business.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * 收藏
 */
@Dao
public abstract class CollectionDao {

    /**
     * REPLACE matches on the primary key id. An id of 0 inserts a new row, and an existing id
     * overwrites that row. Returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(Collection collection);

    /**
     * The row is matched by id only; the other fields are not compared.
     */
    @Delete
    public abstract void delete(Collection collection);

    @Query("SELECT * FROM collection WHERE itemCode = :itemCode LIMIT 1")
    public abstract Collection getByItemCodeSync(String itemCode);

    @Query("SELECT * FROM collection WHERE chapterCode = :chapterCode ORDER BY id DESC")
    public abstract List<Collection> getListSync(String chapterCode);

    public Single<List<Collection>> getList(String chapterCode) {
        return Single.fromCallable(() -> getListSync(chapterCode));
    }
}
