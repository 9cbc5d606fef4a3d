package api

import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.jsonadapter.BigDecimalAdapter
import com.melvonex.runuser.entity.jsonadapter.LocalDateTimeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import core.ContextHolder
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The client of the app's server. Every request (the update check's absolute URL too) goes to the
 * base URL in force when it is sent (see [baseUrl]) and carries the stored login token in the
 * "token" header.
 */
class Api private constructor() {
    /**
     * Every request is rewritten onto the base URL read at send time, so a changed override
     * applies to the next request without rebuilding Retrofit.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            val builder = request.newBuilder().url(route(request.url))
            // A storage that cannot be read sends the request without a token instead of failing
            // it.
            val token = runCatching { ContextHolder.getStorage().getToken() }.getOrNull()
            if (!token.isNullOrEmpty()) builder.header("token", token)
            chain.proceed(builder.build())
        }
        .build()

    /**
     * Retrofit requires some base URL; route() replaces scheme, host and port of every request, so
     * this one is never contacted.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    @JvmField
    val appApi: AppApi = retrofit.create(AppApi::class.java)

    @JvmField
    val runUserApi: RunUserApi = retrofit.create(RunUserApi::class.java)

    @JvmField
    val updateApi: UpdateApi = retrofit.create(UpdateApi::class.java)

    /**
     * The server's base URL, ending in "/": the system property [BASE_URL_KEY] if set, else the
     * preference of that name, else the string resource api_base_url.
     */
    fun baseUrl(): String {
        // Each lookup is wrapped so an unready storage or app falls through to the next source.
        val url = System.getProperty(BASE_URL_KEY)
            ?: runCatching { ContextHolder.getStorage().preferences.getString(BASE_URL_KEY, null) }.getOrNull()
            ?: runCatching { App.instance.getString(R.string.api_base_url) }.getOrNull()
            ?: "http://localhost:18080/"
        // The trailing "/" lets route() append request paths directly under the base path.
        return if (url.endsWith("/")) url else "$url/"
    }

    /** [url]'s path and query under the current base URL. */
    private fun route(url: HttpUrl): HttpUrl {
        // Parsed on every request; a malformed override makes toHttpUrl throw and fails that
        // request.
        val base = baseUrl().toHttpUrl()
        return base.newBuilder()
            .encodedPath(base.encodedPath + url.encodedPath.removePrefix("/"))
            .encodedQuery(url.encodedQuery)
            .build()
    }

    companion object {
        /** Name of the system property and of the preference that override the base URL. */
        const val BASE_URL_KEY = "api_base_url"

        /**
         * addLast keeps the reflective Kotlin factory behind the two custom adapters, which
         * therefore win for their types.
         */
        @JvmField
        val moshi: Moshi = Moshi.Builder()
            .add(BigDecimalAdapter)
            .add(LocalDateTimeAdapter)
            .addLast(KotlinJsonAdapterFactory())
            .build()

        @JvmField
        val instance: Api = Api()
    }
}
