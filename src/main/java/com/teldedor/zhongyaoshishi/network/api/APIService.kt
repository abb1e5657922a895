/*
 * Retrofit declaration of every server endpoint, with paths resolved against the base URL in
 * Constants. Most calls return an Observable of BaseBean-wrapped data. A few return ResponseBody
 * for the caller to parse, bare lists for subjects, or Completable where only success matters.
 * Requests run when subscribed, and ApiRetrofit adds the token header.
 */
package com.teldedor.zhongyaoshishi.network.api

import com.teldedor.zhongyaoshishi.entity.KeMuBean
import com.teldedor.zhongyaoshishi.network.entity.BannerBean
import com.teldedor.zhongyaoshishi.network.entity.CommonBean
import com.teldedor.zhongyaoshishi.network.entity.KeMuCourseBean
import com.teldedor.zhongyaoshishi.network.entity.MyCourseBean
import com.teldedor.zhongyaoshishi.network.entity.OrderBean
import com.teldedor.zhongyaoshishi.network.entity.QuestionNoteBean
import com.teldedor.zhongyaoshishi.network.entity.UserBean
import com.teldedor.zhongyaoshishi.network.entity.base.BaseBean
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 服务器接口；当前用户由每个请求头里的 token 标明
 */
interface APIService {

    /**
     * POST with no body; the response carries a UserBean.
     */
    @POST("user/visitorLogin")
    fun visitorLogin(): Observable<BaseBean<UserBean>>

    @FormUrlEncoded
    @POST("user/login")
    fun login(@Field("phone") phone: String, @Field("password") password: String): Observable<BaseBean<UserBean>>

    /**
     * Only the phone field is sent.
     */
    @FormUrlEncoded
    @POST("user/register")
    fun register(@Field("phone") phone: String): Observable<BaseBean<UserBean>>

    @GET("user/info")
    fun getUserInfo(): Observable<BaseBean<UserBean>>

    /**
     * Gson expects a bare JSON array here rather than a BaseBean object.
     */
    @GET("kemu/first")
    fun getFirstKeMuList(): Observable<List<KeMuBean>>

    /**
     * typeCode is sent as a query parameter.
     */
    @GET("kemu/second")
    fun getSecondKeMuList(@Query("typeCode") typeCode: String): Observable<List<KeMuBean>>

    @GET("banner")
    fun getBanner(@Query("position") position: String): Observable<BaseBean<List<BannerBean>>>

    /**
     * Each map entry becomes one query parameter.
     */
    @GET("course/list")
    fun getCourseList(@QueryMap map: HashMap<String, String>): Observable<BaseBean<List<KeMuCourseBean>>>

    /**
     * Same endpoint as getCourseList(map), but returns the raw body for manual parsing.
     */
    @GET("course/list")
    fun getCourseListTemp(@QueryMap map: HashMap<String, String>): Observable<ResponseBody>

    /**
     * Overload on the same path that uses two fixed query parameters.
     */
    @GET("course/byId")
    fun getCourseList(@Query("course") course: String, @Query("classType") classType: String): Observable<BaseBean<List<KeMuCourseBean>>>

    @get:GET("course/mine")
    val myCourses: Observable<BaseBean<MutableList<MyCourseBean>>>

    @GET("config/aboutUs")
    fun getAboutUs(): Observable<BaseBean<CommonBean>>

    @GET("config/contactService")
    fun getContactService(): Observable<BaseBean<CommonBean>>

    @GET("vip/options")
    fun getVipOptions(): Observable<BaseBean<CommonBean>>

    @GET("questionBank/version")
    fun getQuestionBankVersion(): Observable<BaseBean<CommonBean>>

    @FormUrlEncoded
    @POST("feedback")
    fun submitFeedback(@Field("content") content: String): Observable<BaseBean<UserBean>>

    /**
     * All three values are sent as string form fields.
     */
    @FormUrlEncoded
    @POST("question/feedback")
    fun submitQuestionFeedback(
        @Field("questionId") questionId: String,
        @Field("options") options: String,
        @Field("content") content: String
    ): Observable<BaseBean<UserBean>>

    @POST("note/add")
    fun addQuestionNote(@Body note: QuestionNoteBean): Completable

    @POST("note/update")
    fun updateQuestionNote(@Body note: QuestionNoteBean): Completable

    /**
     * orderType is sent as an integer form field, next to the goods id.
     */
    @FormUrlEncoded
    @POST("order/create")
    fun createOrder(@Field("orderType") orderType: Int, @Field("goodsId") goodsId: String): Observable<BaseBean<OrderBean>>

    /**
     * status is sent as an integer query parameter, and the body comes back unparsed.
     */
    @GET("order/list")
    fun getOrderList(@Query("status") status: Int): Observable<ResponseBody>

    @FormUrlEncoded
    @POST("order/cancel")
    fun cancelOrder(@Field("orderNo") orderNo: String): Observable<ResponseBody>

    /**
     * Returns the raw response for the caller to parse.
     */
    @FormUrlEncoded
    @POST("pay/alipay")
    fun orderAliPayment(@Field("orderNo") orderNo: String): Observable<ResponseBody>

    /**
     * Returns the raw response for the caller to parse, like the Alipay call.
     */
    @FormUrlEncoded
    @POST("pay/weixin")
    fun orderWeiXinPayment(@Field("orderNo") orderNo: String): Observable<ResponseBody>
}
