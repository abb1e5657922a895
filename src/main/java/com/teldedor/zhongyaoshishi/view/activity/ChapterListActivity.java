/*
 * Shows one level of a chapter tree and lets the user step deeper or start answering questions.
 * The parent code from the launching intent and the cached subject code select which chapter items
 * load, off the main thread, each time the screen resumes. Tapping an item looks up its child
 * chapters: with children it opens another instance of this screen one level down, and without any
 * it launches the answer screen for a result and reloads on return. The title-bar action resets
 * the answer records for the current parent chapter and recounts the affected chapters.
 */
package com.teldedor.zhongyaoshishi.view.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldedor.zhongyaoshishi.Constants;
import com.teldedor.zhongyaoshishi.R;
import com.teldedor.zhongyaoshishi.database.business.BusinessDatabaseUtilsKt;
import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase;
import com.teldedor.zhongyaoshishi.database.business.room.dao.MKQuestionDao;
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion;
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records;
import com.teldedor.zhongyaoshishi.database.question.room.SubjectsDatabase;
import com.teldedor.zhongyaoshishi.databinding.ActivityTopicListBinding;
import com.teldedor.zhongyaoshishi.utils.PreferenceUtils;
import com.teldedor.zhongyaoshishi.utils.RxUtils;
import com.teldedor.zhongyaoshishi.utils.StudyModeUtilsKt;
import com.teldedor.zhongyaoshishi.view.adapter.ChapterItem;
import com.teldedor.zhongyaoshishi.view.adapter.ChapterListAdapter;
import com.teldedor.zhongyaoshishi.view.adapter.ChapterListAdapterKt;
import com.teldedor.zhongyaoshishi.view.base.BaseActivity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ChapterListActivity extends BaseActivity {

    /**
     * Intent extra keys; only the code and title keys are read or written here, and nested screens
     * are started with exactly those two.
     */
    public static final String KEY_CHAPTER_TITLE = "topicTitle";
    public static final String KEY_CHAPTER_CODE = "topicCode";
    public static final String KEY_CHAPTER_QUESTION_TOTAL_COUNT = "questionTotalCount";
    public static final String KEY_CHAPTER_QUESTION_USER_ANSWER = "userAnswer";

    /**
     * Empty at the top level, where the reset action is hidden; otherwise the chapter whose
     * children are listed and whose records a reset clears.
     */
    private String parentChapterCode = "";
    private String typeId = "";
    private ChapterListAdapter adapter;

    /**
     * Registered in a field initializer so registration happens before the activity is started, as
     * the result API requires.
     */
    private final ActivityResultLauncher<Intent> startToAnswerQuestion = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new AnswerQuestionResultCallback(this));

    /**
     * Package-level accessors that let the separate callback classes reach the private adapter and
     * reset method.
     */
    static ChapterListAdapter adapterOf(ChapterListActivity activity) {
        return activity.adapter;
    }

    static void removeRecordByUserIdAndItemCodeOf(ChapterListActivity activity, String code) {
        activity.removeRecordByUserIdAndItemCode(code);
    }

    @Override
    public ViewBinding setLayoutViewBinding() {
        return inflateViewBinding();
    }

    public ActivityTopicListBinding inflateViewBinding() {
        return ActivityTopicListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        parentChapterCode = getIntent().getStringExtra(KEY_CHAPTER_CODE);
        typeId = PreferenceUtils.getInstance().getCacheKeMuCode();
        setTitle(getIntent().getStringExtra(KEY_CHAPTER_TITLE));
        // With no parent chapter there is nothing to reset, so the title-bar action is hidden.
        if (parentChapterCode.isEmpty()) {
            ((ActivityTopicListBinding) viewBinding).includeTitle.tvTitleBarEnd.setVisibility(View.GONE);
        }
        initRecyclerView();
    }

    /**
     * Queried on the io scheduler and delivered on the main thread, because the consumer writes
     * into the adapter.
     */
    private void getChapterList(String parentChapterCode, String typeId) {
        ChapterListAdapterKt.loadChapterItems(parentChapterCode, typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChapterItemsConsumer(this));
    }

    private void initRecyclerView() {
        ActivityTopicListBinding binding = (ActivityTopicListBinding) viewBinding;
        binding.rvChapter.setLayoutManager(new ChapterLayoutManager(this, this));
        adapter = new ChapterListAdapter(R.layout.item_chapter_list);
        adapter.setOnItemClickListener(new ChapterItemClickListener(this));
        binding.rvChapter.setAdapter(adapter);
    }

    /**
     * Reloading here refreshes counts after returning from a nested chapter screen as well as from
     * answering.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getChapterList(parentChapterCode, typeId);
    }

    public void onChapterItems(List data)
            throws Throwable {
        adapter.setList(data);
    }

    /**
     * An empty child list marks a leaf chapter, which is answered directly; the current
     * parentChapterCode goes along with the question request.
     */
    public void onChildChapters(final String code,
            final int questionTotalCount, String title, String userAnswer, List data) throws Throwable {
        if (data.isEmpty()) {
            startToAnswerQuestion.launch(AnswerQuestionActivity.answerQuestionIntent(this, code, questionTotalCount,
                    StudyModeUtilsKt.generateStudyMode(), title, Constants.TYPE_CHAPTER, parentChapterCode, 0, "", userAnswer));
        } else {
            startActivity(new Intent(this, ChapterListActivity.class).putExtra(KEY_CHAPTER_CODE, code).putExtra(KEY_CHAPTER_TITLE, title));
        }
    }

    /**
     * Records are deleted as a side effect of the success callback; the list itself is then
     * dropped so the observer only sees completion or an error.
     */
    private void removeRecordByUserIdAndItemCode(String code) {
        BusinessDatabase.getInstance(this).getRecordsDao().getChapterRecords(code)
                .doOnSuccess(new ChapterRecordsConsumer(this, code))
                .ignoreElement()
                .compose(RxUtils.io_main_completable())
                .subscribe(new ResetChapterObserver(this));
    }

    /**
     * Deletes each record, then recounts every affected chapter once and each parent afterwards,
     * so a parent total is built from child totals already updated. For records in chapters A, A,
     * B under parent P, the sets hold {A, B} and {P}, giving two chapter updates and one parent
     * update.
     */
    private void removeRecord(List temp, String code) {
        SQLiteDatabase database = BusinessDatabaseUtilsKt.getDatabase();
        // LinkedHashSet drops duplicates while keeping first-seen order.
        Set<String> chapterCodes = new LinkedHashSet<>();
        Set<String> parentCodes = new LinkedHashSet<>();
        for (Object item : temp) {
            Records records = (Records) item;
            BusinessDatabaseUtilsKt.deleteRecord(database, records.itemCode);
            chapterCodes.add(records.chapterCode);
            parentCodes.add(records.parentChapterCode);
        }
        // 删完再统计：每个章节一次，父章节在其子章节之后
        for (String chapterCode : chapterCodes) {
            BusinessDatabaseUtilsKt.updateListNum(database, chapterCode);
        }
        for (String parentCode : parentCodes) {
            BusinessDatabaseUtilsKt.updateParentCodeCollectNum(database, parentCode);
        }
        MKQuestionDao dao = BusinessDatabase.getInstance(this).getMKQuestionDao();
        for (MKQuestion mkQuestion : dao.getAllSync()) {
            // Only unfinished entries tied to the reset chapter, by item or parent code, are
            // removed; finished ones are kept. Calling equals on code keeps null fields on the
            // entry from throwing.
            if (!mkQuestion.isFinish && (code.equals(mkQuestion.itemCode) || code.equals(mkQuestion.parentCode))) {
                dao.delete(mkQuestion);
            }
        }
    }

    /**
     * The child query uses the tapped chapter's own code; its count and title are carried so the
     * answer screen or nested list can be opened without another lookup.
     */
    public void onChapterItemClick(BaseQuickAdapter adapter,
            View view, int position) {
        ChapterItem item = (ChapterItem) adapter.getItem(position);
        SubjectsDatabase.getInstance(this).getChapterListDao().getList(item.getChapter().code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChildChaptersConsumer(this, item.getChapter().code, item.getCount(), item.getChapter().title, ""));
    }

    /**
     * The result contents are ignored; any return triggers a reload so counts reflect new answers.
     */
    public void onAnswerQuestionResult(final ActivityResult result) {
        getChapterList(parentChapterCode, typeId);
    }

    /**
     * Runs inside the reset chain's success callback with the records found for the chapter code.
     */
    public void onChapterRecords(String code,
            List data) throws Throwable {
        removeRecord(data, code);
    }

    /**
     * Confirms before resetting; the positive button is given the current parentChapterCode as the
     * chapter to clear.
     */
    @Override
    public void doClickTitleBarEndTitle() {
        new AlertDialog.Builder(this)
                .setTitle("重置")
                .setMessage("确定清除本章节的答题记录吗？")
                .setPositiveButton("确定", new ResetChapterClickListener(this, parentChapterCode))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onBack() {
        finish();
    }
}
