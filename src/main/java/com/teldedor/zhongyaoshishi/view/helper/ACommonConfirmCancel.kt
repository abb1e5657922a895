/*
 * Makes onCancel abstract again so every subclass must handle 取消.
 */
package com.teldedor.zhongyaoshishi.view.helper

/**
 * 取消也必须处理的确认对话框回调
 */
abstract class ACommonConfirmCancel : ACommonConfirmMode() {
    abstract override fun onCancel()
}
