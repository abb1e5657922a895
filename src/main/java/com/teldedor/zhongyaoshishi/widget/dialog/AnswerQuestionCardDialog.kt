package com.teldedor.zhongyaoshishi.widget.dialog

class AnswerQuestionCardDialog {
    interface ISwitchQuestionListener {
        fun onSwitchQuestion(index: Int)
    }
}
