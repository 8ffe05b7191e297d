/*
 * Store channel with id 0 and channel name "pb_ch"; its store name is the session store prefix
 * followed by "_pb_el_v1".
 */
package tota.tteeist;

import sdk.core.internal.storage.SessionStore;

public class PublishChannel extends StoreChannel {

    public static PublishChannel create() {
        return new PublishChannel();
    }

    @Override
    public int getChannelId() {
        return 0;
    }

    @Override
    public String getStoreName() {
        return SessionStore.getPrefix() + "_pb_el_v1";
    }

    @Override
    public String getChannelName() {
        return "pb_ch";
    }
}
