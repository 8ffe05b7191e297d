/*
 * Keeps install referrers in a static list shared by all callers and fills it on a background
 * task. getReferrers returns the current list at once, so a call on an empty list gets it still
 * empty, and later calls see the queried list once the task has run.
 */
package sdk.core.main.referrer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tasks.TaskRunner;

public class ReferrerCache {
    public static List<String> referrers = new ArrayList<>();

    public static List<String> getReferrers() {
        if (referrers == null || referrers.isEmpty()) {
            TaskRunner.submit(new Callable<Object>() {
                @Override
                public Object call() {
                    ReferrerCache.setCachedReferrers(ReferrerCache.fetchReferrers());
                    return null;
                }
            }, TaskRunner.BACKGROUND);
        }
        return referrers;
    }

    public static List setCachedReferrers(List value) {
        referrers = value;
        return value;
    }

    public static List<String> fetchReferrers() {
        referrers = sdk.common.install.InstallReferrers.query(sdk.client.core.SdkFacade.getContext());
        return referrers;
    }
}
