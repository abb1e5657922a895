package com.teldedor.zhongyaoshishi.view.adapter

class AnswerQuestionAdapter
