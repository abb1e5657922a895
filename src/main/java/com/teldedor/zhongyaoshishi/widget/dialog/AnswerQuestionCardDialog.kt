/*
 * Shows the given AnswerQuestionCardAdapter in a five-column grid inside a plain Dialog. Item
 * clicks are forwarded, by adapter position, to the ISwitchQuestionListener set last.
 */
package com.teldedor.zhongyaoshishi.widget.dialog

import android.app.Dialog
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teldedor.zhongyaoshishi.view.adapter.AnswerQuestionCardAdapter

/**
 * 答题卡：每道题一格，点击一格切换到那道题
 */
class AnswerQuestionCardDialog(context: Context, adapter: AnswerQuestionCardAdapter) : Dialog(context) {
    interface ISwitchQuestionListener {
        fun onSwitchQuestion(index: Int)
    }

    private var switchQuestionListener: ISwitchQuestionListener? = null

    init {
        setTitle("答题卡")
        setContentView(RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 5)
            this.adapter = adapter
        })
        // The listener is read at click time, so setting it after construction works; with none
        // set a click does nothing. Nothing here dismisses the dialog.
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position -> switchQuestionListener?.onSwitchQuestion(position) })
    }

    fun setSwitchQuestionListener(listener: ISwitchQuestionListener) {
        switchQuestionListener = listener
    }
}
