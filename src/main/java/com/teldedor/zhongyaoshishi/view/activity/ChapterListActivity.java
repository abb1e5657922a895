package com.teldedor.zhongyaoshishi.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.omes.scorpion.OmasStub;
import com.teldedor.zhongyaoshishi.databinding.ActivityTopicListBinding;
import com.teldedor.zhongyaoshishi.view.adapter.ChapterListAdapter;
import com.teldedor.zhongyaoshishi.view.base.BaseActivity;

import java.util.List;

// Method bodies run in native code, dispatched by index through OmasStub.
public class ChapterListActivity extends BaseActivity {

    /**
     * These string values are the real extra keys, not the constant names. Two of them say
     * "topic", so the sender and the receiver must both use these constants.
     */
    public static final String KEY_CHAPTER_TITLE = "topicTitle";
    public static final String KEY_CHAPTER_CODE = "topicCode";
    public static final String KEY_CHAPTER_QUESTION_TOTAL_COUNT = "questionTotalCount";
    public static final String KEY_CHAPTER_QUESTION_USER_ANSWER = "userAnswer";

    /**
     * Both start as empty strings rather than null.
     */
    private String parentChapterCode = "";
    private String typeId = "";
    private ChapterListAdapter adapter;

    /**
     * This is registered while the field is set up because AndroidX requires launchers to be
     * registered before the activity reaches STARTED. The callback keeps a reference to this
     * activity.
     */
    private final ActivityResultLauncher<Intent> startToAnswerQuestion = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ChapterListActivity$$ExternalSyntheticLambda0(this));

    /**
     * Static, so the activity is passed in explicitly. The result is cast, so anything other than
     * a ChapterListAdapter or null throws ClassCastException.
     */
    static ChapterListAdapter access$000(ChapterListActivity activity) {
        return (ChapterListAdapter) OmasStub.omasObject(408, new Object[]{activity});
    }

    static void access$100(ChapterListActivity activity, String code) {
        OmasStub.omasVoid(409, new Object[]{activity, code});
    }

    @Override
    public ViewBinding setLayoutViewBinding() {
        return (ViewBinding) OmasStub.omasObject(423, new Object[]{this});
    }

    /**
     * Typed as ActivityTopicListBinding, so any other returned binding fails the cast here.
     */
    public ActivityTopicListBinding setLayoutViewBinding_2() {
        return (ActivityTopicListBinding) OmasStub.omasObject(424, new Object[]{this});
    }

    @Override
    public void initData() {
        OmasStub.omasVoid(415, new Object[]{this});
    }

    private void getChapterList(String parentChapterCode, String typeId) {
        OmasStub.omasVoid(410, new Object[]{this, parentChapterCode, typeId});
    }

    private void initRecyclerView() {
        OmasStub.omasVoid(411, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(422, new Object[]{this});
    }

    /**
     * Declared to throw Throwable, which matches what an RxJava Consumer may throw.
     */
    public void _lambda$getChapterList$1$com_teldedor_zhongyaoshishi_view_activity_ChapterListActivity(List data)
            throws Throwable {
        OmasStub.omasVoid(416, new Object[]{this, data});
    }

    /**
     * questionTotalCount is boxed to Integer in the argument array. The order is code, count,
     * title, userAnswer, then data.
     */
    public void _lambda$initRecyclerView$2$com_teldedor_zhongyaoshishi_view_activity_ChapterListActivity(final String code,
            final int questionTotalCount, String title, String userAnswer, List data) throws Throwable {
        OmasStub.omasVoid(417, new Object[]{this, code, questionTotalCount, title, userAnswer, data});
    }

    private void removeRecordByUserIdAndItemCode(String code) {
        OmasStub.omasVoid(413, new Object[]{this, code});
    }

    private void removeRecord(List temp, String code) {
        OmasStub.omasVoid(412, new Object[]{this, temp, code});
    }

    public void _lambda$initRecyclerView$3$com_teldedor_zhongyaoshishi_view_activity_ChapterListActivity(BaseQuickAdapter adapter,
            View view, int position) {
        OmasStub.omasVoid(418, new Object[]{this, adapter, view, position});
    }

    public void _lambda$new$0$com_teldedor_zhongyaoshishi_view_activity_ChapterListActivity(final ActivityResult result) {
        OmasStub.omasVoid(419, new Object[]{this, result});
    }

    public void _lambda$removeRecordByUserIdAndItemCode$4$com_teldedor_zhongyaoshishi_view_activity_ChapterListActivity(String code,
            List data) throws Throwable {
        OmasStub.omasVoid(420, new Object[]{this, code, data});
    }

    @Override
    public void doClickTitleBarEndTitle() {
        OmasStub.omasVoid(414, new Object[]{this});
    }

    @Override
    public void onBack() {
        OmasStub.omasVoid(421, new Object[]{this});
    }
}
