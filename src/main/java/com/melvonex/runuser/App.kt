/*
 * Sets up process-wide services when the app starts. onCreate stores static helpers, installs the
 * crash handler, applies the saved theme and starts AppCenter. It then returns early if the
 * previous run flagged a crash. Otherwise it creates notification channels and runs consent-gated
 * SDK setup if agreement was saved earlier. setAgreedAgreement reaches the same setup later, once
 * the user agrees. initOaidAndAppLog loads the OAID certificate, initialises the ID SDK, then
 * configures the shared EventLog instance.
 */
package com.melvonex.runuser

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import cn.jpush.android.api.JPushInterface
import com.bun.miitmdid.core.MdidSdkHelper
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import common.DefaultKeys
import crash.CrashHandler
import logging.Logger
import logging.LoggerFacade
import notify.AnalyticsHelper
import notify.AppHelper
import notify.NotificationChannels
import app.notify.NotifyHelper
import app.notify.PushInfo
import app.notify.LocationHelper
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.AppCenterService
import app.setup.SetupCallbacks
import stats.EventLog
import stats.SessionConfig
import core.ContextHolder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class App : Application() {

    /**
     * Set only at the very end of initOaidAndAppLog, so a call that throws part-way leaves it
     * false and a later call starts over.
     */
    var initialized = false
    /**
     * Assigned only inside initOaidAndAppLog, so reading it before consent-gated setup has run
     * throws.
     */
    lateinit var pushManager: PushInfo
    var analyticsHelper: AnalyticsHelper? = null

    fun initOaidAndAppLog() {
        if (initialized) {
            return
        }

        analyticsHelper = AnalyticsHelper(this)
        pushManager = PushInfo(this)

        // 加载本地库并获取 OAID
        System.loadLibrary("msaoaidsec")
        // The asset name is derived from the package, so a package a.b looks for a.b.cert.pem.
        val pemFile = "$packageName.cert.pem" // 证书文件名
        // 从资源文件加载证书
        val pemContent = try {
            val stream = assets.open(pemFile)
            val reader = BufferedReader(InputStreamReader(stream))
            val builder = StringBuilder()
            // readLine strips line terminators, so each line gets '\n' appended back to keep the
            // PEM's line layout.
            while (true) {
                val line = reader.readLine() ?: break
                builder.append(line)
                builder.append('\n')
            }
            reader.close()
            builder.toString()
        } catch (e: IOException) {
            // On a read failure the error is logged and setup continues with empty certificate
            // content instead of aborting.
            Log.e("OaidSDKLoader", "loadPemFromAssetFile failed")
            ""
        }
        MdidSdkHelper.InitCert(this, pemContent) // 初始化证书
        val errCode = MdidSdkHelper.InitSdk(this, false, SetupCallbacks())

        // 初始化 AppLog
        val config = SessionConfig().apply {
            enabled = true
            logLevel = 0
            debug = false
            appId = "YOUR_APPLOG_APP_ID"
            channel = "main"
            key = DefaultKeys.key
            debug = false
            callbacks = SetupCallbacks()
            autoTrack = true
            enabled = true
        }

        // 默认实例只允许初始化一次
        synchronized(EventLog::class.java) {
            // Locking on the EventLog class and checking its flag lets only the first caller
            // initialise the default instance. Any later caller just logs an assertion warning.
            if (!EventLog.initialized) {
                EventLog.initialized = true
                // spName is filled in only when the config left it empty.
                if (TextUtils.isEmpty(config.spName) && !TextUtils.isEmpty("applog_stats")) {
                    config.spName = "applog_stats"
                }
                EventLog.instance.init(this, config)
            } else {
                val logger: Logger = LoggerFacade.get()
                (logger as LoggerFacade).log(0, 5, null, null, "[Assert failed] {}",
                    arrayOf<Any>("Default AppLog is initialized, please create another instance by `AppLog.newInstance()`"))
            }
        }

        initialized = true
    }

    /** Records the user's consent and starts what waits for it. */
    fun setAgreedAgreement() {
        // Persisting the flag makes the next cold start run initOaidAndAppLog from onCreate
        // without asking again.
        ContextHolder.getStorage().preferences.edit().putBoolean("agreed_agreement", true).apply()
        initOaidAndAppLog()
    }

    companion object {
        /**
         * Assigned only after the handle_crash check in onCreate, so on a start that returns early
         * for crash recovery it stays uninitialised.
         */
        lateinit var notificationUtil: NotifyHelper
        lateinit var instance: App

        var appHelper: AppHelper? = null
        var deviceId: String? = null
        /** The current region (the city the home page shows); id 0 where the service is not open. */
        @JvmField var regionId = 0L
        @JvmField var regionName: String? = null
        @JvmField var cityCode: String? = null
        @JvmField var adCode: String? = null
        lateinit var locationService: LocationHelper

        @JvmStatic
        var themeMode = "0"

        @JvmStatic
        var appTheme = ""

        // 通过切换夜间模式更新配置
        @JvmStatic
        fun applyNightMode(appTheme: String) {
            // For example, "1" forces light mode and "2" forces dark mode. "0", the stored
            // default, or any other value follows the system.
            val newMode = when (appTheme) {
                "1" -> AppCompatDelegate.MODE_NIGHT_NO
                "2" -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
            AppCompatDelegate.setDefaultNightMode(newMode)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so code run later in startup can already reach App.instance.
        instance = this
        locationService = LocationHelper(this)

        // 设置全局异常处理器
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))

        // 初始化 AppHelper
        appHelper = AppHelper(this)

        // 获取并应用主题设置
        val theme = ContextHolder.getStorage().preferences.getString("app_theme", "0")!!
        applyNightMode(theme)

        // 初始化 SessionTask（Analytics 与 Crashes）
        if (!AppCenter.isConfigured()) {
            val sessionClasses = arrayOf<Class<out AppCenterService>>(Analytics::class.java, Crashes::class.java)
            synchronized(AppCenter::class.java) {
                AppCenter.start(this, *sessionClasses)
            }
        }

        // When the previous run flagged a crash, the flag is cleared with a synchronous commit and
        // onCreate stops here. That start skips channel creation, consent-gated init and the JPush
        // setting.
        if (ContextHolder.getStorage().preferences.getBoolean("handle_crash", false)) {
            val editor = ContextHolder.getStorage().preferences.edit().apply {
                putBoolean("handle_crash", false)
            }
            editor.commit() // 提交修改后的偏好设置
            return
        }

        // 创建通道
        notificationUtil = NotifyHelper(this)
        // Notification channels exist only from API 26, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = notificationUtil.notificationManager

            // 创建默认通道
            if (notificationManager.getNotificationChannel(NotificationChannels.GENERAL) == null) {
                val defaultChannel = NotificationChannels.createChannel(notificationUtil.getString(R.string.update_channel_name))
                defaultChannel.setShowBadge(true)
                defaultChannel.enableVibration(true)
                notificationManager.createNotificationChannel(defaultChannel)
            }

            // 创建静默通道
            if (notificationManager.getNotificationChannel(NotificationChannels.DOWNLOADING) == null) {
                val silentChannel = NotificationChannels.createSilentChannel(notificationUtil.getString(R.string.silent_update_channel_name))
                silentChannel.setShowBadge(true)
                silentChannel.setSound(null, null)
                notificationManager.createNotificationChannel(silentChannel)
            }

            // 删除通道
            if (notificationManager.getNotificationChannel(NotificationChannels.LEGACY) != null) {
                NotificationChannels.deleteChannel(notificationManager)
            }
        }

        // Consent-gated setup runs at startup only if agreement was stored earlier; otherwise it
        // waits for setAgreedAgreement.
        if (ContextHolder.getStorage().preferences.getBoolean("agreed_agreement", false)) {
            initOaidAndAppLog() // 添加 oaid 并初始化 AppLog
        }

        // 初始化 JPush
        JPushInterface.setDebugMode(false)
    }
}
