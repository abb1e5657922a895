/*
 * One page of the answer pager for one question id. initData loads the question, its favourite and
 * its note, then render draws stem, options and analysis from that data and the activity's saved
 * answer for this id. A tap on a single-choice or true-false option, or confirming multiple-choice
 * picks, writes the answer into the activity's current record and renders again. Notes return from
 * NotesActivity through an activity-result launcher and are stored locally.
 */
package com.teldedor.zhongyaoshishi.view.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.teldedor.zhongyaoshishi.Constants
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase
import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection
import com.teldedor.zhongyaoshishi.database.business.room.entity.Notes
import com.teldedor.zhongyaoshishi.database.question.room.SubjectsDatabase
import com.teldedor.zhongyaoshishi.database.question.room.entity.Question
import com.teldedor.zhongyaoshishi.databinding.FragmentAnswerQuestionBinding
import com.teldedor.zhongyaoshishi.utils.AESUtils
import com.teldedor.zhongyaoshishi.utils.ResourceUtils
import com.teldedor.zhongyaoshishi.view.activity.AnswerQuestionActivity
import com.teldedor.zhongyaoshishi.view.activity.AnswerResolveFeedBackActivity
import com.teldedor.zhongyaoshishi.view.activity.NotesActivity
import com.teldedor.zhongyaoshishi.view.activity.inOrder
import com.teldedor.zhongyaoshishi.view.base.BaseFragment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * 答题页面的一道题：题干、选项与解析，笔记和纠错。
 * 背题模式直接显示答案与解析；其他模式选择后（多选点“确定”）标出对错并显示解析。
 */
class AnswerQuestionFragment : BaseFragment<FragmentAnswerQuestionBinding>() {

    companion object {
        /**
         * Indexed by question type minus one, so type 1 reads 单选题; a type outside 1 to 3 makes
         * render throw.
         */
        private val TYPES = arrayOf("单选题", "多选题", "判断题")

        fun newInstance(questionId: Int, index: Int, total: Int) = AnswerQuestionFragment().apply {
            arguments = bundleOf("questionId" to questionId, "index" to index, "total" to total)
        }
    }

    val questionId get() = requireArguments().getInt("questionId")

    /**
     * 这道题的收藏，没有收藏时为 null
     */
    var collection: Collection? = null
    private var question: Question? = null
    private var note: Notes? = null
    /**
     * Sorted, so picks tapped as C then A are joined and submitted as AC.
     */
    private val selected = sortedSetOf<Char>()
    private val answerActivity get() = requireActivity() as AnswerQuestionActivity
    /**
     * Registered as a field so it exists before the fragment is created, as the activity-result
     * API requires; a note is saved only on RESULT_OK with non-null note text.
     */
    private val notesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val comment = it.data?.getStringExtra(NotesActivity.KEY_QUESTION_NOTE)
        if (it.resultCode == Activity.RESULT_OK && comment != null) saveNote(comment)
    }

    override fun setLayoutViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAnswerQuestionBinding.inflate(inflater, container, false)

    override fun initData() {
        for (v in listOf(binding.tvConfirm, binding.tvNote, binding.tvReport, binding.tvNext)) v.setOnClickListener(this)
        val itemCode = questionId.toString()
        val bank = SubjectsDatabase.getInstance(requireContext()).getChapterListDao()
        val business = BusinessDatabase.getInstance(requireContext())
        Single.fromCallable {
            question = bank.getQuestionSync(questionId)
            collection = business.getCollectionDao().getByItemCodeSync(itemCode)
            note = business.getNotesDao().getByItemCodeSync(itemCode)
        }.inOrder().subscribe { _ ->
            render()
            // Pager neighbours load too, so only the resumed page sets the activity's shared
            // favourite icon here; a page that loads before it is resumed gets it from onResume.
            if (isResumed) answerActivity.setCollectionStyle(collection != null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time this page becomes current, so the icon follows the shown question; before
        // loading ends collection is null and the icon shows not favourited.
        answerActivity.setCollectionStyle(collection != null)
    }

    /**
     * 按当前模式和作答显示选项（对的绿、选错的红）与解析
     */
    fun render() {
        val q = question ?: return
        val study = answerActivity.getQuestionMode() == AnswerQuestionActivity.MODE_PRACTISE_STUDY
        val userAnswer = answerActivity.getUserAnswerByHistoryRecord(questionId).orEmpty()
        // Study mode or a non-empty saved answer counts as answered: options are coloured, the
        // analysis shows and option taps are not wired.
        val done = study || userAnswer.isNotEmpty()
        val args = requireArguments()
        binding.tvQuestionType.text = "${TYPES[q.type - 1]}  ${args.getInt("index") + 1}/${args.getInt("total")}"
        binding.tvQuestion.text = AESUtils.decode(q.question)
        binding.llOptions.removeAllViews()
        // Options are a JSON string array; index i gets letter 'A' + i, so the third option is C.
        Gson().fromJson(q.options, Array<String>::class.java).forEachIndexed { i, text ->
            val letter = 'A' + i
            binding.llOptions.addView(TextView(context).apply {
                this.text = "$letter. $text"
                setPadding(24, 24, 24, 24)
                // The first matching rule wins: with answer AB and user answer AC, A and B are
                // green, C is red, and D stays plain.
                background = ResourceUtils.getDrawable(when {
                    done && letter in q.answer -> R.mipmap.question_options_right
                    done && letter in userAnswer -> R.mipmap.question_options_error
                    letter in selected -> R.mipmap.ke_mu_selected
                    else -> R.mipmap.question_options_normal
                })
                if (!done) setOnClickListener { choose(letter) }
            })
        }
        binding.tvConfirm.visibility = if (!done && q.type == Question.TYPE_MULTIPLE) View.VISIBLE else View.GONE
        binding.tvAnalysis.visibility = if (done) View.VISIBLE else View.GONE
        // Correctness is an exact string match, so user answer AC against a stored CA counts as
        // wrong; study mode shows no verdict.
        val result = if (study) "" else if (userAnswer == q.answer) "回答正确  " else "回答错误  "
        binding.tvAnalysis.text = "${result}正确答案：${q.answer}\n解析：${q.analysis}"
    }

    private fun choose(letter: Char) {
        if (question!!.type != Question.TYPE_MULTIPLE) return submit(letter.toString())
        if (!selected.remove(letter)) selected.add(letter)
        render()
    }

    private fun submit(answer: String) {
        // Requires the activity's current record, else !! throws; answer B against stored B sets
        // isRight true before doUpdatePractiseHistory and the re-render.
        val record = answerActivity.getCurrentAnswerQuestionRecord()!!
        record.userAnswer = answer
        record.isRight = answer == question!!.answer
        answerActivity.doUpdatePractiseHistory()
        render()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvConfirm -> if (selected.isNotEmpty()) submit(selected.joinToString(""))
            binding.tvNote -> notesLauncher.launch(Intent(context, NotesActivity::class.java)
                .putExtra(NotesActivity.KEY_QUESTION_NOTE_ID, note?.noteId)
                .putExtra(NotesActivity.KEY_QUESTION_NOTE, note?.comment)
                .putExtra(NotesActivity.KEY_CHAPTER_CODE, answerActivity.getChapterCode())
                .putExtra(Constants.KEY_PARENT_CODE, parentCode())
                .putExtra(Constants.KEY_ITEM_CODE, questionId.toString())
                .putExtra(NotesActivity.KEY_TYPE_QUESTION_NOTE, question?.type ?: 0))
            binding.tvReport -> startActivity(Intent(context, AnswerResolveFeedBackActivity::class.java)
                .putExtra(AnswerQuestionActivity.KEY_QUESTION_ID, questionId))
            binding.tvNext -> answerActivity.skipNextQuestionPage()
        }
    }

    private fun parentCode() = answerActivity.intent.getStringExtra(AnswerQuestionActivity.KEY_PARENT_CHAPTER_CODE)

    /**
     * 笔记页面保存后带回的笔记存到本地，并重新统计章节的笔记数
     */
    private fun saveNote(comment: String) {
        // Reuses the loaded note or a new one; inside apply, itemCode is the note's own property
        // as set by fillQuestionItem.
        val saved = answerActivity.fillQuestionItem(note ?: Notes(), questionId).apply { noteId = itemCode; this.comment = comment }
        note = saved
        val dao = BusinessDatabase.getInstance(requireContext()).getNotesDao()
        // The insert's returned id is written back to saved, while doUpdateListNum runs as soon as
        // subscribe returns, not from the completion.
        Completable.fromAction { saved.id = dao.insert(saved) }.inOrder().subscribe()
        answerActivity.doUpdateListNum()
    }
}
