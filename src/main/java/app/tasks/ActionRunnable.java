/*
 * Runs one of many small deferred jobs, chosen by the integer kind given at construction, against
 * target, which each branch casts to the type it expects. run() switches on kind. Several branches
 * clear a scheduled or posted flag on the target before doing the work, so the target can queue
 * the same job again. The autoscroll branch reposts this same instance on every animation frame,
 * and the queue branch loops until its thread is interrupted. Any kind without its own branch
 * falls through to the final image download-and-cache branch, and any throwable that escapes a
 * branch is rethrown unchanged.
 */
package app.tasks;

import app.core.DataHolder;
import autoscroll.ScrollAnimator;
import autoscroll.ScrollHelper;
import autoscroll.ScrollState;
import binding.AttachStateListener;
import binding.DataBindingBase;
import binding.WeakRefTask;
import channel.LogGroup;
import channel.LogListener;
import channel.LogStore;
import checks.Checks;
import checks.ViewUtils;
import common.AsyncImageLoader;
import common.ListViewHolder;
import dragging.BottomSheetController;
import drawable.ThemedDrawable;
import engine.QueueItem;
import engine.QueueWorker;
import global.AppContext;
import hosts.ActivityHost;
import http.HttpClient;
import http.HttpStatusException;
import http.HttpUtils;
import http.NetworkUnavailableException;
import lifecycle.ActivityTask;
import lifecycle.ActivityTaskHolder;
import menu.MenuBuilder;
import model.LogItem;
import openlog.AppLogger;
import openlog.HttpResponse;
import persistence.DatabaseLogStore;
import reporting.ErrorReporter;
import screens.ViewCallbackRunner;
import screens.ViewHolderHost;
import screens.ViewRefresher;
import sheet.SheetStateTask;
import startup.SessionTask;
import stats.OaidModel;
import stats.ReportManager;
import text.Strings;
import utils.AppLog;
import utils.TimerTask;
import viewcompat.ViewCompat;
import viewcompat.ViewCompatHelper;
import widget.DrawableHost;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.microsoft.appcenter.analytics.Analytics;
import com.reddit.indicatorfastscroll.FastScrollerView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.WeakHashMap;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch of run() to execute. It is fixed at construction, so one instance always
     * does the same job.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on. It must have the type that branch casts it to, or run()
     * fails with a ClassCastException.
     */
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Throws th as it is, checked exceptions included, without wrapping. T is erased at runtime,
     * so the cast does nothing, and the RuntimeException return type exists only so callers can
     * write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Kind 6. Performs a pending data-binding rebind, or defers it until the root view is attached
     * to a window.
     */
    private void reattachWhenVisible() {
        // Clearing the flag under the lock lets a rebind requested after this point schedule a new
        // run.
        synchronized (this) {
            ((DataBindingBase) target).pendingRebind = false;
        }
        // Drains the shared reference queue until poll returns null, unregistering each
        // WeakRefTask found there and skipping other entries.
        while (true) {
            Reference clean = DataBindingBase.referenceQueue.poll();
            if (clean == null) {
                break;
            }
            if (!(clean instanceof WeakRefTask)) {
                continue;
            } else {
                ((WeakRefTask) clean).unregister();
            }
        }
        // A detached root cannot bind yet, so the work waits for the attach listener instead of
        // running now.
        if (!((DataBindingBase) target).root.isAttachedToWindow()) {
            View root = ((DataBindingBase) target).root;
            AttachStateListener listener = DataBindingBase.reattachListener;
            // Removing before adding keeps exactly one registration, even when this runs
            // repeatedly while the view stays detached.
            root.removeOnAttachStateChangeListener(listener);
            root.addOnAttachStateChangeListener(listener);
            return;
        } else ((DataBindingBase) target).executePendingBindings();
    }

    @Override
    public final void run() {
        try {
            int action = this.kind;
            // Kind 0 rebuilds the host's panel menu from scratch through its window callback.
            if (action == 0) {
                RechargeInputListener host = (RechargeInputListener) this.target;
                Window.Callback callback = host.windowCallback;
                Menu menu = host.getMenu();
                MenuBuilder builder = null;
                if (menu instanceof MenuBuilder) {
                    builder = (MenuBuilder) menu;
                }
                // Change notifications are suspended so that the clear and refill below do not
                // announce each intermediate change.
                if (builder != null) {
                    builder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // Because of short-circuiting, onPreparePanel runs only if onCreatePanelMenu
                    // accepted. If either one refuses, the menu is emptied so that no half-built
                    // menu is shown.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                        return;
                    }
                    return;
                } finally {
                    if (builder != null) {
                        builder.startDispatchingItemsChanged();
                    }
                }
            } else if (action == 1) {
                ThemedDrawable themedDrawable = (ThemedDrawable) this.target;
                themedDrawable.animate(true);
                themedDrawable.invalidateSelf();
            } else if (action == 2) {
                DrawableHost drawableHost = (DrawableHost) this.target;
                // The stored hover runnable is dropped before the state refresh, so the host no
                // longer sees this job as pending.
                drawableHost.hoverRunnable = null;
                drawableHost.drawableStateChanged();
            } else if (action == 3) {
                ((Toolbar) this.target).w();
            } else if (action == 4) {
                // Kind 4: one autoscroll frame. It does nothing once animating is false.
                ScrollState state = (ScrollState) this.target;
                if (state.animating) {
                    // On the first frame after a start request, the animator clock restarts at the
                    // current time with no stop time set.
                    if (state.needsReset) {
                        state.needsReset = false;
                        ScrollAnimator scroller = state.scroller;
                        scroller.getClass();
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.startTime = currentAnimationTimeMillis;
                        scroller.stopTime = -1;
                        scroller.lastTime = currentAnimationTimeMillis;
                        scroller.stopValue = 0.5f;
                    }
                    ScrollAnimator activeScroller = state.scroller;
                    // Scrolling stops when a stop time has been set and the current time is past
                    // it plus rampDown, or when the state no longer wants to animate.
                    if (activeScroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > activeScroller.stopTime + activeScroller.rampDown ? true : !state.shouldAnimate()) {
                        state.animating = false;
                        return;
                    } else if (state.needsCancel) {
                        state.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Action 3 is ACTION_CANCEL. It makes the target view drop any touch
                        // gesture in progress before scrolling starts moving content under it.
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        state.target.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    long previousTime = activeScroller.lastTime;
                    // A lastTime of zero means the animator was never started, so no elapsed time
                    // can be measured.
                    if (previousTime == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    } else {
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = activeScroller.valueAt(now);
                        long elapsed = now - previousTime;
                        float scaledValue = value * 4.0f;
                        activeScroller.lastTime = now;
                        // The delta is velocity × (4v − 4v²) × elapsed. At v = 0.5 the factor is
                        // 1, so a 16 ms frame moves velocity × 16 pixels; at v = 0 or v = 1 it
                        // moves nothing.
                        ScrollHelper.scrollListBy(state.listView, (int)((activeScroller.velocity * (((-4.0f * value) * value + scaledValue) * (float) elapsed))));
                        View view = state.target;
                        // reading the map makes sure ViewCompat is initialised
                        WeakHashMap weakHashMap = ViewCompat.a;
                        // Reposting this instance runs the next frame. The loop continues until
                        // one of the stop checks above returns.
                        ViewCompatHelper.postOnAnimation(view, this);
                    }
                } else return;
            } else if (action == 5) ((BottomSheetController) this.target).setDragState(0);
            else if (action == 6) {
                this.reattachWhenVisible();
            } else if (action == 7) {
                cn.jiguang.a.b_2.t(this.target);
                SystemClock.uptimeMillis();
                throw null;
            } else if (action == 9) ((ViewCallbackRunner) this.target).runCallbacks();
            else if (action == 10) {
                ViewGroup container = ((ViewHolderHost) this.target).container;
                // The container reports itself as an available focusable view to its parent.
                container.focusableViewAvailable(container);
            } else if (action == 12) {
                ((ViewRefresher) this.target).refresh();
            } else if (action == 13) {
                ListViewHolder listHolder = (ListViewHolder) this.target;
                // The flag is cleared before update() so that a change made during the update can
                // schedule another run.
                listHolder.updateScheduled = false;
                listHolder.update();
            } else if (action == 14) ((ActivityHost) this.target).activity.finish();
            else if (action == 15) {
                try {
                    // Failures in processing are passed to the error reporter rather than
                    // propagated to the thread running this job.
                    DataHolder.process((DataHolder) this.target);
                    return;
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            } else if (action == 16) {
                com.bumptech.glide.o_2 manager = (com.bumptech.glide.o_2) this.target;
                manager.c.e(manager);
            } else if (action == 17) {
                QueueWorker worker = (QueueWorker) this.target;
                worker.getClass();
                // Blocks on the queue and processes items until the thread is interrupted; the
                // interruption is recorded on the thread and the loop ends.
                while (true) {
                    try {
                        worker.process((QueueItem) worker.queue.remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            } else if (action == 18) {
                ActivityTaskHolder taskHolder = (ActivityTaskHolder) this.target;
                // The activity is held weakly. If it has already been collected, the task is
                // skipped silently.
                Activity activity = (Activity) taskHolder.host.activityRef.get();
                if (activity != null) {
                    ActivityTask task = new ActivityTask(taskHolder, 0, activity);
                    try {
                        task.execute();
                    } catch (Throwable e) {
                        // A task failure is logged through the client's logger and is not
                        // rethrown.
                        taskHolder.client.logger.log(7, "Run task failed", e);
                    }
                }
            } else if (action == 19) {
                SheetStateTask sheetTask = (SheetStateTask) this.target;
                // Clearing posted first allows settleTo to post this job again.
                sheetTask.posted = false;
                BottomSheetController dragHelper = ((BottomSheetBehavior) sheetTask.behavior).M;
                // While the drag helper reports it is still settling, settleTo is called again to
                // keep the settle going.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    sheetTask.settleTo(sheetTask.targetState);
                } else {
                    BottomSheetBehavior behavior = (BottomSheetBehavior) sheetTask.behavior;
                    if (behavior.L == 2) behavior.J(sheetTask.targetState);
                }
            } else if (action == 20) {
                View iconView = ((TextInputLayout) this.target).c.g;
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
            } else if (action == 21) {
                SessionTask session = (SessionTask) this.target;
                LogStore store = session.channel;
                // The secret is stored before the pending-log checks, so those checks see it.
                store.appSecret = session.appSecret;
                if (store.enabled) {
                    java.util.Iterator it = store.groups.values().iterator();
                    while (it.hasNext()) {
                        LogGroup group = (LogGroup) it.next();
                        // Only groups using the store's current transport are checked for pending
                        // logs.
                        if (group.transport == store.transport) {
                            store.checkPendingLogs(group);
                        }
                    }
                }
                // Options are applied on every run, even when the store is disabled.
                session.channel.applyOptions(session.options);
            } else if (action == 22) ((Analytics) this.target).d = null;
            else if (action == 23) {
                LogDeleteTask deleteTask = (LogDeleteTask) this.target;
                LogStore store = (LogStore) deleteTask.channel;
                LogGroup group = (LogGroup) deleteTask.group;
                String batchId = (String) deleteTask.batchId;
                store.getClass();
                // Removing the batch first makes a second delete for the same batch id do nothing,
                // because the remove then returns null.
                List list = (List) group.batches.remove(batchId);
                if (list != null) {
                    DatabaseLogStore persistence = (DatabaseLogStore) store.persistence;
                    persistence.getClass();
                    String groupName = group.name;
                    AppLog.debug("AppCenter", "Deleting logs from the Persistence database for " + groupName + " with " + batchId);
                    AppLog.debug("AppCenter", "The IDs for deleting log(s) is/are:");
                    // Pending ids are keyed by the group name followed directly by the batch id.
                    // For example, group "g" with batch "b1" uses key "gb1".
                    List ids = (List) persistence.pendingIdsByBatch.remove(groupName + batchId);
                    File file = new File(persistence.payloadDir, groupName);
                    if (ids != null) {
                        java.util.Iterator idIterator = ids.iterator();
                        while (idIterator.hasNext()) {
                            Long id = (Long) idIterator.next();
                            AppLog.debug("AppCenter", "\t" + id);
                            // For each id, the payload file, the database row and the in-memory
                            // pending entry are all removed.
                            DatabaseLogStore.payloadFile(file, id).delete();
                            persistence.database.delete("logs", "oid", id);
                            persistence.pendingIds.remove(id);
                        }
                    }
                    // The listener is told once per log in the batch, and only after storage has
                    // been cleaned up.
                    LogListener listener = group.listener;
                    if (listener != null) {
                        java.util.Iterator logIterator = list.iterator();
                        while (logIterator.hasNext()) {
                            listener.onLogSent((LogItem) logIterator.next());
                        }
                    }
                    // Checking again lets the group send any logs still waiting now that this
                    // batch is done.
                    store.checkPendingLogs(group);
                }
            } else if (action == 24) {
                LogGroup group = (LogGroup) this.target;
                // The flag is cleared before flushing so that the flush can schedule the group
                // again.
                group.scheduled = false;
                group.channel.flush(group);
            } else if (action == 25) {
                TimerTask timerTask = (TimerTask) this.target;
                // The timer becomes idle only when no users are active. Otherwise idle keeps its
                // current value.
                if (timerTask.activeCount == 0) {
                    timerTask.idle = true;
                }
                timerTask.update();
            } else if (action == 26) {
                FastScrollerView fastScroller = (FastScrollerView) this.target;
                RecyclerView recyclerView = fastScroller.k;
                // If no RecyclerView is attached, this throws instead of refreshing.
                if (recyclerView == null) {
                    Checks.throwUninitialized();
                    throw null;
                }
                if (recyclerView.s && recyclerView.getAdapter() != null) {
                    fastScroller.g();
                }
                fastScroller.r = false;
            } else if (action == 27) {
                try {
                    OaidModel model = (OaidModel) this.target;
                    // When no parameters are built, nothing is sent, reported or saved.
                    Bundle params = model.buildParams();
                    if (params != null) {
                        AppLogger.info("openSDK_LOG.ReportManager", "-->doReportVia, params: " + params.toString());
                        // Because attempt is incremented before any check, at least one request is
                        // always made, even if the retry count is zero or less.
                        int maxAttempts = ViewUtils.getRetryCount();
                        long startTime = SystemClock.elapsedRealtime();
                        long requestSize = 0L;
                        long responseSize = 0L;
                        boolean uploaded = false;
                        int resultCode = 0;
                        int attempt = 0;
                        String result;
                        while (true) {
                            attempt++;
                            boolean reportNow = false;
                            // This stays true unless the request completes, so the sizes recorded
                            // by a failed attempt are reset.
                            boolean clearSizes = true;
                            try {
                                Context context = AppContext.context;
                                if (context == null) {
                                    context = null;
                                }
                                HttpResponse response = HttpClient.request(context, "https://appsupport.qq.com/cgi-bin/appstage/mstats_batch_report", "POST", params);
                                JSONObject json = HttpUtils.parseJson((String) response.body);
                                boolean accepted = false;
                                try {
                                    // A missing or non-integer "ret" leaves accepted false. The
                                    // non-empty-body check below can still mark the upload as
                                    // done.
                                    accepted = json.getInt("ret") == 0;
                                } catch (JSONException e) {
                                }
                                // a non-empty body also counts as delivered
                                if (accepted || !TextUtils.isEmpty((String) response.body)) {
                                    uploaded = true;
                                    // Raising attempt to the maximum ends the loop after this
                                    // attempt.
                                    attempt = maxAttempts;
                                }
                                requestSize = response.requestSize;
                                responseSize = response.responseSize;
                                clearSizes = false;
                            } catch (ConnectTimeoutException e) {
                                // After a timeout, the start time passed to the report is reset to
                                // the moment of the timeout.
                                startTime = SystemClock.elapsedRealtime();
                                resultCode = -7;
                            } catch (SocketTimeoutException e) {
                                startTime = SystemClock.elapsedRealtime();
                                resultCode = -8;
                            } catch (JSONException e) {
                                resultCode = -4;
                            } catch (NetworkUnavailableException e) {
                                ((List) model.pendingItems).clear();
                                result = "doReportVia, NetworkUnavailableException.";
                                break;
                            } catch (HttpStatusException e) {
                                try {
                                    // The status code is read from the exception message. If it
                                    // cannot be parsed, resultCode keeps its previous value.
                                    resultCode = Integer.parseInt(e.getMessage().replace("http status code error:", ""));
                                } catch (Exception ignored) {
                                }
                                // a status error is reported at once, without retrying
                                reportNow = true;
                            } catch (IOException e) {
                                resultCode = HttpClient.errorCodeOf(e);
                            } catch (Exception e) {
                                // Any unexpected exception ends retrying at once with result code
                                // -6.
                                resultCode = -6;
                                attempt = maxAttempts;
                            }
                            if (!reportNow) {
                                if (clearSizes) {
                                    requestSize = 0L;
                                    responseSize = 0L;
                                }
                                // For example, with maxAttempts 3 and two IOExceptions, attempts 1
                                // and 2 continue here, and attempt 3 falls through to the report.
                                if (attempt < maxAttempts) {
                                    continue;
                                }
                            }
                            // The report is made once per run, using the result code from the last
                            // failed attempt.
                            model.reportCgi("mapp_apptrace_sdk", startTime, requestSize, responseSize, resultCode, (String) null);
                            // On success the saved copy is cleared; on failure the pending items
                            // are saved under the same key. Either way, the in-memory list is
                            // emptied.
                            if (uploaded) ReportManager.getInstance().clearSaved("report_via");
                            else ReportManager.getInstance().save("report_via", (List) model.pendingItems);
                            ((List) model.pendingItems).clear();
                            result = "-->doReportVia, uploadSuccess: " + uploaded;
                            break;
                        }
                        AppLogger.debug("openSDK_LOG.ReportManager", result);
                        return;
                    }
                } catch (Exception e) {
                    AppLogger.error("openSDK_LOG.ReportManager", "-->doReportVia, exception in serial executor.", e);
                }
            } else {
                // Every kind not handled above ends up here. It downloads the loader's image,
                // caches it as a JPEG file and sends the outcome to the loader's handler.
                AppLogger.info("AsynLoadImg", "saveFileRunnable:");
                AsyncImageLoader loader = (AsyncImageLoader) this.target;
                // The cache file name is built from the URL's cache key, so the same URL always
                // maps to the same file.
                String fileName = cn.jiguang.a.b_2.m("share_qq_", HttpUtils.toCacheKey((String) loader.url), ".jpg");
                String filePath = Strings.concat(new StringBuilder(), AsyncImageLoader.cacheDir, fileName);
                File file = new File(filePath);
                Message message = ((Handler) loader.handler).obtainMessage();
                StringBuilder timing;
                long now;
                // An image that is already cached is reused without downloading: arg1 0, with the
                // file path in obj.
                if (file.exists()) {
                    message.arg1 = 0;
                    message.obj = filePath;
                    timing = new StringBuilder("file exists: time:");
                    now = System.currentTimeMillis();
                } else {
                    String url = (String) loader.url;
                    AppLogger.info("AsynLoadImg", "getbitmap:" + url);
                    Bitmap bitmap;
                    try {
                        // Any IOException or OutOfMemoryError during download or decoding leaves
                        // bitmap null, which is treated as failure.
                        URLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream inputStream = connection.getInputStream();
                        bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        AppLogger.info("AsynLoadImg", "image download finished." + url);
                    } catch (OutOfMemoryError | IOException e) {
                        e.printStackTrace();
                        AppLogger.info("AsynLoadImg", "getbitmap bmp fail---");
                        bitmap = null;
                    }
                    if (bitmap != null) {
                        String dir = AsyncImageLoader.cacheDir;
                        OutputStream stream = null;
                        boolean saved = false;
                        try {
                            File folder = new File(dir);
                            if (!folder.exists()) {
                                // mkdir creates only the last folder level. If a parent is
                                // missing, the write below fails and is logged.
                                folder.mkdir();
                            }
                            String path = dir + fileName;
                            AppLogger.info("AsynLoadImg", "saveFile:" + fileName);
                            stream = new BufferedOutputStream(new FileOutputStream(new File(path)));
                            // The image is re-encoded as JPEG at quality 80, whatever format the
                            // server sent.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                            stream.flush();
                            saved = true;
                        } catch (IOException e) {
                            e.printStackTrace();
                            AppLogger.error("AsynLoadImg", "saveFile bmp fail---", e);
                        } finally {
                            // The stream is closed in finally so that the file handle is released
                            // even when compressing or flushing fails.
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Success sets arg1 to 0 and puts the path in obj; failure sets arg1 to 1
                        // and leaves obj unset.
                        if (saved) {
                            message.arg1 = 0;
                            message.obj = filePath;
                        } else {
                            message.arg1 = 1;
                        }
                    } else {
                        AppLogger.info("AsynLoadImg", "saveFileRunnable:get bmp fail---");
                        message.arg1 = 1;
                    }
                    timing = new StringBuilder("file not exists: download time:");
                    now = System.currentTimeMillis();
                }
                // Logs the time elapsed since the loader's start, then delivers the result
                // message.
                AppLogger.info("AsynLoadImg", timing.append(now - loader.startTime).toString());
                ((Handler) loader.handler).sendMessage(message);
            }
        } catch (Throwable th) {
            // Rethrows any throwable from a branch unchanged.
            throw rethrow(th);
        }
    }
}
