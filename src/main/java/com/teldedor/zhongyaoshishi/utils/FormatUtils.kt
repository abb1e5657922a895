/*
 * matches needs the whole string to fit, so exactly 11 digits with the second from 3 to 9.
 */
package com.teldedor.zhongyaoshishi.utils

object FormatUtils {
    /**
     * 11 位、以 1 开头的手机号
     */
    @JvmStatic
    fun isPhoneNumberValid(phone: String): Boolean = Regex("1[3-9]\\d{9}").matches(phone)
}
