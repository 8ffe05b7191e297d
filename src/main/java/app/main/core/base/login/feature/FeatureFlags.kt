package app.main.core.base.login.feature

import sdk.client.core.SdkFacade

/** Switches of the login feature, from the cloud config. */
class FeatureFlags {

    /**
     * Only the exact string "0" turns one-tap login off; "false" or "00" still count as on.
     */
    companion object {

        /** Whether the one-tap (carrier) login is offered: the setting `one_tap_login`, on unless set to 0. */
        @JvmStatic
        fun isAuthFeatureEnabled(): Boolean = SdkFacade.getConfig("one_tap_login", "1") != "0"
    }
}
