/*
 * Room database for study records, collections, notes, chapter statistics and practice sessions,
 * kept as one instance per application Context. getInstance builds it lazily, and each DAO getter
 * returns Room's generated implementation. BusinessDatabaseUtils opens the same file directly for
 * raw SQL.
 */
package com.teldedor.zhongyaoshishi.database.business.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.teldedor.zhongyaoshishi.database.DatabaseNameEnum;
import com.teldedor.zhongyaoshishi.database.business.room.dao.CollectionDao;
import com.teldedor.zhongyaoshishi.database.business.room.dao.ListNumDao;
import com.teldedor.zhongyaoshishi.database.business.room.dao.MKQuestionDao;
import com.teldedor.zhongyaoshishi.database.business.room.dao.NotesDao;
import com.teldedor.zhongyaoshishi.database.business.room.dao.RecordsDao;
import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection;
import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum;
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion;
import com.teldedor.zhongyaoshishi.database.business.room.entity.Notes;
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records;

/**
 * 本地的学习记录；每个 Application 一个实例
 */
@Database(entities = {Records.class, Collection.class, Notes.class, ListNum.class, MKQuestion.class}, version = 1, exportSchema = false)
public abstract class BusinessDatabase extends RoomDatabase {

    // The instance and the application Context it was built for always change together, under the
    // class lock.
    private static BusinessDatabase instance;
    private static Context instanceContext;

    public static synchronized BusinessDatabase getInstance(Context context) {
        // This is a reference comparison. Passing any Activity still matches, because its
        // application Context is the same object.
        if (instance == null || instanceContext != context.getApplicationContext()) {
            instanceContext = context.getApplicationContext();
            // There is no allowMainThreadQueries, so Room rejects the Sync DAO methods on the main
            // thread. The Single wrappers let callers run them elsewhere.
            instance = Room.databaseBuilder(context.getApplicationContext(), BusinessDatabase.class, DatabaseNameEnum.BUSINESS_DATABASE).build();
        }
        return instance;
    }

    public abstract RecordsDao getRecordsDao();

    public abstract CollectionDao getCollectionDao();

    public abstract NotesDao getNotesDao();

    public abstract ListNumDao getListNumDao();

    public abstract MKQuestionDao getMKQuestionDao();
}
