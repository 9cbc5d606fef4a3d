/*
 * Declares the Retrofit endpoints for a signed-in user. These cover profile and password changes,
 * account cancellation, balance and order listings, order quotes and submission, and payment
 * through balance, WeChat Pay or Alipay for orders, tips, rewards and recharges. They also cover
 * payment-status checks, messages, coupons, invitations and sub-accounts. Paged lists take start
 * and length as query values. Five list calls return Page directly, and the rest, including
 * getSubAccounts, return Resp.
 */
package api

import com.melvonex.runuser.entity.AddressParse
import com.melvonex.runuser.entity.Page
import com.melvonex.runuser.entity.Resp
import com.melvonex.runuser.entity.WXPayAppResult
import com.melvonex.runuser.entity.run.AccountCancel
import com.melvonex.runuser.entity.run.AccountUser
import com.melvonex.runuser.entity.run.AppHome
import com.melvonex.runuser.entity.run.BalanceDetailUser
import com.melvonex.runuser.entity.run.Coupon
import com.melvonex.runuser.entity.run.Invitation
import com.melvonex.runuser.entity.run.Order
import com.melvonex.runuser.entity.run.OrderAddress
import com.melvonex.runuser.entity.run.OrderOptions
import com.melvonex.runuser.entity.run.OrderSummary
import com.melvonex.runuser.entity.run.PricingRules
import com.melvonex.runuser.entity.run.RechargeActivity
import com.melvonex.runuser.entity.run.SystemMessageUser
import com.melvonex.runuser.entity.run.User
import com.melvonex.runuser.entity.run.UserSub
import com.melvonex.runuser.entity.run.WorkerContactInfo

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

import java.math.BigDecimal

interface RunUserApi {
    @GET("user/getMyInfo")
    suspend fun getMyInfo(): Resp<User>

    /**
     * @param username 用户名
     */
    @POST("user/modifyMyInfoUsername")
    suspend fun modifyUsername(@Query("username") username: String): Resp<Any>

    /**
     * The caller builds the whole MultipartBody.Part, including its form name and file name.
     * Retrofit requires that a Part annotation on a MultipartBody.Part parameter carry no name of
     * its own.
     */
    @Multipart
    @POST("user/modifyInfoAvatar")
    suspend fun uploadAvatar(@Part file: MultipartBody.Part): Resp<Any>

    @POST("user/modifyMyInfoSex")
    suspend fun modifySex(@Query("sex") sex: Int): Resp<Any>

    /**
     * Both passwords travel in the form body rather than the URL. By contrast, changeBindPhone
     * below puts its code and new number in the query string.
     */
    @FormUrlEncoded
    @POST("user/changePassword")
    suspend fun changePassword(
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String
    ): Resp<Any>

    @POST("user/changeBindPhone")
    suspend fun changeBindPhone(
        @Query("code") code: String,
        @Query("mobile") mobile: String
    ): Resp<Any>

    /**
     * This uses the same action, rid and captcha query values as the pre-login sendCode in AppApi,
     * but without a mobile parameter.
     */
    @POST("app/sendCodeForAccount")
    suspend fun sendAccountCode(
        @Query("action") action: String,
        @Query("rid") rid: String,
        @Query("captcha") captcha: String
    ): Resp<Any>

    @GET("user/logout")
    suspend fun logout(): Resp<Any>

    @GET("account/getAccountCancelUser")
    suspend fun getAccountCancel(): Resp<AccountCancel>

    /**
     * Only a verification code is sent; the request itself does not name the account to cancel.
     */
    @POST("account/confirmCancelAccountUser")
    suspend fun confirmCancelAccount(@Query("code") code: String): Resp<Any>

    @GET("app/getAppHomeUser")
    suspend fun getAppHome(): Resp<AppHome>

    /**
     * The type parameter defaults to null, and Retrofit omits a null Query value from the URL, so
     * a call that leaves type out sends no type filter at all. The start and length values are
     * sent as given, with no paging arithmetic here.
     */
    @GET("money/getBalanceDetailUser")
    suspend fun getBalanceDetails(
        @Query("type") type: Int? = null,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Page<BalanceDetailUser>

    @GET("money/getAccountUser")
    suspend fun getAccountUser(@Query("regionId") regionId: Long): Resp<AccountUser>

    /**
     * This uses the same optional-filter and paging pattern as getBalanceDetails, with status as
     * the filter. A null status is dropped from the query.
     */
    @GET("order/getOrderAccount")
    suspend fun getOrderAccounts(
        @Query("status") status: Int? = null,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Page<Order>

    /**
     * Each of the four order calls takes a caller-built map, and every entry becomes its own query
     * value. The map's type forbids null values, so numbers and flags must be turned into strings
     * before the call. The summary calls return an OrderSummary, and the submit calls return a
     * Long.
     */
    @POST("order/getOrderSummary")
    suspend fun getOrderSummary(@QueryMap orderSubmit: Map<String, String>): Resp<OrderSummary>

    @POST("order/submitOrder")
    suspend fun submitOrder(@QueryMap orderSubmit: Map<String, String>): Resp<Long>

    /**
     * The Do variants hit separate paths but keep the same map shape and return types as their
     * plain counterparts.
     */
    @POST("order/submitOrderDo")
    suspend fun submitOrderDo(@QueryMap orderSubmit: Map<String, String>): Resp<Long>

    @POST("order/getOrderSummaryDo")
    suspend fun getOrderSummaryDo(@QueryMap orderSubmit: Map<String, String>): Resp<OrderSummary>

    @GET("order/getSingleOrderAccount")
    suspend fun getSingleOrder(@Query("id") id: Long): Resp<Order>

    @POST("order/cancelOrder")
    suspend fun cancelOrder(@Query("orderId") orderId: Long): Resp<Any>

    @GET("order/getAltPayToken")
    suspend fun getAltPayToken(@Query("orderId") orderId: Long): Resp<String>

    @POST("order/submitRating")
    suspend fun submitRating(
        @Query("id") id: Long,
        @Query("rating") rating: Int
    ): Resp<Any>

    /**
     * Payment paths are split by method and by purpose (order, tip, reward, recharge). WeChat Pay
     * calls return a WXPayAppResult, Alipay calls return a String, and balance calls return no
     * payment payload.
     */
    @POST("wxpay/payUserApp")
    suspend fun payWxApp(@Query("orderId") orderId: Long): Resp<WXPayAppResult>

    @POST("orderAddTip/payWithBalanceUser")
    suspend fun payWithBalanceTip(@Query("orderId") orderId: Long): Resp<Any>

    @POST("alipay/payUserApp")
    suspend fun payAlipayApp(@Query("orderId") orderId: Long): Resp<String>

    /**
     * Paying an order from the balance replies with a BigDecimal, while the tip variant
     * payWithBalanceTip returns Resp<Any>.
     */
    @POST("pay/payWithBalanceUser")
    suspend fun payWithBalance(@Query("orderId") orderId: Long): Resp<BigDecimal>

    /**
     * This call and getPaymentAmount take the same orderId and integer type pair. The same pair
     * also feeds forceRefreshWxStatus and forceRefreshAlipayStatus below.
     */
    @GET("pay/queryPaymentStatus")
    suspend fun queryPaymentStatus(
        @Query("orderId") orderId: Long,
        @Query("type") type: Int
    ): Resp<Boolean>

    @GET("pay/getPaymentAmount")
    suspend fun getPaymentAmount(
        @Query("orderId") orderId: Long,
        @Query("type") type: Int
    ): Resp<BigDecimal>

    @GET("business/getOrderOptions")
    suspend fun getOrderOptions(
        @Query("regionId") regionId: Long,
        @Query("businessType") businessType: Int
    ): Resp<OrderOptions>

    @GET("business/getPricing")
    suspend fun getPricing(@Query("regionId") regionId: Long): Resp<PricingRules>

    @GET("business/getRecentAddress")
    suspend fun getRecentAddresses(
        @Query("regionId") regionId: Long,
        @Query("businessType") businessType: Int
    ): Resp<List<OrderAddress>>

    @POST("app/parseAddress")
    suspend fun parseAddress(@Query("address") address: String): Resp<AddressParse>

    @GET("message/getSystemMessageUser")
    suspend fun getSystemMessages(
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Page<SystemMessageUser>

    /**
     * The messageId is an Int here, while order ids elsewhere are Long. Neither parameter is
     * nullable, so both messageId and readAll are sent on every call.
     */
    @POST("message/readSystemMessageUser")
    suspend fun readSystemMessage(
        @Query("messageId") id: Int,
        @Query("readAll") readAll: Boolean
    ): Resp<Any>

    @GET("coupon/getRechargeActivityUser")
    suspend fun getRechargeActivities(@Query("regionId") regionId: Long): Resp<List<RechargeActivity>>

    @GET("wxpay/forceRefreshPaymentStatus")
    suspend fun forceRefreshWxStatus(
        @Query("orderId") orderId: Long,
        @Query("type") type: Int
    ): Resp<Boolean>

    @GET("alipay/forceRefreshPaymentStatus")
    suspend fun forceRefreshAlipayStatus(
        @Query("orderId") orderId: Long,
        @Query("type") type: Int
    ): Resp<Boolean>

    @POST("wxpay/payUserAppRecharge")
    suspend fun payWxAppRecharge(@Query("orderId") orderId: Long): Resp<WXPayAppResult>

    @POST("alipay/payUserAppRecharge")
    suspend fun payAlipayRecharge(@Query("orderId") orderId: Long): Resp<String>

    @GET("invitation/getInvitation")
    suspend fun getInvitations(
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Page<Invitation>

    @GET("invitation/getRegisterUrl")
    suspend fun getRegisterUrl(): Resp<String>

    /**
     * The regionId and businessType parameters are nullable but have no defaults. Callers must
     * pass them explicitly, and any null one is left out of the query.
     */
    @GET("coupon/getMyCoupon")
    suspend fun getMyCoupons(
        @Query("regionId") regionId: Long?,
        @Query("businessType") businessType: Int?,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Page<Coupon>

    @POST("feedback/submitFeedback")
    suspend fun submitFeedback(@Query("content") content: String): Resp<Any>

    /**
     * This call is keyed by workerId rather than an order id, unlike addOrderTip. Its Long result
     * has the same type as the orderId taken by the reward payment calls below.
     */
    @POST("orderReward/addReward")
    suspend fun addOrderReward(
        @Query("workerId") workerId: Long,
        @Query("money") money: BigDecimal
    ): Resp<Long>

    @POST("wxpay/payUserAppReward")
    suspend fun payWxAppReward(@Query("orderId") orderId: Long): Resp<WXPayAppResult>

    @POST("alipay/payUserAppReward")
    suspend fun payAlipayReward(@Query("orderId") orderId: Long): Resp<String>

    @POST("orderAddTip/addTip")
    suspend fun addOrderTip(
        @Query("orderId") orderId: Long,
        @Query("money") money: BigDecimal
    ): Resp<Long>

    @POST("wxpay/payUserAppTip")
    suspend fun payWxAppTip(@Query("orderId") orderId: Long): Resp<WXPayAppResult>

    @POST("alipay/payUserAppTip")
    suspend fun payAlipayTip(@Query("orderId") orderId: Long): Resp<String>

    /**
     * The recharge takes a region, a rechargeActivityId of the kind listed by
     * getRechargeActivities, and the amount as a BigDecimal.
     */
    @POST("order/addOrderRecharge")
    suspend fun addOrderRecharge(
        @Query("regionId") regionId: Long,
        @Query("rechargeActivityId") rechargeActivityId: Long,
        @Query("money") money: BigDecimal
    ): Resp<Long>

    @POST("user/updatePushId")
    suspend fun updatePushId(@Query("pushId") pushId: String): Resp<Any>

    @GET("order/getWorkerContactInfo")
    suspend fun getWorkerContactInfo(@Query("orderId") orderId: Long): Resp<WorkerContactInfo>

    /**
     * Unlike the other paged lists in this interface, this call wraps Page inside Resp.
     */
    @GET("userSub/getSubAccount")
    suspend fun getSubAccounts(@Query("start") start: Int, @Query("length") length: Int): Resp<Page<UserSub>>

    /**
     * The username stays in the query and the password goes in the form body, the same split used
     * by the login calls.
     */
    @FormUrlEncoded
    @POST("userSub/createSubAccount")
    suspend fun createSubAccount(
        @Query("username") username: String,
        @Field("password") password: String
    ): Resp<Any>

    /**
     * Sub-accounts are identified by an Int subId in the query for both deletion and the two
     * modify calls below.
     */
    @POST("userSub/deleteSubAccount")
    suspend fun deleteSubAccount(@Query("subId") subId: Int): Resp<Any>

    @POST("userSub/modifySubUsername")
    suspend fun modifySubUsername(
        @Query("subId") subId: Int,
        @Query("username") username: String
    ): Resp<Any>

    @FormUrlEncoded
    @POST("userSub/modifySubPassword")
    suspend fun modifySubPassword(
        @Query("subId") subId: Int,
        @Field("password") password: String
    ): Resp<Any>
}
