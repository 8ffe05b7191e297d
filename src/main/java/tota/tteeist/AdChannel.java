/*
 * SDK channel with id 4, a fixed SDK name and channel name "ad_sd"; its store name is the session
 * store prefix followed by "_ad_sn_v1".
 */
package tota.tteeist;

import sdk.core.internal.storage.SessionStore;

public class AdChannel extends SdkChannel {

    public static AdChannel create() {
        return new AdChannel();
    }

    @Override
    public int getChannelId() {
        return 4;
    }

    @Override
    public String getStoreName() {
        return SessionStore.getPrefix() + "_ad_sn_v1";
    }

    @Override
    public String getSdkName() {
        return "starksdk";
    }

    @Override
    public String getChannelName() {
        return "ad_sd";
    }
}
