/*
 * Raw query on a question-bank handle for chapters matching both a parent code and a code. The
 * result is returned as a list inside an Observable that runs on subscription.
 */
package com.teldedor.zhongyaoshishi.database.read

import android.database.sqlite.SQLiteDatabase
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListBean
import io.reactivex.rxjava3.core.Observable

/**
 * 在题库句柄上读取章节
 */
class QuesQuestionListRead {

    /**
     * parentCode 下 code 为 itemCode 的章节
     */
    fun getChapterQuestionList(database: SQLiteDatabase?, parentCode: String, itemCode: String): Observable<List<ListBean>> =
        Observable.fromCallable {
            // database must not be null. The !! throws inside the callable, so a null handle
            // reaches the subscriber as an error.
            database!!.rawQuery(
                "SELECT id, code, parentCode, typeCode, title, name, sort FROM list WHERE parentCode = ? AND code = ?",
                arrayOf(parentCode, itemCode)
            ).use {
                // The list is empty when nothing matches, and has more than one entry only if
                // several chapters share both codes.
                val list = ArrayList<ListBean>()
                while (it.moveToNext()) {
                    list.add(ListBean().apply {
                        // The column indexes follow the SELECT list.
                        id = it.getLong(0)
                        code = it.getString(1)
                        // this. is needed because the function parameter parentCode would
                        // otherwise shadow the field inside apply.
                        this.parentCode = it.getString(2)
                        typeCode = it.getString(3)
                        title = it.getString(4)
                        name = it.getString(5)
                        sort = it.getInt(6)
                    })
                }
                list
            }
        }
}
