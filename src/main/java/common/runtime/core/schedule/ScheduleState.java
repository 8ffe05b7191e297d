package common.runtime.core.schedule;

import android.content.Context;

import sdk.client.core.SdkFacade;

/**
 * Whether scheduled uploads run; on unless the cloud config turns them off.
 */
public class ScheduleState {

    public static boolean isScheduleOn(Context context) {
        // Only the exact value "0" turns scheduling off; an unset value or any other value keeps
        // it on.
        return !"0".equals(SdkFacade.getConfig("upload_schedule", "1"));
    }
}
