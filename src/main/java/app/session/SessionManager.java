/*
 * Packs many unrelated roles into one class: each constructor sets type and fills holder and
 * store, and most instance methods cast those two fields to the shape their role needs. An
 * instance built for one role can therefore throw ClassCastException when a method of another role
 * is called on it. The default int constructor builds a grouped map whose sentinel node and
 * key-to-node HashMap are shared by putEntry, takeLatest, evictOldest and toString; type 13
 * instead keeps an ordered name list with per-name entry lists for getOrCreateList and
 * getImplementations. The Context constructor builds an outer auth object that wraps an inner
 * type-25 object, whose store holds the SessionData read by getAppId and logout; createInstance
 * keeps one such outer object in sInstance. The remaining methods are callbacks that adapt library
 * events: image fetch results, window insets, an OpenID binder call, request logging and batched
 * event inserts into SQLite.
 */
package app.session;

import app.tracking.ConfigState;
import app.tracking.SessionEvent;
import app.tracking.Event;
import app.tracking.PackageHelper;
import app.tracking.SdkGlobals;
import app.tracking.SdkHub;
import app.tracking.SimpleEvent;
import app.tracking.DatabaseHelper;
import app.tracking.EventSink;
import app.tracking.EventObserver;
import app.tracking.ScreenEvent;

import app.tasks.TaskCallback;
import app.tasks.MenuCloseHandler;
import app.tasks.ActivityBinding;

import app.openid.OpenIdInterface;
import app.openid.OpenIdProxy;
import app.openid.OpenIdStub;

import app.http.RequestLogger;
import app.http.SecretMasker;

import app.insets.ActionClickListener;
import app.insets.SystemInsets;
import app.insets.InsetsSnapshot;

import app.graphics.EdgeInsets;

import app.imaging.ImageTypeParser;
import app.imaging.LoadOrigin;

import app.loader.CouponObserver;
import app.loader.DiskStrategy;
import app.loader.Strategy;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import app.pool.BitmapCallback;
import app.pool.BufferPool;
import app.pool.Key;
import app.pool.LinkedNode;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.model.Registry;
import app.model.Request;

import app.qq.StatInitializer;
import app.qq.JsonUtil;

import app.stream.Resettable;
import app.stream.StreamReader;

import app.prefs.ItemAdapter;
import app.prefs.ViewRefresher;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.padding.InsetsValues;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import app.log.Logger;

import app.appcenter.AppLog;
import app.async.Message;
import app.async.ResultRunnable;
import app.collections.BoundedList;
import app.decode.ErrorHolder;
import app.logs.BaseLogEntry;
import app.logs.LogBatch;
import app.logs.LogEntry;
import app.misc.CoroutineHelper;
import app.misc.LayoutHelper;
import app.qqauth.SessionData;
import app.qqauth.SessionStore;
import app.registry.Entry;
import app.runnables.ErrorRunnable;
import app.sdklog.AppLogger;
import app.serial.LogJsonWriter;
import app.targets.BitmapTarget;
import app.text.StringFormatter;

/**
 * Multi-purpose holder; what {@link #holder} and {@link #store} contain depends on {@link #type}.
 */
public final class SessionManager implements ItemAdapter, DataFetcher.DataCallback, Resettable, EventSink, ActionClickListener, RequestLogger {
    /**
     * Process-wide auth instance, set and replaced only inside createInstance and read by
     * getSessionValue; both run under the class monitor.
     */
    public static SessionManager sInstance;
    /**
     * After construction only toString reads type, and only type 8 changes its output.
     */
    public int type;
    public Object holder;
    public Object store;

    public SessionManager(int i) {
        this.type = i;
        // 13: ordered names with per-name lists, 14: two queues, otherwise a grouped linked map
        if (i != 13) {
            if (i != 14) {
                // A sentinel node with a null key marks both ends of the circular list;
                // evictOldest and toString stop when they reach it, and putEntry links new groups
                // just before it.
                this.holder = new LinkedNode(null);
                this.store = new HashMap();
                return;
            }
            // Only drainTo reads holder in this shape, and it locks that list while copying and
            // clearing it.
            this.holder = new LinkedList();
            this.store = new LinkedList();
            return;
        }
        // holder keeps each name once, in first-request order, and store maps each name to its
        // entry list.
        this.holder = new ArrayList();
        this.store = new HashMap();
    }

    /**
     * toJsonLogs serializes the batch in store; the writer in holder is not read by any method
     * here.
     */
    public SessionManager(LogJsonWriter logJsonWriter, LogBatch logBatch) {
        this.type = 23;
        this.holder = logJsonWriter;
        this.store = logBatch;
    }

    public SessionManager(BitmapTarget target, BitmapTarget target2) {
        this.type = 20;
        if (!(0.0F <= 0.0F)) {
            throw new IllegalArgumentException();
        }
        // The first target goes into holder and the second into store.
        this.holder = target;
        this.store = target2;
    }

    /**
     * Any i other than 25 builds the outer object, which only checks the manifest and holds an
     * inner object; i == 25 builds the inner object, which owns the session data.
     */
    public SessionManager(Context context, int i) throws PackageManager.NameNotFoundException {
        this.type = i;
        SessionManager auth = null;
        if (i != 25) {
            // Outer instance: checks the manifest, then wraps an inner instance of type 25
            SdkGlobals.appContext = context.getApplicationContext();
            AppLogger.info("openSDK_LOG.QQAuth", "QQAuth -- createInstance() --start");
            try {
                PackageManager packageManager = context.getPackageManager();
                // getActivityInfo throws NameNotFoundException for an undeclared component, so the
                // first missing activity jumps straight to the catch and the second check is
                // skipped.
                packageManager.getActivityInfo(new ComponentName(context.getPackageName(),
                        "com.tencent.tauth.AuthActivity"), 0);
                packageManager.getActivityInfo(new ComponentName(context.getPackageName(),
                        "com.tencent.connect.common.AssistActivity"), 0);
            } catch (PackageManager.NameNotFoundException e) {
                AppLogger.error("openSDK_LOG.QQAuth", "createInstance() error --end", e);
                // The toast length flag 1 is Toast.LENGTH_LONG.
                Toast.makeText(context.getApplicationContext(),
                        "\u8bf7\u53c2\u7167\u6587\u6863\u5728Androidmanifest.xml\u52a0\u4e0aAuthActivity\u548cAssitActivity\u7684\u5b9a\u4e49 ",
                        1).show();
                // When an activity is missing, the inner instance is still built: getAppId and
                // logout read through holder, so they need it set.
                this.holder = new SessionManager(context, 25);
                return;
            }
            // Reached only when both activities are declared.
            auth = new SessionManager(context, 25);
            AppLogger.info("openSDK_LOG.QQAuth", "QQAuth -- createInstance()  --end");
            this.holder = auth;
            return;
        }
        AppLogger.info("openSDK_LOG.QQAuth", "new QQAuth() --start");
        // The inner object starts with expiresAt = -1 and a fixed app id; store holds the
        // SessionData itself and holder wraps the same object in a SessionStore.
        SessionData sessionData = new SessionData();
        sessionData.expiresAt = -1;
        sessionData.appId = "YOUR_APP_ID";
        this.store = sessionData;
        this.holder = new SessionStore(sessionData);
        // The prefixed app id becomes the key argument passed to startStatService below.
        String str = StringFormatter.concat("Aqc", sessionData.appId);
        // Every stats class and method is resolved by name, so a missing class or method throws
        // and lands in the catch below. The lookups whose results are discarded still throw
        // NoSuchMethodException when absent, so they act as presence checks.
        try {
            CoroutineHelper.statConfigClass = Class.forName("com.tencent.stat.StatConfig");
            Class<?> cls = Class.forName("com.tencent.stat.StatService");
            CoroutineHelper.statServiceClass = cls;
            cls.getMethod("reportQQ", Context.class, String.class);
            CoroutineHelper.trackEventMethod = CoroutineHelper.statServiceClass.getMethod("trackCustomEvent", Context.class, String.class, String[].class);
            CoroutineHelper.statServiceClass.getMethod("commitEvents", Context.class, Integer.TYPE);
            CoroutineHelper.setEnableMethod = CoroutineHelper.statConfigClass.getMethod("setEnableStatService", Boolean.TYPE);
            CoroutineHelper.initStats(context, sessionData);
            Method method = CoroutineHelper.statConfigClass.getMethod("setAutoExceptionCaught", Boolean.TYPE);
            Class<?> cls2 = CoroutineHelper.statConfigClass;
            Boolean bool = Boolean.FALSE;
            // The invoked setters are called with the class as receiver; for static methods
            // Method.invoke ignores that argument.
            method.invoke(cls2, bool);
            CoroutineHelper.statConfigClass.getMethod("setEnableSmartReporting", Boolean.TYPE).invoke(CoroutineHelper.statConfigClass, Boolean.TRUE);
            // 1440 minutes is 24 hours.
            CoroutineHelper.statConfigClass.getMethod("setSendPeriodMinutes", Integer.TYPE).invoke(CoroutineHelper.statConfigClass, Integer.valueOf(1440));
            Class<?> strategyClass = Class.forName("com.tencent.stat.StatReportStrategy");
            // get(null) reads a static field, here the PERIOD constant of the strategy class.
            CoroutineHelper.statConfigClass.getMethod("setStatSendStrategy", strategyClass).invoke(CoroutineHelper.statConfigClass, strategyClass.getField("PERIOD").get(null));
            CoroutineHelper.statServiceClass.getMethod("startStatService", Context.class, String.class, String.class).invoke(CoroutineHelper.statServiceClass, context, str, Class.forName("com.tencent.stat.common.StatConstants").getField("VERSION").get(null));
            // Set only when every reflective call above has succeeded; on any failure it keeps its
            // previous value and the error is just logged.
            CoroutineHelper.statEnabled = true;
        } catch (Exception e) {
            AppLogger.warn("OpenConfig", "start4QQConnect exception: " + e.toString());
        }
        // apply() writes the preference asynchronously; it runs whether or not the stats setup
        // succeeded.
        SharedPreferences.Editor edit = context.getSharedPreferences("BuglySdkInfos", 0).edit();
        edit.putString("bcb3903995", "3.3.8." + "lite");
        edit.apply();
        AppLogger.info("openSDK_LOG.QQAuth", "new QQAuth() --end");
    }

    /**
     * Type 1 wraps a CardView in store for setShadowPadding and getPreventCornerOverlap; holder
     * stays null.
     */
    public SessionManager(CardView cardView) {
        this.type = 1;
        this.store = cardView;
    }

    /**
     * Type 10: holder is the registry that getAll delegates to, and store gets a BoundedList built
     * with 3.
     */
    public SessionManager(Registry registry) {
        this.type = 10;
        this.store = new BoundedList(3);
        this.holder = registry;
    }

    public SessionManager(ActivityBinding activityBinding) {
        this(new Registry(activityBinding));
        this.type = 10;
    }

    /**
     * Generic constructor: the first argument goes into holder and the second into store.
     */
    public SessionManager(Object obj, int i, Object obj2) {
        this.type = i;
        this.holder = obj;
        this.store = obj2;
    }

    /**
     * Note the reversed order compared with the constructor above: here the first argument goes
     * into store and the second into holder.
     */
    public SessionManager(Object obj, Object obj2, int i) {
        this.type = i;
        this.store = obj;
        this.holder = obj2;
    }

    /**
     * Returns true only when both activities are declared. str starts as the warning about the
     * first activity and is replaced once that activity is found, so the single warning logged in
     * the catch always concerns the activity that was missing.
     */
    public static boolean checkActivityDeclared(Context context) {
        boolean z = false;
        String str = "AndroidManifest.xml \u6ca1\u6709\u68c0\u6d4b\u5230com.tencent.tauth.AuthActivity\u6ca1\u6709\u5728AndroidManifest.xml\u4e2d\u68c0\u6d4b\u5230com.tencent.tauth.AuthActivity,\u8bf7\u52a0\u4e0acom.tencent.tauth.AuthActivity,\u5e76\u914d\u7f6e<data android:scheme=\"tencentYOUR_APP_ID\" />,\u8be6\u7ec6\u4fe1\u606f\u8bf7\u67e5\u770b\u5b98\u7f51\u6587\u6863.\n\u914d\u7f6e\u793a\u4f8b\u5982\u4e0b: \n<activity\n     android:name=\"com.tencent.tauth.AuthActivity\"\n     android:noHistory=\"true\"\n     android:launchMode=\"singleTask\">\n<intent-filter>\n    <action android:name=\"android.intent.action.VIEW\" />\n    <category android:name=\"android.intent.category.DEFAULT\" />\n    <category android:name=\"android.intent.category.BROWSABLE\" />\n    <data android:scheme=\"tencentYOUR_APP_ID\" />\n</intent-filter>\n</activity>";
        try {
            ComponentName componentName = new ComponentName(context.getPackageName(), "com.tencent.tauth.AuthActivity");
            context.getPackageManager().getActivityInfo(componentName, 0);
            str = "AndroidManifest.xml \u6ca1\u6709\u68c0\u6d4b\u5230com.tencent.connect.common.AssistActivity\n\u6ca1\u6709\u5728AndroidManifest.xml\u4e2d\u68c0\u6d4b\u5230com.tencent.connect.common.AssistActivity,\u8bf7\u52a0\u4e0acom.tencent.connect.common.AssistActivity,\u8be6\u7ec6\u4fe1\u606f\u8bf7\u67e5\u770b\u5b98\u7f51\u6587\u6863.\n\u914d\u7f6e\u793a\u4f8b\u5982\u4e0b: \n<activity\n     android:name=\"com.tencent.connect.common.AssistActivity\"\n     android:screenOrientation=\"behind\"\n     android:theme=\"@android:style/Theme.Translucent.NoTitleBar\"\n     android:configChanges=\"orientation|keyboardHidden\">\n</activity>";
            context.getPackageManager().getActivityInfo(new ComponentName(context.getPackageName(), "com.tencent.connect.common.AssistActivity"), 0);
            z = true;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.warn("openSDK_LOG.Tencent", str);
        }
        return z;
    }

    /**
     * Sets the shared context, creates sInstance when absent, or logs out and rebuilds it when its
     * app id no longer matches. If the manifest check fails it returns null, but sInstance has
     * already been created or replaced by then.
     */
    public static synchronized SessionManager createInstance(Context context) {
        try {
            SdkGlobals.appContext = context.getApplicationContext();
            AppLogger.info("openSDK_LOG.Tencent", "createInstance()  -- start, appId = YOUR_APP_ID");
            SessionManager sessionManager = sInstance;
            if (sessionManager == null) {
                sInstance = new SessionManager(context, 0);
            } else if (!"YOUR_APP_ID".equals(sessionManager.getAppId())) {
                sInstance.logout();
                sInstance = new SessionManager(context, 0);
            }
            if (!checkActivityDeclared(context)) {
                return null;
            }
            // Stats initialization runs only after the manifest check passes.
            StatInitializer.init(context, "YOUR_APP_ID");
            AppLogger.info("openSDK_LOG.Tencent", "createInstance()  -- end");
            return sInstance;
        } catch (Throwable th) {
            // sneakyThrow rethrows the original throwable unchanged, including checked exceptions
            // such as the constructor's NameNotFoundException, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns null for an empty id or when no instance exists, an empty string when the id differs
     * from the instance's app id, and otherwise the outer instance's store cast to String.
     */
    public static synchronized String getSessionValue(String str) {
        synchronized (SessionManager.class) {
            if (TextUtils.isEmpty(str)) {
                AppLogger.info("openSDK_LOG.Tencent", "TextUtils.isEmpty(appId)");
                return null;
            }
            SessionManager sessionManager = sInstance;
            if (sessionManager == null) {
                AppLogger.info("openSDK_LOG.Tencent", "sInstance == null");
                return null;
            } else if (!str.equals(sessionManager.getAppId())) {
                return "";
            } else {
                return (String) sInstance.store;
            }
        }
    }

    /**
     * The raw values are stored unchanged in the card's d, while the padding actually applied adds
     * c's sides to them.
     */
    public final void setShadowPadding(int left, int top, int right, int bottom) {
        ((CardView) this.store).d.set(left, top, right, bottom);
        Object obj = this.store;
        // The padding applied is the given value plus the matching side of c. For example, left = 4
        // with c.left = 2 gives a left padding of 6.
        CardView.a((CardView) obj, left + ((CardView) obj).c.left, top + ((CardView) obj).c.top, right + ((CardView) obj).c.right, bottom + ((CardView) obj).c.bottom);
    }

    /**
     * Returns the OUID string from the OpenID service, or null when the interface is null or no
     * signing certificate hash can be computed. Any failure while reading the package or hashing
     * is logged and treated as having no signature.
     */
    @Override
    public final Object fetchOpenId(Object obj) throws RemoteException {
        String signature;
        OpenIdInterface openIdInterface = (OpenIdInterface) obj;
        if (openIdInterface == null) {
            return null;
        }
        Context context = (Context) this.holder;
        Signature[] signatureArr = null;
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES; without it packageInfo.signatures is not
            // filled.
            PackageInfo packageInfo = PackageHelper.getPackageInfo(context, context.getPackageName(), 64);
            if (packageInfo != null) {
                signatureArr = packageInfo.signatures;
            }
        } catch (Throwable th) {
            ((Logger) Logger.getInstance()).log(1, "getPackageInfo failed", th, new Object[0]);
        }
        if (signatureArr == null || signatureArr.length <= 0) {
            signature = null;
        } else {
            // Only the first signing certificate is hashed.
            byte[] byteArray = signatureArr[0].toByteArray();
            String sha1 = null;
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                if (messageDigest != null) {
                    byte[] digest = messageDigest.digest(byteArray);
                    StringBuilder sb = new StringBuilder();
                    for (byte b : digest) {
                        // OR-ing with 256 makes the value 256–511, so toHexString always returns
                        // three digits, and substring(1, 3) keeps the last two. For example 0x0A
                        // gives 266 = "10a", which becomes "0a", and byte -1 gives 511 = "1ff",
                        // which becomes "ff".
                        sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                    }
                    sha1 = sb.toString();
                }
            } catch (Throwable th2) {
                ((Logger) Logger.getInstance()).log(1, "Sign package info failed", th2, new Object[0]);
            }
            signature = sha1;
        }
        if (TextUtils.isEmpty(signature)) {
            return null;
        }
        // The interface must be an OpenIdProxy, which asOpenIdInterface returns for a remote
        // binder, because the call goes through its raw binder.
        OpenIdProxy openIdProxy = (OpenIdProxy) openIdInterface;
        String packageName = ((Context) this.holder).getPackageName();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The write order (interface token, package name, hex SHA-1, then "OUID") is the
            // argument layout sent with transaction code 1; flag 0 makes the call synchronous.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(signature);
            data.writeString("OUID");
            openIdProxy.binder.transact(1, data, reply, 0);
            // readException rethrows an exception reported by the remote side before the result
            // string is read.
            reply.readException();
            return reply.readString();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Calls C on the group with Integer.MAX_VALUE, then reschedules one refresh.
     */
    @Override
    public final void refreshPreference(Preference preference) {
        ((PreferenceGroup) this.holder).C(Integer.MAX_VALUE);
        ViewRefresher viewRefresher = (ViewRefresher) this.store;
        // Removing the callback before posting it collapses repeated calls into a single pending
        // run of refreshTask.
        viewRefresher.handler.removeCallbacks(viewRefresher.refreshTask);
        viewRefresher.handler.post(viewRefresher.refreshTask);
    }

    @Override
    public final void logRequest(URL url, Map map) {
        // Nothing is logged unless the log level is 2 or lower.
        if (AppLog.level <= 2) {
            AppLog.write("AppCenter", "Calling " + url + "...");
            // Masking is done on a copy, so the caller's header map is left unchanged.
            HashMap hashMap = new HashMap(map);
            String str = (String) hashMap.get("App-Secret");
            if (str != null) {
                Class[] clsArr = SecretMasker.patterns;
                // Only the last eight characters of the secret stay visible
                int maskedLength = str.length() - (str.length() < 8 ? 0 : 8);
                // For a 12-character secret, maskedLength is 4, giving "****" plus the last 8
                // characters. A secret shorter than 8 gets maskedLength equal to its full length,
                // so it is shown entirely as stars.
                char[] mask = new char[maskedLength];
                Arrays.fill(mask, '*');
                hashMap.put("App-Secret", new String(mask) + str.substring(maskedLength));
            }
            AppLog.write("AppCenter", "Headers: " + hashMap);
        }
    }

    /**
     * Forwards the failure only when this callback's request is still the observer's current
     * request. The comparison is by identity, so callbacks from an earlier request are dropped.
     */
    @Override
    public final void onLoadFailed(Exception exc) {
        CouponObserver couponObserver = (CouponObserver) this.store;
        Request request = (Request) this.holder;
        Request current = couponObserver.currentRequest;
        if (current != null && current == request) {
            couponObserver.dispatcher.notifyFailure(couponObserver.target, exc, request.fetcher, request.fetcher.getDataSource());
        }
    }

    /**
     * Delivers or defers fetched data for the current request only, using the same identity check
     * as onLoadFailed. Null data skips the strategy switch and is reported directly.
     */
    @Override
    public final void onDataReady(Object obj) {
        CouponObserver couponObserver = (CouponObserver) this.store;
        Request request = (Request) this.holder;
        Request current = couponObserver.currentRequest;
        if (current != null && current == request) {
            Strategy strategy = couponObserver.job.strategy;
            if (obj != null) {
                LoadOrigin loadOrigin = request.fetcher.getDataSource();
                // The job's strategy must be a DiskStrategy; its mode decides whether data is
                // parked in pendingResult with runNext called instead of being reported.
                switch (((DiskStrategy) strategy).mode) {
                    // Mode 1 never defers.
                    case 1:
                        break;
                    case 2:
                        // Mode 2 defers everything not loaded from the data disk cache or memory
                        // cache. For example, REMOTE data is deferred while MEMORY_CACHE data is
                        // reported immediately.
                        if (loadOrigin != LoadOrigin.DATA_DISK_CACHE && loadOrigin != LoadOrigin.MEMORY_CACHE) {
                            couponObserver.pendingResult = obj;
                            couponObserver.dispatcher.runNext();
                            return;
                        }
                        break;
                    default:
                        // Any other mode defers only REMOTE data.
                        if (loadOrigin == LoadOrigin.REMOTE) {
                            couponObserver.pendingResult = obj;
                            couponObserver.dispatcher.runNext();
                            return;
                        }
                        break;
                }
            }
            couponObserver.dispatcher.notifyResult(request.key, obj, request.fetcher, request.fetcher.getDataSource(), couponObserver.target);
        }
    }

    /**
     * Moves every queued item into arrayList and empties the queue. Because copying and clearing
     * happen under one lock, code that also locks this list cannot add an item in between and have
     * it lost.
     */
    public final void drainTo(ArrayList arrayList) {
        synchronized (((LinkedList) this.holder)) {
            ((LinkedList) this.holder).size();
            arrayList.addAll((LinkedList) this.holder);
            ((LinkedList) this.holder).clear();
        }
    }

    /**
     * Inserts all events in one SQLite transaction, then notifies the observers. An empty list
     * returns before the database is opened.
     */
    public final void insertEvents(List list) {
        if (list.isEmpty()) {
            return;
        }
        SdkHub sdkHub = ((ConfigState) this.holder).hub;
        ArrayList sessionEvents = new ArrayList(4);
        ArrayList v3Events = new ArrayList(4);
        SQLiteDatabase sQLiteDatabase = null;
        try {
            sQLiteDatabase = ((DatabaseHelper) this.store).getWritableDatabase();
            // setTransactionSuccessful is called only after the last insert, so a throw on any
            // event makes endTransaction roll back the whole batch.
            sQLiteDatabase.beginTransaction();
            Iterator it = list.iterator();
            ContentValues contentValues = null;
            while (it.hasNext()) {
                Event event = (Event) it.next();
                // Events without a session id get the configured default tag before they are
                // enriched and serialized.
                if (TextUtils.isEmpty(event.sessionId)) {
                    event.sessionId = ((ConfigState) this.holder).config.defaultTag;
                }
                ((ConfigState) this.holder).enricher.enrich(event);
                String tableName = event.tableName();
                // One ContentValues is reused and cleared for each event, so no column from a
                // previous event leaks into the next row.
                if (contentValues == null) {
                    contentValues = new ContentValues();
                } else {
                    contentValues.clear();
                }
                event.fillValues(contentValues);
                // SQLiteDatabase.insert returns the new row id, or -1 on failure, and that is what
                // ends up in rowId.
                event.rowId = sQLiteDatabase.insert(tableName, null, contentValues);
                // Events bound for the eventv3 table are routed to the event observer, and other
                // SessionEvent instances to the session observer; any other event gets no
                // notification.
                if ("eventv3".equals(event.tableName())) {
                    v3Events.add(event);
                } else if (event instanceof SessionEvent) {
                    sessionEvents.add((SessionEvent) event);
                }
            }
            sQLiteDatabase.setTransactionSuccessful();
        } catch (Throwable th) {
            ((ConfigState) this.holder).config.logger.logError(5, null, "Insert to table failed", th);
            // The helper's error hook is skipped when the first event of the batch is a
            // SimpleEvent.
            if (list.size() > 0 && !(list.get(0) instanceof SimpleEvent)) {
                ((DatabaseHelper) this.store).onDatabaseError(th);
            }
        } finally {
            // endTransaction runs only while a transaction is open, which covers a throw from
            // beginTransaction itself.
            if (sQLiteDatabase != null && sQLiteDatabase.inTransaction()) {
                sQLiteDatabase.endTransaction();
            }
            SdkGlobals.closeQuietly(sQLiteDatabase);
        }
        // Each notification loop has its own try, so a failure while notifying event observers
        // does not stop session notifications.
        try {
            Iterator v3Iterator = v3Events.iterator();
            while (v3Iterator.hasNext()) {
                Event v3Event = (Event) v3Iterator.next();
                if ("eventv3".equals(v3Event.tableName())) {
                    EventObserver eventObserver = ((ConfigState) this.holder).config.eventObserver;
                    // Events in the eventv3 table must be ScreenEvent instances for this cast to
                    // succeed.
                    String payload = ((ScreenEvent) v3Event).payload;
                    if (payload != null) {
                        // The parsed object is discarded; an unparseable payload throws
                        // JSONException here, which ends the loop for the remaining v3 events.
                        new JSONObject(payload);
                    }
                    eventObserver.onEventInserted();
                }
            }
        } catch (Throwable th) {
            ((ConfigState) this.holder).config.logger.logError(5, null, "Notify event observer failed", th);
        }
        // Session observers receive the row id assigned during the insert.
        try {
            Iterator sessionIterator = sessionEvents.iterator();
            while (sessionIterator.hasNext()) {
                ((ConfigState) this.holder).config.sessionObserver.onSessionInserted(((SessionEvent) sessionIterator.next()).rowId);
            }
        } catch (Throwable th) {
            ((ConfigState) this.holder).config.logger.logError(5, null, "Notify session observer failed ", th);
        }
    }

    /**
     * Produces {"logs":[...]} with one object per batch item, each written by the entry itself; an
     * empty batch gives {"logs":[]}.
     */
    @Override
    public final String toJsonLogs() throws JSONException {
        LogBatch logBatch = (LogBatch) this.store;
        JSONStringer jSONStringer = new JSONStringer();
        jSONStringer.object();
        jSONStringer.key("logs").array();
        Iterator it = logBatch.items.iterator();
        while (it.hasNext()) {
            LogEntry next = (BaseLogEntry) it.next();
            jSONStringer.object();
            next.write(jSONStringer);
            jSONStringer.endObject();
        }
        jSONStringer.endArray();
        jSONStringer.endObject();
        return jSONStringer.toString();
    }

    /**
     * Sets the reader's length to its full buffer length while holding the reader's own monitor.
     */
    @Override
    public final void markUpdated() {
        StreamReader streamReader = (StreamReader) this.holder;
        synchronized (streamReader) {
            streamReader.length = streamReader.buffer.length;
        }
    }

    /**
     * Returns null for a null binder and the in-process implementation when the binder has one.
     * Otherwise it returns a proxy that forwards calls through the binder.
     */
    @Override
    public final Object asOpenIdInterface(IBinder iBinder) {
        OpenIdInterface openIdInterface;
        int version = OpenIdStub.version;
        if (iBinder == null) {
            openIdInterface = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof OpenIdInterface)) {
                OpenIdProxy openIdProxy = new OpenIdProxy();
                openIdProxy.binder = iBinder;
                openIdInterface = openIdProxy;
            } else {
                openIdInterface = (OpenIdInterface) queryLocalInterface;
            }
        }
        return openIdInterface;
    }

    /**
     * Returns the most recently added value for key, or null when there is none, and moves the
     * key's group to the front so evictOldest reaches it last. When a group already exists, the
     * passed key is released because the map keeps the key it was first stored with.
     */
    public final Object takeLatest(Key key) {
        int size;
        LinkedNode linkedNode = (LinkedNode) ((Map) this.store).get(key);
        if (linkedNode == null) {
            LinkedNode created = new LinkedNode(key);
            ((Map) this.store).put(key, created);
            linkedNode = created;
        } else {
            key.release();
        }
        // Move the node to the front of the list
        LinkedNode before = linkedNode.prev;
        // The node is unlinked from its neighbours and then relinked directly after the sentinel.
        before.next = linkedNode.next;
        linkedNode.next.prev = before;
        linkedNode.prev = (LinkedNode) this.holder;
        linkedNode.next = linkedNode.prev.next;
        linkedNode.next.prev = linkedNode;
        linkedNode.prev.next = linkedNode;
        ArrayList arrayList = linkedNode.list;
        if (arrayList != null) {
            size = arrayList.size();
        } else {
            size = 0;
        }
        Object latest = null;
        // Values come out in LIFO order: for a list [a, b] this returns b and leaves [a].
        if (size > 0) {
            ArrayList arrayList2 = linkedNode.list;
            latest = arrayList2.remove(arrayList2.size() - 1);
        }
        return latest;
    }

    /**
     * Only valid on the outer auth object, whose holder is the inner object that carries the
     * SessionData.
     */
    public final String getAppId() {
        String str = ((SessionData) ((SessionManager) this.holder).store).appId;
        AppLogger.info("openSDK_LOG.Tencent", "getAppId() appid =" + str);
        return str;
    }

    /**
     * Applies system bar and gesture insets to the sheet view as padding and margins, gated by the
     * behavior's flags, and returns the insets unconsumed. Top padding is always kept as it is.
     */
    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insetsSnapshot) {
        MenuCloseHandler menuCloseHandler = (MenuCloseHandler) this.holder;
        InsetsValues insetsValues = (InsetsValues) this.store;
        int start = insetsValues.start;
        int end = insetsValues.end;
        int bottom = insetsValues.bottom;
        SystemInsets systemInsets = insetsSnapshot.impl;
        EdgeInsets systemBarInsets = systemInsets.getInsets(7);
        EdgeInsets gestureInsets = systemInsets.getInsets(32);
        ((BottomSheetBehavior) menuCloseHandler.owner).w = systemBarInsets.top;
        // In RTL layouts start and end swap sides. With start 16, end 8 and a left system bar
        // inset of 24, the left padding is 40 in LTR and 32 in RTL.
        boolean isRtl = LayoutHelper.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        BottomSheetBehavior bottomSheetBehavior3 = (BottomSheetBehavior) menuCloseHandler.owner;
        // Only when o is set does the bottom inset replace the bottom padding, as v plus the
        // stored bottom value.
        if (bottomSheetBehavior3.o) {
            bottomSheetBehavior3.v = insetsSnapshot.getBottom();
            paddingBottom = ((BottomSheetBehavior) menuCloseHandler.owner).v + bottom;
        }
        BottomSheetBehavior bottomSheetBehavior4 = (BottomSheetBehavior) menuCloseHandler.owner;
        if (bottomSheetBehavior4.p) {
            paddingLeft = (isRtl ? end : start) + systemBarInsets.left;
        }
        if (bottomSheetBehavior4.q) {
            paddingRight = (isRtl ? start : end) + systemBarInsets.right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        BottomSheetBehavior bottomSheetBehavior5 = (BottomSheetBehavior) menuCloseHandler.owner;
        boolean marginsChanged = false;
        // Each margin is set only when its flag is on and the value differs.
        if (bottomSheetBehavior5.s && marginLayoutParams.leftMargin != systemBarInsets.left) {
            marginLayoutParams.leftMargin = systemBarInsets.left;
            marginsChanged = true;
        }
        if (bottomSheetBehavior5.t && marginLayoutParams.rightMargin != systemBarInsets.right) {
            marginLayoutParams.rightMargin = systemBarInsets.right;
            marginsChanged = true;
        }
        if (bottomSheetBehavior5.u && marginLayoutParams.topMargin != systemBarInsets.top) {
            marginLayoutParams.topMargin = systemBarInsets.top;
            marginsChanged = true;
        }
        // setLayoutParams is called only when a margin changed, which avoids requesting a layout
        // for an unchanged view.
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean useGestureInsets = menuCloseHandler.closing;
        if (useGestureInsets) {
            ((BottomSheetBehavior) menuCloseHandler.owner).m = gestureInsets.bottom;
        }
        BottomSheetBehavior bottomSheetBehavior6 = (BottomSheetBehavior) menuCloseHandler.owner;
        // P is called when either the o flag or closing is set.
        if (bottomSheetBehavior6.o || useGestureInsets) {
            bottomSheetBehavior6.P();
        }
        return insetsSnapshot;
    }

    /**
     * Synchronized on this instance, the same lock as getOrCreateList and getImplementations.
     */
    public final synchronized ArrayList getAll(Class cls) {
        return ((Registry) this.holder).getAll(cls);
    }

    /**
     * Returns the live list for a name, creating it on first use and recording the name once in
     * first-request order. Entries the caller adds later are seen by getImplementations.
     */
    public final synchronized List getOrCreateList(String str) {
        if (!((List) this.holder).contains(str)) {
            ((List) this.holder).add(str);
        }
        List list = (List) ((Map) this.store).get(str);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.store).put(str, list);
        }
        return list;
    }

    public final boolean getPreventCornerOverlap() {
        return ((CardView) this.store).getPreventCornerOverlap();
    }

    /**
     * Collects implementations, walking names in their recorded order and entries in list order.
     * An entry matches when its declared type equals or is a supertype of cls and its
     * implementation equals or is a subtype of cls2. Duplicates keep their first position, and
     * names without a list are skipped.
     */
    public final synchronized ArrayList getImplementations(Class cls, Class cls2) {
        ArrayList implementations;
        implementations = new ArrayList();
        for (String str : (List<String>) this.holder) {
            List list = (List) ((Map) this.store).get(str);
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Entry entry = (Entry) it.next();
                    if (entry.declared.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.implementation) && !implementations.contains(entry.implementation)) {
                        implementations.add(entry.implementation);
                    }
                }
            }
        }
        return implementations;
    }

    @Override
    public final String toString() {
        // Only type 8 prints its groups; every other type falls back to Object.toString.
        switch (this.type) {
            case 8:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                boolean z = false;
                // Walks from the newest group to the sentinel. Two groups give "GroupedLinkedMap(
                // {k1:2}, {k2:0} )", and an empty map gives "GroupedLinkedMap(  )".
                for (LinkedNode linkedNode = ((LinkedNode) this.holder).next; !linkedNode.equals((LinkedNode) this.holder); linkedNode = linkedNode.next) {
                    z = true;
                    sb.append('{');
                    sb.append(linkedNode.key);
                    sb.append(':');
                    ArrayList arrayList = linkedNode.list;
                    sb.append(arrayList != null ? arrayList.size() : 0);
                    sb.append("}, ");
                }
                // The trailing ", " is removed only when at least one group was printed.
                if (z) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Reads the image type from the file descriptor in holder, with buffers drawn from the pool in
     * store.
     */
    public final ImageHeaderParser$ImageType readImageType(ImageTypeParser imageTypeParser) throws IOException {
        StreamReader streamReader = null;
        try {
            // rewindAndGet resets the descriptor first, so parsing starts at offset 0.
            streamReader = new StreamReader(new FileInputStream(((ParcelFileDescriptorRewinder) this.holder).rewindAndGet().getFileDescriptor()), (BufferPool) this.store);
            return imageTypeParser.readType(streamReader);
        } finally {
            // The finally block releases the reader and rewinds again, leaving the descriptor at
            // its start for the next reader even when parsing throws.
            if (streamReader != null) {
                streamReader.release();
            }
            ((ParcelFileDescriptorRewinder) this.holder).rewindAndGet();
        }
    }

    /**
     * Only valid on the outer auth object. Clears the tokens in the inner SessionData and deletes
     * both stored preference entries for the app id.
     */
    public final void logout() {
        AppLogger.info("openSDK_LOG.Tencent", "logout()");
        SessionData sessionData = (SessionData) ((SessionManager) this.holder).store;
        sessionData.accessToken = null;
        sessionData.expiresAt = 0L;
        // 0 seconds times 1000 plus the current time, so expiresAt ends up as the current time.
        sessionData.expiresAt = (Long.parseLong("0") * 1000) + System.currentTimeMillis();
        ((SessionData) ((SessionManager) this.holder).store).refreshToken = null;
        String str = ((SessionData) ((SessionManager) this.holder).store).appId;
        // Flag 2 is Base64.NO_WRAP, so the encoded id has no line breaks; the encoded id and its
        // "_spkey" variant are the two keys removed.
        String encodeToString = Base64.encodeToString(JsonUtil.toBytes(str), 2);
        String appendSuffix = StringFormatter.appendSuffix(encodeToString, "_spkey");
        // commit() writes synchronously, so both removals are on disk before the method returns.
        SessionData.preferences().edit().remove(appendSuffix).commit();
        SessionData.preferences().edit().remove(encodeToString).commit();
        AppLogger.info("QQToken", "removeSession sucess");
    }

    /**
     * Without a pool every call allocates a new array of exactly i bytes; with a pool the request
     * goes to BufferPool.get.
     */
    public final byte[] getByteBuffer(int i) {
        if (((BufferPool) this.store) == null) {
            return new byte[i];
        }
        return (byte[]) ((BufferPool) this.store).get(i, byte[].class);
    }

    /**
     * Code 0 posts the message payload to the callback, and any other code posts an error runnable
     * carrying that code and 4. Both run on the handler in store, not on the calling thread.
     */
    public final void postResult(Message message) {
        int code = message.code;
        if (code == 0) {
            TaskCallback taskCallback = (TaskCallback) this.holder;
            ((Handler) this.store).post(new ResultRunnable(0, this, taskCallback, message.obj));
            return;
        }
        TaskCallback taskCallback = (TaskCallback) this.holder;
        ((Handler) this.store).post(new ErrorRunnable(this, taskCallback, code, 4));
    }

    /**
     * Appends value to key's group. A new group is linked just before the sentinel, the end
     * evictOldest visits first, and an existing key's passed duplicate is released. For example,
     * putEntry(k, a) then putEntry(k, b) leaves [a, b], and takeLatest(k) returns b.
     */
    public final void putEntry(Key key, Object value) {
        LinkedNode linkedNode = (LinkedNode) ((Map) this.store).get(key);
        if (linkedNode == null) {
            LinkedNode created = new LinkedNode(key);
            LinkedNode sentinel = (LinkedNode) this.holder;
            created.prev = sentinel.prev;
            created.next = sentinel;
            sentinel.prev = created;
            created.prev.next = created;
            ((Map) this.store).put(key, created);
            linkedNode = created;
        } else {
            key.release();
        }
        if (linkedNode.list == null) {
            linkedNode.list = new ArrayList();
        }
        linkedNode.list.add(value);
    }

    /**
     * Returns one value from the least recently used non-empty group, or null once it reaches the
     * sentinel.
     */
    public final Object evictOldest() {
        // Walk from the least recently used group, dropping groups that are empty
        LinkedNode linkedNode = ((LinkedNode) this.holder).prev;
        while (true) {
            boolean equals = linkedNode.equals((LinkedNode) this.holder);
            Object obj = null;
            if (equals) {
                return null;
            }
            ArrayList arrayList = linkedNode.list;
            int size = arrayList != null ? arrayList.size() : 0;
            // The group's last value is taken, matching the LIFO order of takeLatest.
            if (size > 0) {
                ArrayList arrayList2 = linkedNode.list;
                obj = arrayList2.remove(arrayList2.size() - 1);
            }
            if (obj != null) {
                return obj;
            }
            // An empty group is unlinked, dropped from the map and its key released, so empty
            // groups do not pile up.
            linkedNode.prev.next = linkedNode.next;
            linkedNode.next.prev = linkedNode.prev;
            Map map = (Map) this.store;
            Object k = linkedNode.key;
            map.remove(k);
            ((Key) k).release();
            // The unlinked node keeps its own prev pointer, so the walk continues from it.
            linkedNode = linkedNode.prev;
        }
    }

    /**
     * Does nothing when no IOException was recorded. Otherwise it first hands a non-null bitmap to
     * the callback and then rethrows the stored exception unchecked.
     */
    @Override
    public final void onImageLoaded(Bitmap bitmap, BitmapCallback bitmapCallback) {
        try {
            IOException iOException = ((ErrorHolder) this.store).exception;
            if (iOException != null) {
                if (bitmap != null) {
                    bitmapCallback.onBitmap(bitmap);
                }
                throw iOException;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Through erasure the cast to T does nothing at runtime, and since callers let T infer as
        // RuntimeException the compiler accepts checked exceptions. The RuntimeException return
        // type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
