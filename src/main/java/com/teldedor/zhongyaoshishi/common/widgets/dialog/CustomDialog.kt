package com.teldedor.zhongyaoshishi.common.widgets.dialog

class CustomDialog
