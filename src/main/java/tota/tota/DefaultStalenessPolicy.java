/*
 * Judges whether cached data is stale from its age in milliseconds and its upload fail and success
 * counts. A negative age is always stale. The allowed age is 5, 15 or 120 minutes, chosen from
 * those counts and from whether TimeThresholds.isRecent holds for the SDK context.
 */
package tota.tota;

import sdk.core.internal.storage.TimeThresholds;
import sdk.client.core.SdkFacade;

public class DefaultStalenessPolicy implements StalenessPolicy {

    @Override
    public boolean isStale(long age, int failCount, int successCount) {
        boolean isCacheExpired = true;

        // While isRecent holds, the window grows with successCount: zero successes is always
        // stale, one allows 5 minutes, two allow 15, and three or more allow 120. From two
        // successes on, any failure caps the window at 5 minutes; for example, two successes, no
        // failures and an age of 10 minutes is fresh.
        if (TimeThresholds.isRecent(SdkFacade.getContext())) {
            if (successCount == 0) {
                isCacheExpired = true;
            } else if (successCount == 1) {
                isCacheExpired = age < 0 || age > 5 * 60 * 1000L;
            } else if (successCount == 2) {
                if (failCount == 0) {
                    isCacheExpired = age < 0 || age > 15 * 60 * 1000L;
                } else {
                    isCacheExpired = age < 0 || age > 5 * 60 * 1000L;
                }
            } else {
                if (failCount == 0) {
                    isCacheExpired = age < 0 || age > 120 * 60 * 1000L;
                } else {
                    isCacheExpired = age < 0 || age > 5 * 60 * 1000L;
                }
            }

        } else {

            // Outside that period only failures matter: 120 minutes with none, 5 minutes with any.
            if (failCount == 0) {
                isCacheExpired = age < 0 || age > 120 * 60 * 1000L;
            } else {
                isCacheExpired = age < 0 || age > 5 * 60 * 1000L;
            }
        }

        return isCacheExpired;
    }
}
