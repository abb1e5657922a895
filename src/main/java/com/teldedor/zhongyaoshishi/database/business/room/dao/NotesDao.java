/*
 * Room queries for question notes: insert or replace, delete, find the note for one question, and
 * list a chapter's notes newest first. getList wraps the list query in a Single that runs on
 * subscription.
 */
package com.teldedor.zhongyaoshishi.database.business.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldedor.zhongyaoshishi.database.business.room.entity.Notes;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * 笔记
 */
@Dao
public abstract class NotesDao {

    /**
     * REPLACE resolves on id, so reusing the id from getByItemCodeSync edits a note in place
     * instead of adding another.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(Notes notes);

    @Delete
    public abstract void delete(Notes notes);

    /**
     * Returns the first match or null; with several rows for one itemCode, the choice among them
     * is not fixed.
     */
    @Query("SELECT * FROM notes WHERE itemCode = :itemCode LIMIT 1")
    public abstract Notes getByItemCodeSync(String itemCode);

    @Query("SELECT * FROM notes WHERE chapterCode = :chapterCode ORDER BY id DESC")
    public abstract List<Notes> getListSync(String chapterCode);

    public Single<List<Notes>> getList(String chapterCode) {
        return Single.fromCallable(() -> getListSync(chapterCode));
    }
}
