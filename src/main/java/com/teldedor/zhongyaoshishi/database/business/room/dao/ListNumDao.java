/*
 * Room access to per-chapter statistics rows in list_num: upsert by id, fetch one by chapter code,
 * or list a subject's rows in id order. A Single wrapper runs the list query on subscription.
 */
package com.teldedor.zhongyaoshishi.database.business.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * 章节统计
 */
@Dao
public abstract class ListNumDao {

    /**
     * id is not generated, so inserting a ListNum whose id already exists replaces the whole row,
     * counts included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(ListNum listNum);

    /**
     * Returns null when no row has that code.
     */
    @Query("SELECT * FROM list_num WHERE code = :code LIMIT 1")
    public abstract ListNum getByCodeSync(String code);

    @Query("SELECT * FROM list_num WHERE typeCode = :typeCode ORDER BY id")
    public abstract List<ListNum> getListSync(String typeCode);

    public Single<List<ListNum>> getList(String typeCode) {
        return Single.fromCallable(() -> getListSync(typeCode));
    }
}
