package app.launch.state.util

import android.app.Application
import android.os.Build
import sdk.client.core.SdkFacade

/**
 * 当前进程名 (API 28+ from the platform; before that, and where the platform has none, the package name,
 * which is the main process's name).
 */
fun mainPackageName(): String =
    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null)
        ?: SdkFacade.getContext().packageName

/**
 * Whether this start runs in the app's main process: its callers hand it on in the lifecycle's
 * isMainProcess slot.
 */
fun isFirstLaunch(): Boolean = SdkFacade.getContext().packageName == mainPackageName()
