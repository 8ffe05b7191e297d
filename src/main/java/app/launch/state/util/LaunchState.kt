package app.launch.state.util

import hera.util.DeviceInfoUtils
import sdk.client.core.SdkFacade

/**
 * 当前进程名 (API 28+ from the platform, before that from /proc; where neither has one, the package name,
 * which is the main process's name).
 */
fun mainPackageName(): String = DeviceInfoUtils.getProcessName() ?: SdkFacade.getContext().packageName

/**
 * Whether this start runs in the app's main process: its callers hand it on in the lifecycle's
 * isMainProcess slot.
 */
fun isFirstLaunch(): Boolean = SdkFacade.getContext().packageName == mainPackageName()
