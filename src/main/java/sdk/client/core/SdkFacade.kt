package sdk.client.core

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.provider.Settings

/**
 * The app's context and package facts for the parts that have no context of their own. The start chain
 * hands it the Application first of all (RunAloneApplicationLifecycleDelegate.attachBaseContext).
 */
object SdkFacade {

    @Volatile
    private var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun isInitialized(): Boolean = application != null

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

    @JvmStatic
    fun getVersionCode(): Int = packageInfo().versionCode

    @JvmStatic
    fun getVersionName(): String? = packageInfo().versionName

    /** Runs [task] on a new background thread of the given name. */
    @JvmStatic
    fun schedule(task: Runnable, name: String) {
        Thread(task, name).start()
    }

    /** The device's Android id. */
    @JvmStatic
    fun getDeviceIdentifier(): String? = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)

    private fun packageInfo(): PackageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
}
