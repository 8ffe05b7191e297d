package feature.base.common.toolkit

import core.component.lifecycle.AppLifecycle

/**
 * The toolkit module's lifecycle: collected by the app; it registers nothing and runs the lifecycle's defaults.
 */
class ToolkitModule : AppLifecycle
