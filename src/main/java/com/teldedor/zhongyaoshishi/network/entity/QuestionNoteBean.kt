package com.teldedor.zhongyaoshishi.network.entity

/**
 * 题目笔记；一道题一条笔记，服务器以题目的 itemCode 作为 noteId
 */
data class QuestionNoteBean(
    var noteId: String?,
    var username: String = "",
    var chapterCode: String = "",
    var parentCode: String = "",
    var itemCode: String = "",
    var typeQuestionNote: Int = 0,
    var comment: String
)
