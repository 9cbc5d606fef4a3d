/*
 * Declares the Retrofit endpoints used before or around sign-in: looking up nearby workers and
 * regions by coordinates, password login for main and sub accounts, registration, password reset
 * and verification-code requests. Each suspend method becomes one HTTP call whose reply is read
 * into Resp.
 */
package api

import com.melvonex.runuser.entity.Resp
import com.melvonex.runuser.entity.run.Region
import com.melvonex.runuser.entity.run.WorkerLocation

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppApi {
    @GET("app/getNearbyWorker")
    suspend fun getNearbyWorkers(
        @Query("regionId") regionId: Long,
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double
    ): Resp<List<WorkerLocation>>

    /**
     * The mobile number goes in the URL query and the password goes in the form-encoded body.
     * FormUrlEncoded needs at least one Field parameter, and the password supplies it here and in
     * the three calls below.
     */
    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(@Query("mobile") mobile: String, @Field("password") password: String): Resp<String>

    @FormUrlEncoded
    @POST("userSub/login")
    suspend fun loginSubAccount(
        @Query("username") username: String,
        @Field("password") password: String
    ): Resp<String>

    @FormUrlEncoded
    @POST("user/register")
    suspend fun register(
        @Query("mobile") mobile: String,
        @Field("password") password: String,
        @Query("code") code: String
    ): Resp<Any>

    @FormUrlEncoded
    @POST("user/forgotPassword")
    suspend fun forgotPassword(
        @Query("mobile") mobile: String,
        @Query("code") code: String,
        @Field("newPassword") newPassword: String
    ): Resp<Any>

    /**
     * This is a POST with every value in the query string and no body. The rid and captcha values
     * are passed through exactly as given.
     */
    @POST("app/sendCode")
    suspend fun sendCode(
        @Query("action") action: String,
        @Query("mobile") mobile: String,
        @Query("rid") rid: String,
        @Query("captcha") captcha: String
    ): Resp<Any>

    @GET("region/getAllRegions")
    suspend fun getAllRegions(): Resp<List<Region>>

    @GET("app/getCurrentRegion")
    suspend fun getCurrentRegion(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double,
        @Query("order") addressRegion: Boolean
    ): Resp<Region>
}
