/*
 * SDK channel with id 5, a fixed SDK name and channel name "cl_sd"; its store name is the session
 * store prefix followed by "_cl_sn_v1".
 */
package tota.tteeist;

import sdk.core.internal.storage.SessionStore;

public class ClickChannel extends SdkChannel {

    public static ClickChannel create() {
        return new ClickChannel();
    }

    @Override
    public int getChannelId() {
        return 5;
    }

    @Override
    public String getStoreName() {
        return SessionStore.getPrefix() + "_cl_sn_v1";
    }

    @Override
    public String getSdkName() {
        return "clnsdk";
    }

    @Override
    public String getChannelName() {
        return "cl_sd";
    }
}
