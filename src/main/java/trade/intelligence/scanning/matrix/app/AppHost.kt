package trade.intelligence.scanning.matrix.app

import com.tencent.tinker.loader.app.TinkerApplication
import com.tencent.tinker.loader.shareutil.ShareConstants

/**
 * The manifest's Application: Tinker's host, which creates [App] (the ApplicationLike) by its class name
 * and hands it attachBaseContext and onCreate.
 */
class AppHost : TinkerApplication(
    ShareConstants.TINKER_ENABLE_ALL,
    "trade.intelligence.scanning.matrix.app.App",
    "com.tencent.tinker.loader.TinkerLoader",
    false
)
