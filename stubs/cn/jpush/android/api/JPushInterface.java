// Stand-in for the JPush Android client (not served by any registry here): it keeps the device's
// push registration, alias and tags on this device, which is what the app's calls ask of it, and
// hands the registration id to the app's message service. pushMessage plays JPush's servers: a
// message sent to an alias reaches the device that holds it.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_SERVICE_MESSAGE = "cn.jpush.android.intent.SERVICE_MESSAGE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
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
            // The id is made on the device here; JPush's servers assign it.
            store.edit().putString("registration_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        store.edit().putBoolean("stopped", false).apply();
        // Registered: the app's message service gets the registration id.
        context.startService(new Intent(ACTION_SERVICE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, getRegistrationID(context)));
    }

    /**
     * Delivers a custom message sent to [alias], as the push service would: while push is on and
     * the [device] holds that alias, the app's message service gets it.
     */
    public static void pushMessage(Context device, String alias, String title, String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isPushStopped(device) || !alias.equals(getAlias(device))) return;
            device.startService(new Intent(ACTION_SERVICE_MESSAGE).setPackage(device.getPackageName())
                    .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_MESSAGE, message));
        });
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
        // The sequence is ignored and no result follows; JPush reports alias results to the app
        // asynchronously.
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
