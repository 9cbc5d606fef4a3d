package app.activity.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melvonex.runuser.App;
import com.melvonex.runuser.R;
import com.melvonex.runuser.ui.activity.InvitationActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import app.tasks.ActionRunnable;
import auth.QqToken;
import common.ContextHolder;
import constants.ShareConstants;
import dialogs.QqDownloadDialog;
import globals.AppGlobals;
import handlers.TaskRunnable;
import handlers.WeakRefHandler;
import imageload.ImageSaveTask;
import listeners.ShareUiListener;
import logging.AppLogger;
import pkginfo.AppLog;
import qqsdk.QqSdkClient;
import qqshare.ImageReadyCallback;
import qqshare.QqShareHelper;
import qqutil.JsonUtil;
import reporting.ShareReporter;
import text.TextJoiner;

/**
 * Click handler for the invitation screen; the action chosen at construction picks the share
 * channel: 0 plain-text chooser, 1 and 2 WeChat, anything else QQ.
 */
public final class InvitationClickHandler implements View.OnClickListener {
    public final int action;
    public final InvitationActivity activity;

    public InvitationClickHandler(InvitationActivity invitationActivity, int i) {
        this.action = i;
        this.activity = invitationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                InvitationActivity invitationActivity = this.activity;
                int flag = InvitationActivity.DEFAULT_ACTIVITY_FLAG;
                // Shares the register link as plain text through the system chooser, so any app
                // that accepts text/plain can receive it.
                Intent textIntent = new Intent("android.intent.action.SEND");
                String registerUrl = invitationActivity.registerUrl;
                textIntent.putExtra("android.intent.extra.TEXT", invitationActivity.getString(R.string.invitation_share_msg, registerUrl));
                textIntent.setType("text/plain");
                invitationActivity.startActivity(Intent.createChooser(textIntent, invitationActivity.getString(R.string.share_message)));
                return;
            }
            case 1: {
                InvitationActivity invitationActivity = this.activity;
                int flag = InvitationActivity.DEFAULT_ACTIVITY_FLAG;
                // Action 1 passes 0 and action 2 passes 1 to shareToWeChat; swapping them would
                // swap the two WeChat targets.
                invitationActivity.shareToWeChat(0);
                return;
            }
            case 2: {
                InvitationActivity invitationActivity = this.activity;
                int flag = InvitationActivity.DEFAULT_ACTIVITY_FLAG;
                invitationActivity.shareToWeChat(1);
                return;
            }
            default: {
                InvitationActivity invitationActivity = this.activity;
                int flag = InvitationActivity.DEFAULT_ACTIVITY_FLAG;
                Bundle params = new Bundle();
                // req_type 1 is set here, so of the type checks below only the req_type 1 branches
                // run for this bundle.
                params.putInt("req_type", 1);
                params.putString("title", "邀你一起使用示例速递");
                params.putString("summary", "示例速递，同城快送，方便实用");
                String registerUrl = invitationActivity.registerUrl;
                params.putString("targetUrl", registerUrl);
                params.putString("imageUrl", "https://cdn.example/invite_logo.png");
                params.putString("appName", "示例速递");
                QqSdkClient tencent = invitationActivity.tencent;
                ShareUiListener uiListener = new ShareUiListener();
                AppLogger.info("openSDK_LOG.Tencent", "shareToQQ()");
                QqToken qqToken = (QqToken) ((QqSdkClient) tencent.delegate).token;
                QqShareHelper shareQQHelper = new QqShareHelper(qqToken);
                // Starts empty so a req_type outside 1, 2, 5, 6 and 7 leaves no share type set.
                shareQQHelper.shareType = "";
                AppLogger.info("openSDK_LOG.QQShare", "shareToQQ() -- start.");
                String imageUrl = params.getString("imageUrl");
                String title = params.getString("title");
                String summary = params.getString("summary");
                String targetUrl = params.getString("targetUrl");
                String localUrl = params.getString("imageLocalUrl");
                String miniAppId = params.getString("mini_program_appid");
                String path = params.getString("mini_program_path");
                int reqType = params.getInt("req_type", 1);
                AppLogger.info("openSDK_LOG.QQShare", "shareToQQ -- type: " + reqType);
                if (reqType != 1) {
                    if (reqType != 2) {
                        if (reqType != 5) {
                            if (reqType != 6) {
                                if (reqType == 7) {
                                    shareQQHelper.shareType = "9";
                                }
                            } else {
                                shareQQHelper.shareType = "4";
                            }
                        } else {
                            shareQQHelper.shareType = "2";
                        }
                    } else {
                        shareQQHelper.shareType = "3";
                    }
                } else {
                    shareQQHelper.shareType = "1";
                }
                // Holds the failure text passed to the share reporter; only the early-return paths
                // fill it.
                String retString = "";
                if (reqType == 6) {
                    // App share needs QQ 5.0 or later; the target URL is then replaced with a jump
                    // link built from the token's appId.
                    if (!JsonUtil.isQqVersionBelow(invitationActivity, "5.0.0")) {
                        targetUrl = String.format("http://fusion.qq.com/cgi-bin/qzapps/unified_jump?appid=%1$s&from=%2$s&isOpenAppID=1", qqToken.appId, "mqq");
                        params.putString("targetUrl", targetUrl);
                    } else {
                        App app = App.instance;
                        Toast.makeText(ContextHolder.getApplication().getApplicationContext(), "手Q版本过低，应用分享只支持手Q5.0及其以上版本", 1).show();
                        retString = "shareToQQ, app share is not support below qq5.0.";
                        AppLogger.error("openSDK_LOG.QQShare", "shareToQQ, app share is not support below qq5.0.");
                        ShareReporter.getInstance().report(1, qqToken.appId, String.valueOf(0), Long.valueOf(SystemClock.elapsedRealtime()), retString);
                        return;
                    }
                }
                // Without an SD card, QQ older than 4.5.0 cannot take the image, so the share
                // stops before any work is done.
                if (!JsonUtil.hasSdCard() && JsonUtil.isQqVersionBelow(invitationActivity, "4.5.0")) {
                    App app2 = App.instance;
                    Toast.makeText(ContextHolder.getApplication().getApplicationContext(), "分享图片失败，检测不到SD卡!", 1).show();
                    AppLogger.error("openSDK_LOG.QQShare", "shareToQQ sdcard is null--end");
                    ShareReporter.getInstance().report(1, qqToken.appId, String.valueOf(0), Long.valueOf(SystemClock.elapsedRealtime()), "shareToQQ sdcard is null");
                    return;
                }
                // Image-only share (type 5) needs QQ 4.3.0 or later and an existing local file; a
                // null imageLocalUrl counts as missing.
                if (reqType == 5) {
                    if (JsonUtil.isQqVersionBelow(invitationActivity, "4.3.0")) {
                        App app3 = App.instance;
                        Toast.makeText(ContextHolder.getApplication().getApplicationContext(), "低版本手Q不支持该项功能!", 1).show();
                        retString = "shareToQQ, version below 4.3 is not support.";
                        AppLogger.error("openSDK_LOG.QQShare", "shareToQQ, version below 4.3 is not support.");
                        ShareReporter.getInstance().report(1, qqToken.appId, String.valueOf(0), Long.valueOf(SystemClock.elapsedRealtime()), retString);
                        return;
                    }
                    if (localUrl == null || !new File(localUrl).exists()) {
                        App app4 = App.instance;
                        Toast.makeText(ContextHolder.getApplication().getApplicationContext(), "非法的图片地址!", 1).show();
                        AppLogger.error("openSDK_LOG.QQShare", "shareToQQ -- error: 非法的图片地址!");
                        ShareReporter.getInstance().report(1, qqToken.appId, String.valueOf(0), Long.valueOf(SystemClock.elapsedRealtime()), "非法的图片地址!");
                        return;
                    }
                }
                if (reqType == 5 || reqType == 7 || (!TextUtils.isEmpty(targetUrl) && (targetUrl.startsWith("http://") || targetUrl.startsWith("https://")))) {
                    // Title is required except for image-only and mini-program shares.
                    if (reqType != 5 && reqType != 7 && TextUtils.isEmpty(title)) {
                        App app5 = App.instance;
                        Toast.makeText(ContextHolder.getApplication().getApplicationContext(), "title不能为空!", 1).show();
                        AppLogger.error("openSDK_LOG.QQShare", "shareToQQ, title is empty.");
                        ShareReporter.getInstance().report(1, qqToken.appId, String.valueOf(0), Long.valueOf(SystemClock.elapsedRealtime()), "shareToQQ, title is empty.");
                        return;
                    }
                    if (reqType == 7) {
                        // Mini-program share needs appid, path, targetUrl and the token appId all
                        // present.
                        if (TextUtils.isEmpty(miniAppId) || TextUtils.isEmpty(path) || TextUtils.isEmpty(targetUrl) || TextUtils.isEmpty(qqToken.appId)) {
                            App app6 = App.instance;
                            cn.jiguang.a.b_2.u("传入参数有误!", 1);
                            return;
                        }
                        // Refused only when QQ Lite is absent and mobile QQ is older than 8.0.8.
                        if (AppLog.getAppVersion(invitationActivity, "com.tencent.qqlite") == null && AppLog.compareVersions(AppLog.getAppVersion(invitationActivity, "com.tencent.mobileqq"), "8.0.8") < 0) {
                            App app8 = App.instance;
                            cn.jiguang.a.b_2.u("低版本手Q不支持该项功能!", 1);
                            return;
                        }
                        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(summary)) {
                            App app7 = App.instance;
                            cn.jiguang.a.b_2.u("传入参数有误!", 1);
                            return;
                        }
                    }
                    // An image URL passes if it is empty, remote, or an existing local file;
                    // anything else reaches the "非法的图片地址!" branch.
                    if (TextUtils.isEmpty(imageUrl) || imageUrl.startsWith("http://") || imageUrl.startsWith("https://") || new File(imageUrl).exists()) {
                        // Title is cut to 128 and summary to 512 characters before the bundle is
                        // handed on; shorter values stay as they are.
                        if (!TextUtils.isEmpty(title) && title.length() > 128) {
                            params.putString("title", JsonUtil.truncate(title, 128));
                        }
                        if (!TextUtils.isEmpty(summary) && summary.length() > 512) {
                            params.putString("summary", JsonUtil.truncate(summary, 512));
                        }
                        int cflag2 = params.getInt("cflag", 0);
                        // Sharing goes ahead if a HD QQ is on a tablet, mobile QQ is 4.1 or later,
                        // or TIM or QQ Lite is installed; otherwise a download dialog is shown.
                        if ((JsonUtil.isTablet(invitationActivity) && AppLog.getAppVersion(invitationActivity, "com.tencent.minihd.qq") != null) || (AppLog.compareVersions(AppLog.getAppVersion(invitationActivity, "com.tencent.mobileqq"), "4.1") >= 0 || AppLog.getAppVersion(invitationActivity, "com.tencent.tim") != null || AppLog.getAppVersion(invitationActivity, "com.tencent.qqlite") != null)) {
                            AppLogger.info("openSDK_LOG.QQShare", "shareToQQ, support share");
                            AppLogger.info("openSDK_LOG.QQShare", "shareToMobileQQ() -- start.");
                            String imgUrl = params.getString("imageUrl");
                            String title2 = params.getString("title");
                            String summary2 = params.getString("summary");
                            AppLogger.verbose("openSDK_LOG.QQShare", "shareToMobileQQ -- imageUrl: " + imgUrl);
                            if (!TextUtils.isEmpty(imgUrl)) {
                                if (imgUrl != null && (imgUrl.startsWith("http://") || imgUrl.startsWith("https://"))) {
                                    // With a remote image, QQ older than 4.3.0 gets a local copy
                                    // first; newer QQ gets the URL unchanged.
                                    if (JsonUtil.isQqVersionBelow(invitationActivity, "4.3.0")) {
                                        ImageSaveTask saveTask = new ImageSaveTask();
                                        saveTask.saveRunnable = new TaskRunnable(28, saveTask);
                                        saveTask.activityRef = new WeakReference<>(invitationActivity);
                                        // The save task holds the activity only weakly, so a
                                        // finished activity is not kept alive by the download
                                        // thread.
                                        saveTask.handler = new WeakRefHandler(saveTask, invitationActivity.getMainLooper(), 6);
                                        ImageReadyCallback loadCallback = new ImageReadyCallback(shareQQHelper, params, title2, summary2, uiListener, invitationActivity, 0);
                                        AppLogger.verbose("AsynLoadImg", "--save---");
                                        // Unreachable after the isEmpty check above; kept as an
                                        // empty-URL guard that reports result 1.
                                        if (imgUrl.equals("")) {
                                            loadCallback.onResult(1, null);
                                        } else if (JsonUtil.hasSdCard()) {
                                            saveImage:
                                            {
                                                // If the activity is gone, the cache dir is left as
                                                // before and the download still starts.
                                                if (((WeakReference) saveTask.activityRef).get() != null) {
                                                    Context context = (Activity) ((WeakReference) saveTask.activityRef).get();
                                                    File externalFilesDir = context.getExternalFilesDir("Images");
                                                    File externalStorageDirectory = Environment.getExternalStorageDirectory();
                                                    if (externalFilesDir == null) {
                                                        AppLogger.error("AsynLoadImg", "externalImageFile is null");
                                                        loadCallback.onResult(2, null);
                                                        break saveImage;
                                                    }
                                                    StringBuilder builder = new StringBuilder();
                                                    String absolutePath = externalStorageDirectory.getAbsolutePath();
                                                    // Under scoped storage only the app-specific dir is usable unless legacy storage is on
                                                    if (context.getApplicationInfo().targetSdkVersion >= 29 && Build.VERSION.SDK_INT >= 29) {
                                                        boolean legacyStorage = false;
                                                        try {
                                                            // Reflection is used so the call is looked up only
                                                            // at run time; any failure leaves legacyStorage
                                                            // false and the app-specific dir is used.
                                                            legacyStorage = (Boolean) Environment.class.getMethod("isExternalStorageLegacy").invoke(Environment.class);
                                                        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                                                            // reflection failed; treated as non-legacy storage
                                                        }
                                                        if (!legacyStorage) {
                                                            absolutePath = externalFilesDir.getAbsolutePath();
                                                        }
                                                    }
                                                    // The image cache dir is static and shared by all
                                                    // save tasks; for example "<root>/tmp/".
                                                    ImageSaveTask.cacheDir = TextJoiner.concat(builder, absolutePath, "/tmp/");
                                                }
                                                saveTask.startTime = System.currentTimeMillis();
                                                saveTask.imageUrl = imgUrl;
                                                saveTask.callback = loadCallback;
                                                // Download runs on its own thread; the result
                                                // reaches loadCallback through the main-looper
                                                // handler.
                                                new Thread((Runnable) saveTask.saveRunnable).start();
                                            }
                                        } else {
                                            loadCallback.onResult(2, null);
                                        }
                                    } else {
                                        shareQQHelper.startShare(invitationActivity, params, uiListener);
                                    }
                                } else {
                                    // A local image path is removed from imageUrl; the scaled
                                    // image is supplied later through the callback.
                                    params.putString("imageUrl", null);
                                    if (!JsonUtil.isQqVersionBelow(invitationActivity, "4.3.0")) {
                                        AppLogger.debug("openSDK_LOG.QQShare", "shareToMobileQQ -- QQ Version is > 4.3.0:isAppSpecificDir=" + JsonUtil.isAppSpecificDir(imgUrl) + ",hasSDPermission:" + JsonUtil.hasSdPermission());
                                        ImageReadyCallback qzoneShareListener = new ImageReadyCallback(shareQQHelper, params, title2, summary2, uiListener, invitationActivity, 1);
                                        AppLogger.info("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage()");
                                        if (TextUtils.isEmpty(imgUrl)) {
                                            qzoneShareListener.onResult(1, null);
                                        } else if (JsonUtil.hasSdCard()) {
                                            WeakRefHandler weakRefHandler = new WeakRefHandler(invitationActivity.getMainLooper(), qzoneShareListener);
                                            // Scaling and compressing run off the main thread; the
                                            // result is posted back on the main looper.
                                            new Thread(new ActionRunnable(imgUrl, weakRefHandler, 18)).start();
                                        } else {
                                            qzoneShareListener.onResult(2, null);
                                        }
                                    } else {
                                        AppLogger.debug("openSDK_LOG.QQShare", "shareToMobileQQ -- QQ Version is < 4.3.0 ");
                                        shareQQHelper.startShare(invitationActivity, params, uiListener);
                                    }
                                }
                            } else if (params.getInt("req_type", 1) == 5) {
                                String saveFilePath = params.getString("imageLocalUrl");
                                // Limit is 5 MiB: 5 × 1024 × 1024 = 5242880 bytes; a missing file
                                // has length 0 and passes.
                                if (new File(saveFilePath).length() < 5242880L) {
                                    Context appContext = AppGlobals.appContext;
                                    File externalAppFilesDirectory = (appContext == null ? null : appContext).getExternalFilesDir("Images");
                                    String sdImageFileDir = externalAppFilesDirectory != null ? externalAppFilesDirectory.getAbsolutePath() + File.separator + ShareConstants.imageDirName : null;
                                    if (externalAppFilesDirectory == null) {
                                        AppLogger.info("openSDK_LOG.QQShare", "doShareImageToQQ() getExternalFilesDir return null");
                                    }
                                    File saveFile = new File(saveFilePath);
                                    String fileDir = saveFile.getAbsolutePath();
                                    String fileName = saveFile.getName();
                                    boolean isAppSpecificDir = JsonUtil.isAppSpecificDir(fileDir);
                                    AppLogger.info("openSDK_LOG.QQShare", "doShareImageToQQ() check file: isAppSpecificDir=" + isAppSpecificDir + ",hasSDPermission=" + JsonUtil.hasSdPermission() + ",fileDir=" + fileDir);
                                    // Always two entries: the original path and the app-specific
                                    // copy, which is null when no copy exists.
                                    ArrayList destFilePaths = new ArrayList(2);
                                    String dest;
                                    // Files already in the app-specific dir are shared in place;
                                    // others are copied into Images/<imageDirName>.
                                    if (isAppSpecificDir) {
                                        dest = fileDir;
                                    } else if (!TextUtils.isEmpty(sdImageFileDir)) {
                                        dest = TextJoiner.concat(cn.jiguang.a.b_2.n(sdImageFileDir), File.separator, fileName);
                                        boolean copySuccess = JsonUtil.copyFile(fileDir, dest);
                                        AppLogger.info("openSDK_LOG.QQShare", "doShareImageToQQ() sd permission not denied. copy to app sepcific:" + dest + ",isSuccess=" + copySuccess);
                                        if (!copySuccess) {
                                            dest = null;
                                        }
                                    } else {
                                        dest = null;
                                    }
                                    destFilePaths.add(fileDir);
                                    destFilePaths.add(dest);
                                    AppLogger.info("openSDK_LOG.QQShare", "doShareImageToQQ() destFilePaths=[" + (String) destFilePaths.get(0) + "," + (String) destFilePaths.get(1) + "]");
                                    params.putStringArrayList("imageLocalUrlArray", destFilePaths);
                                    shareQQHelper.startShare(invitationActivity, params, uiListener);
                                } else {
                                    App app10 = App.instance;
                                    Toast.makeText(ContextHolder.getApplication().getApplicationContext(), "图片太大，请压缩到5M内再分享!", 1).show();
                                    AppLogger.error("openSDK_LOG.QQShare", "doShareImageToQQ -- error: 图片太大，请压缩到5M内再分享!");
                                }
                            } else {
                                shareQQHelper.startShare(invitationActivity, params, uiListener);
                            }
                            AppLogger.info("openSDK_LOG.QQShare", "shareToMobileQQ() -- end");
                        } else {
                            // The dialog must be shown on the main thread; a RuntimeException here
                            // is reported as "not on main thread".
                            try {
                                AppLogger.warn("openSDK_LOG.QQShare", "shareToQQ, don't support share, will show download dialog");
                                new QqDownloadDialog(invitationActivity, shareQQHelper.getDownloadUrl(), qqToken).show();
                            } catch (RuntimeException e) {
                                AppLogger.errorWithCause("openSDK_LOG.QQShare", " shareToQQ, TDialog.show not in main thread", e);
                                e.printStackTrace();
                                App app11 = App.instance;
                                cn.jiguang.a.b_2.u("没有在主线程调用！", 1);
                            }
                        }
                        AppLogger.info("openSDK_LOG.QQShare", "shareToQQ() -- end.");
                        return;
                    }
                    App app12 = App.instance;
                    Toast.makeText(ContextHolder.getApplication().getApplicationContext(), "非法的图片地址!", 1).show();
                    retString = "shareToQQ, image url is emprty or illegal.";
                    AppLogger.error("openSDK_LOG.QQShare", "shareToQQ, image url is emprty or illegal.");
                    ShareReporter.getInstance().report(1, qqToken.appId, String.valueOf(0), Long.valueOf(SystemClock.elapsedRealtime()), retString);
                    return;
                }
                App app13 = App.instance;
                Toast.makeText(ContextHolder.getApplication().getApplicationContext(), "传入参数有误!", 1).show();
                retString = "shareToQQ, targetUrl is empty or illegal..";
                AppLogger.error("openSDK_LOG.QQShare", "shareToQQ, targetUrl is empty or illegal..");
                ShareReporter.getInstance().report(1, qqToken.appId, String.valueOf(0), Long.valueOf(SystemClock.elapsedRealtime()), retString);
                return;
            }
        }
    }
}
