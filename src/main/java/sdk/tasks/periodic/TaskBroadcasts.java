/*
 * Builds app-local broadcasts that report how a periodic task went. sendStatus carries the enabled
 * flag, the request's force flag, a count, a result code and an elapsed time. sendResult carries
 * an ApiResult's code, its HTTP status and whether its data is non-negative. Both limit delivery
 * to the sender's own package and swallow any Throwable from sendBroadcast, so a failed report
 * never reaches the caller.
 */
package sdk.tasks.periodic;

import android.content.Context;
import android.content.Intent;

import draralin.Snm.ApiResult;
import sdk.tasks.periodic.base.PeriodicTask;

import app.mobile.core.main.util.ByteStrings;

@Deprecated
public class TaskBroadcasts {
    public static final String ACTION = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_CODE = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_COUNT = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_ENABLED = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_KEY = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_TIME = ByteStrings.decode(new byte[]{}, new byte[]{});


    public static void sendStatus(Context context, PeriodicTask.Params repo, int count, boolean enabled, int resultCode, long durationMs) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(EXTRA_ENABLED, enabled);
        // The wrapped request's force flag goes under EXTRA_KEY, so repo and its request must be
        // non-null or this line throws a NullPointerException.
        intent.putExtra(EXTRA_KEY, repo.request.force);
        intent.putExtra(EXTRA_COUNT, count);
        intent.putExtra(EXTRA_CODE, resultCode);
        intent.putExtra(EXTRA_TIME, durationMs);

        // Setting the package keeps receivers in other apps from getting the intent.
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Throwable ignored) {
        }
    }

    public static void sendResult(Context context, ApiResult<Integer> result) {
        Intent intent = new Intent(ByteStrings.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), result.code);
        intent.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), result.httpStatus);

        // The flag is true only when data is present and at least zero. Null data yields false
        // rather than an unboxing exception; for example, data 0 gives true and data -1 gives
        // false.
        intent.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}),
                result.data != null && result.data >= 0);

        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Throwable ignored) {
        }
    }


}
