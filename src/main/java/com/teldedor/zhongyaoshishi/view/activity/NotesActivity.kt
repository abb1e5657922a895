/*
 * Lets the user write a new note on a question, or edit an existing one, and saves it to the
 * server. initData takes noteId and the starting text from the launching Intent. A tap on submit
 * goes through submitNotes, which adds the note when no id was passed and updates it otherwise.
 * Both calls run a Completable through the io-to-main transformer and toast the outcome. On
 * success they return the typed text as a RESULT_OK extra under KEY_QUESTION_NOTE, then finish.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import com.teldedor.zhongyaoshishi.databinding.ActivityAddNotesBinding
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.network.entity.QuestionNoteBean
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException
import com.teldedor.zhongyaoshishi.utils.ActivityUtils
import com.teldedor.zhongyaoshishi.utils.RxUtils
import com.teldedor.zhongyaoshishi.utils.UiUtils
import com.teldedor.zhongyaoshishi.utils.UserInfoManager

class NotesActivity : BaseActivity<ActivityAddNotesBinding>() {
    /**
     * Intent extra keys shared with callers; KEY_QUESTION_NOTE carries the note text both into
     * this screen and back out in the result Intent.
     */
    companion object {
        const val KEY_QUESTION_NOTE = "questionNote"
        const val KEY_QUESTION_NOTE_ID = "questionNoteId"
        const val KEY_CHAPTER_CODE = "chapterCode"
        const val KEY_TYPE_QUESTION_NOTE = "typeQuestionNote";
    }

    /**
     * Set only from a non-empty KEY_QUESTION_NOTE_ID extra; while it stays null the note is
     * treated as new and submit adds rather than updates.
     */
    private var noteId: String? = null

    override fun setLayoutViewBinding(): ActivityAddNotesBinding =
        ActivityAddNotesBinding.inflate(layoutInflater)

    override fun initData() {
        var intentNoteId = intent.getStringExtra(KEY_QUESTION_NOTE_ID)
        // An empty-string id is ignored just like a missing one, so it also leads to the add path.
        if (!intentNoteId.isNullOrEmpty()) {
            noteId = intentNoteId
        }
        var intentNoteContent = intent.getStringExtra(KEY_QUESTION_NOTE)
        if (!intentNoteContent.isNullOrEmpty()) {
            viewBinding.edtAddNotes.setText(intentNoteContent)
        }
    }

    override fun onClick(v: View) {

        when (v) {
            // Only the submit button is handled here; every other view goes to the base class
            // handler.
            viewBinding?.btnAddNotesSubmit -> {
                submitNotes()
            }
            else -> {
                super.onClick(v)
            }
        }
    }

    /**
     * 上传笔记内容
     */
    private fun submitNotes() {
        val content = viewBinding.edtAddNotes.text.toString()
        // Example: launched without an id and with blank text, nothing is sent; launched with an
        // id, the update is sent even when the text is empty.
        if (noteId.isNullOrEmpty()) {
            if (content.isNotEmpty()) {
                addQuestionNote(content)
            }
        } else {
            updateQuestionNote(content)
        }
    }

    private fun addQuestionNote(content: String) {
        // Throws if no user info is stored.
        var username = UserInfoManager.instance.getUserInfo()!!.username.toString()
        // Each !! read throws if the Intent lacks the chapter, parent or item code; the note type
        // falls back to 0. noteId is null here because this path runs only while it is unset.
        val questionNoteBean =
            QuestionNoteBean(
                noteId = noteId, username = username, chapterCode =
                intent.getStringExtra(KEY_CHAPTER_CODE)!!, parentCode =
                intent.getStringExtra(com.teldedor.zhongyaoshishi.Constants.KEY_PARENT_CODE)!!,
                itemCode = intent.getStringExtra(com.teldedor.zhongyaoshishi.Constants.KEY_ITEM_CODE)!!,
                typeQuestionNote = intent.getIntExtra(KEY_TYPE_QUESTION_NOTE, 0),
                comment = content
            )
        ApiRetrofit.instance.addQuestionNote(questionNoteBean)
            .compose(RxUtils.io_main_completable())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {

                    // The error is turned into a message by HandleHttpException; the screen stays
                    // open so the user can submit again.
                    UiUtils.showToast(this@NotesActivity, HandleHttpException.handle(e).msg)
                }

                override fun onComplete() {
                    UiUtils.showToast(this@NotesActivity, "保存成功")
                    // A fresh Intent is built for the result; this local shadows the activity's
                    // launching intent.
                    var intent = Intent()
                    intent.putExtra(KEY_QUESTION_NOTE, content)
                    setResult(Activity.RESULT_OK, intent)
                    ActivityUtils.finish(this@NotesActivity)
                }
            })
    }

    private fun updateQuestionNote(content: String) {
        // Only the id and the new text are passed; the other QuestionNoteBean parameters are left
        // out.
        val questionNoteBean = QuestionNoteBean(
            noteId = noteId, comment = content
        )
        ApiRetrofit.instance.updateQuestionNote(questionNoteBean)
            .compose(RxUtils.io_main_completable())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {

                    UiUtils.showToast(this@NotesActivity, HandleHttpException.handle(e).msg)
                }

                /**
                 * 笔记更新成功
                 */
                override fun onComplete() {
                    // Same result as the add path: the caller gets the edited text under
                    // KEY_QUESTION_NOTE.
                    UiUtils.showToast(this@NotesActivity, "保存成功")
                    var intent = Intent()
                    intent.putExtra(KEY_QUESTION_NOTE, content)
                    setResult(Activity.RESULT_OK, intent)
                    ActivityUtils.finish(this@NotesActivity)
                }
            })

    }

    /**
     * Back closes the screen without calling setResult, so no note text is returned.
     */
    override fun onBack() {

        ActivityUtils.finish(this)
    }

}
