package sdk.client.core

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings

/**
 * The app's context and package facts for the parts that have no context of their own. The start chain
 * hands it the Application first of all (RunAloneApplicationLifecycleDelegate.attachBaseContext).
 */
object SdkFacade {

    @Volatile
    private var application: Application? = null

    /**
     * Must run before the other getters, which throw until it has; every call also restarts the
     * session time.
     */
    @JvmStatic
    fun init(application: Application) {
        this.application = application
        sessionStartTime = System.currentTimeMillis()
    }

    @Volatile
    private var sessionStartTime = 0L

    @JvmStatic
    fun isInitialized(): Boolean = application != null

    /**
     * checkNotNull throws IllegalStateException with this message while init has not run.
     */
    @JvmStatic
    fun getApplication(): Application = checkNotNull(application) { "SdkFacade is not initialized" }

    @JvmStatic
    fun getApp(): Application = getApplication()

    @JvmStatic
    fun app(): Application = getApplication()

    @JvmStatic
    val appContext: Context
        get() = getApplication().applicationContext ?: getApplication()

    @JvmStatic
    fun getContext(): Context = appContext

    @JvmStatic
    fun context(): Context = appContext

    @JvmStatic
    fun getApplicationContext(): Context = appContext

    /** The key that the kill switch (FornaxManager) names this app by: its package name. */
    @JvmStatic
    fun currentKey(): String = appContext.packageName

    /** The app's id and key at the service SDK: hidden strings. */
    @JvmStatic
    fun getAppId(): String = app.mobile.core.main.util.ByteStrings.decode(byteArrayOf(), byteArrayOf())

    @JvmStatic
    fun getAppKey(): String = app.mobile.core.main.util.ByteStrings.decode(byteArrayOf(), byteArrayOf())

    @JvmStatic
    fun getAppSecret(): String = app.mobile.core.main.util.ByteStrings.decode(byteArrayOf(), byteArrayOf())

    /**
     * versionCode is deprecated from API 28 and keeps only the low 32 bits of the long version
     * code.
     */
    @JvmStatic
    fun getVersionCode(): Int = packageInfo().versionCode

    @JvmStatic
    fun getVersionName(): String? = packageInfo().versionName

    /** Runs [task] on a new background thread of the given name. */
    @JvmStatic
    fun schedule(task: Runnable, name: String) {
        // A new thread on every call; nothing here pools or joins them.
        Thread(task, name).start()
    }

    /** The device's Android id. */
    @JvmStatic
    fun getDeviceIdentifier(): String? = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)

    // The analytics and config parts read these.
    const val CONFIG_PREFS = "sdk_cloud_config"

    @JvmStatic
    fun getSessionStartTime(): Long = sessionStartTime

    /** A value of the cloud config, as the config fetch stored it. */
    @JvmStatic
    fun getConfig(key: String?, defaultValue: String): String =
        appContext.getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE).getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun getConfigValue(key: String?, defaultValue: String): String = getConfig(key, defaultValue)

    @JvmStatic
    fun useAlternateUrls(): Boolean = getConfig("use_alternate_urls", "0") == "1"

    @JvmStatic
    fun isConfigFetchEnabled(): Boolean = getConfig("config_fetch", "1") == "1"

    /** Hands a message to the stats pipeline as an event of the given type. */
    @JvmStatic
    fun dispatchMessage(action: String?, type: Int, data: Bundle?) {
        org.alex.analytics.Alex.getLogger(action).logEvent(type, data)
    }

    @JvmStatic
    fun getDeviceId(): String = getDeviceIdentifier() ?: ""

    @JvmStatic
    fun getAppId2(): String = getDeviceId()

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getChannelId(): String = getConfig("channel", "")

    @JvmStatic
    fun getPackageList(): List<String> = listOf(appContext.packageName)

    @JvmStatic
    fun getSignature(): String =
        sdk.core.internal.storage.AppInfo.getSignature(appContext)?.joinToString("") { "%02x".format(it) } ?: ""

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        // No ConnectivityManager counts as offline; activeNetworkInfo is deprecated from API 29.
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    /**
     * Queried afresh on every call; nothing is cached.
     */
    private fun packageInfo(): PackageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
}
