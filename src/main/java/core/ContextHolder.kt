/*
 * Keeps the login session in the app's default SharedPreferences: the token, the account type, and
 * the user as Moshi JSON with its id stored beside it as a string. getStorage hands out one cached
 * holder and rebuilds it when App.instance is a different object. Writes use apply, so reads see
 * them at once while the disk write finishes later.
 */
package core

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import api.Api
import com.melvonex.runuser.App
import com.melvonex.runuser.entity.run.User

/**
 * The app's session store, kept in the default preferences (which the settings screen writes
 * too): the login token, the account type ("user" or "userSub") and the logged-in user.
 */
class ContextHolder private constructor(private val app: App) {
    @JvmField
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)

    fun saveToken(token: String?) {
        preferences.edit().putString("account_token", token).apply()
    }

    fun getToken(): String? = preferences.getString("account_token", null)

    fun userType(): String? = preferences.getString("account_type", null)

    fun saveUser(user: User?) {
        // Saving null removes account_user and stores an empty account_id. A user with id 42 is
        // stored with account_id "42".
        preferences.edit()
            .putString("account_user", user?.let { Api.moshi.adapter(User::class.java).toJson(it) })
            .putString("account_id", user?.id?.toString() ?: "")
            .apply()
    }

    fun getUser(): User? =
        preferences.getString("account_user", null)?.let { Api.moshi.adapter(User::class.java).fromJson(it) }

    companion object {
        private var storage: ContextHolder? = null

        @JvmStatic
        fun getContext(): Context = App.instance

        @JvmStatic
        fun getStorage(): ContextHolder {
            val current = storage
            // An identity check: once App.instance has been replaced, the cached holder is dropped
            // and a new one is bound to the current instance.
            if (current != null && current.app === App.instance) return current
            return ContextHolder(App.instance).also { storage = it }
        }
    }
}
