package app.scanner.core.main.vip

import fenbetro.`fun`.xm.R
import sdk.client.core.SdkFacade

/** The VIP trial page's help page (setting `vip_help_url`). */
object PageUrls {
    /**
     * The address is a string resource, so each locale can supply its own.
     */
    fun getHelpUrl(): String = SdkFacade.appContext.getString(R.string.vip_help_url)
}
