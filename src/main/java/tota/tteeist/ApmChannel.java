/*
 * SDK channel with id 7, a fixed SDK name and channel name "apm_sd"; its store name is the session
 * store prefix followed by "_ap_sn_v1".
 */
package tota.tteeist;

import sdk.core.internal.storage.SessionStore;

public class ApmChannel extends SdkChannel {

    public static ApmChannel create() {
        return new ApmChannel();
    }

    @Override
    public int getChannelId() {
        return 7;
    }

    @Override
    public String getStoreName() {
        return SessionStore.getPrefix() + "_ap_sn_v1";
    }

    @Override
    public String getSdkName() {
        return "mpasdk";
    }

    @Override
    public String getChannelName() {
        return "apm_sd";
    }
}
