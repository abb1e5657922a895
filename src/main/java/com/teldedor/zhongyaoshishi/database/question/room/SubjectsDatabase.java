/*
 * Room database for the question bank, installed from a bundled SQL script when Room first creates
 * the file. getInstance builds one instance per application Context and forces the file open,
 * which fires the onCreate callback. That callback feeds the asset to execScript and stores the
 * returned version through PreferenceUtils. execScript is public, so other scripts in the same
 * line format can be applied the same way.
 */
package com.teldedor.zhongyaoshishi.database.question.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.teldedor.zhongyaoshishi.database.DatabaseNameEnum;
import com.teldedor.zhongyaoshishi.database.question.room.dao.ChapterListDao;
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListBean;
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListQuestionRelation;
import com.teldedor.zhongyaoshishi.database.question.room.entity.Question;
import com.teldedor.zhongyaoshishi.database.question.room.entity.Special;
import com.teldedor.zhongyaoshishi.utils.PreferenceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * 题库。第一次打开时由 assets/question_bank.sql 建立；题库更新也以同样格式的脚本写入。
 */
@Database(entities = {ListBean.class, Question.class, ListQuestionRelation.class, Special.class}, version = 1, exportSchema = false)
public abstract class SubjectsDatabase extends RoomDatabase {

    public static final String BANK_ASSET = "question_bank.sql";
    // Prefix of the comment line that carries the script version; the rest of that line is parsed
    // as an int.
    private static final String VERSION_HEADER = "-- question bank version ";

    private static SubjectsDatabase instance;
    private static Context instanceContext;

    /**
     * 打开题库，第一次时从 assets 安装
     */
    public static synchronized SubjectsDatabase getInstance(Context context) {
        if (instance == null || instanceContext != context.getApplicationContext()) {
            instanceContext = context.getApplicationContext();
            Context app = context.getApplicationContext();
            instance = Room.databaseBuilder(app, SubjectsDatabase.class, DatabaseNameEnum.SUBJECT_ONE_DATABASE)
                    .addCallback(new Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            // onCreate runs only when Room creates the file, so the asset is read
                            // once per install.
                            try (InputStream in = app.getAssets().open(BANK_ASSET)) {
                                PreferenceUtils.getInstance().setQuestionBankVersion(execScript(db, in));
                            } catch (IOException e) {
                                // The IOException is rethrown unchecked because Callback.onCreate
                                // cannot declare it, so opening the database fails.
                                throw new UncheckedIOException(e);
                            }
                        }
                    })
                    .build();
            // Room opens lazily. Opening here runs the install now, inside the lock, rather than
            // on the first query.
            instance.getOpenHelper().getWritableDatabase();
        }
        return instance;
    }

    /**
     * 在一个事务里执行题库脚本：每一行以 ; 结尾的是一条语句。返回脚本头部写明的版本（没有则为 0）。
     */
    public static int execScript(SupportSQLiteDatabase db, InputStream in) throws IOException {
        int version = 0;
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        db.beginTransaction();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are trimmed first, so indentation and trailing spaces do not hide the
                // header or the closing semicolon.
                line = line.trim();
                if (line.startsWith(VERSION_HEADER)) {
                    // For example, "-- question bank version 12" gives 12. A non-numeric value
                    // throws NumberFormatException and rolls back everything. A later header
                    // overrides an earlier one.
                    version = Integer.parseInt(line.substring(VERSION_HEADER.length()).trim());
                } else if (line.endsWith(";")) {
                    db.execSQL(line);
                }
            }
            // Without this mark, endTransaction rolls back every statement.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // 0 when no header line appeared.
        return version;
    }

    public abstract ChapterListDao getChapterListDao();
}
