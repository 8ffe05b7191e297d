package sdk.config.core

import sdk.client.core.SdkFacade

/** Typed reads of the cloud config that SdkFacade keeps (a value that is missing or unreadable gives the default). */
class RemoteConfig private constructor() {

    companion object {
        /**
         * Gives back what SdkFacade.getConfig returns, with no parsing.
         */
        fun getString(key: String?, defaultValue: String): String? = SdkFacade.getConfig(key, defaultValue)

        /**
         * A stored value that isn't a whole number in Int range, such as "12.5" or "3000000000",
         * gives defaultValue.
         */
        fun getInt(key: String?, defaultValue: Int): Int =
            SdkFacade.getConfig(key, defaultValue.toString()).toIntOrNull() ?: defaultValue

        /**
         * Text that isn't a whole Long, such as "1e3", gives defaultValue.
         */
        fun getLong(key: String?, defaultValue: Long): Long =
            SdkFacade.getConfig(key, defaultValue.toString()).toLongOrNull() ?: defaultValue

        /** The value under [key], else the one under [fallbackKey], else [defaultValue]. */
        fun getSectionString(key: String?, fallbackKey: String?, defaultValue: String): String? =
            SdkFacade.getConfig(key, SdkFacade.getConfig(fallbackKey, defaultValue))
    }
}
