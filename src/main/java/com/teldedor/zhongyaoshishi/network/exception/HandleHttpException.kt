/*
 * Maps any throwable from a request to a ResponseException with a code and a display message. HTTP
 * errors keep their status code and prefer the message field of the JSON error body. Network,
 * parsing and other failures get the fixed codes -1, -2 and -3.
 */
package com.teldedor.zhongyaoshishi.network.exception

import com.google.gson.JsonParseException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

/**
 * 把请求错误转成带提示文字的 ResponseException；服务器的失败回答带有 message
 */
object HandleHttpException {

    class ResponseException(val code: Int, val msg: String, cause: Throwable?) : Exception(msg, cause)

    @JvmStatic
    fun handle(e: Throwable): ResponseException = when (e) {
        is ResponseException -> e
        is HttpException -> {
            val message = try {
                // A missing body becomes an empty string, which JSONObject rejects, so the catch
                // yields an empty message. A body without a message field also gives an empty one
                // through optString.
                JSONObject(e.response()?.errorBody()?.string() ?: "").optString("message")
            } catch (ignored: Exception) {
                ""
            }
            // Example: a 502 whose body has no usable message is reported as 服务器错误（502）.
            ResponseException(e.code(), message.ifEmpty { "服务器错误（${e.code()}）" }, e)
        }
        is IOException -> ResponseException(-1, "网络连接失败，请检查网络", e)
        is JsonParseException -> ResponseException(-2, "数据解析错误", e)
        else -> ResponseException(-3, e.message ?: "未知错误", e)
    }
}
