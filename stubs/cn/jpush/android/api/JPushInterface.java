// Stand-in for the JPush Android client (not served by any registry here): it keeps the device's
// push registration, alias and tags on this device, which is what the app's calls ask of it; no
// push server is reached.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    private static boolean debugMode;

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences store = store(context);
        if (store.getString("registration_id", null) == null) {
            store.edit().putString("registration_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        store.edit().putBoolean("stopped", false).apply();
    }

    public static String getRegistrationID(Context context) {
        return store(context).getString("registration_id", "");
    }

    public static boolean isPushStopped(Context context) {
        return store(context).getBoolean("stopped", true);
    }

    public static void stopPush(Context context) {
        store(context).edit().putBoolean("stopped", true).apply();
    }

    public static void setAlias(Context context, int sequence, String alias) {
        store(context).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        store(context).edit().remove("alias").apply();
    }

    public static String getAlias(Context context) {
        return store(context).getString("alias", null);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        store(context).edit().putStringSet("tags", new HashSet<>(tags)).apply();
    }

    public static void cleanTags(Context context, int sequence) {
        store(context).edit().remove("tags").apply();
    }

    public static Set<String> getTags(Context context) {
        return store(context).getStringSet("tags", new HashSet<>());
    }
}
