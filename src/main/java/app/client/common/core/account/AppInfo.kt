package app.client.common.core.account

import sdk.auth.core.account.helper.AccountHelper
import sdk.client.core.SdkFacade

/**
 * The user and app facts that the common request parameters (DeviceInfo.populate) carry: the signed-in
 * account's key (empty before any login), the version name and the channel.
 */
object AppInfo {

    /**
     * With no account signed in, the result is the empty string, never null.
     */
    fun getUserId(): String = AccountHelper.getAccount(SdkFacade.getContext())?.key ?: ""

    /**
     * A missing version name also reads as the empty string.
     */
    fun getVersionName(): String = SdkFacade.getVersionName() ?: ""

    fun getChannel(): String = SdkFacade.getChannelId()
}
