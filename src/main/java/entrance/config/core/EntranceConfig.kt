package entrance.config.core

import feature.extension.common.core.entrance.OpenEntrance

/**
 * The app's entrance configuration, registered as [OpenEntrance] by AppVariant.
 */
class EntranceConfig private constructor() : OpenEntrance {

    companion object {
        private val instance = EntranceConfig()

        /**
         * Declared nullable for Java callers, but it always returns the one instance.
         */
        @JvmStatic
        fun getInstance(): EntranceConfig? = instance
    }
}
