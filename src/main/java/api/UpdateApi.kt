/*
 * Fetches app update data from an absolute URL, which overrides Retrofit's base URL.
 */
package api

import com.melvonex.runuser.entity.AppUpdate

import retrofit2.http.GET

interface UpdateApi {
    @GET("https://www.runapp.example/run/update-user.json")
    suspend fun getAppUpdate(): AppUpdate
}
