package hotpatch;

import android.app.Application;
import android.content.Intent;

import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

/**
 * Keeps the Application and the loader's result intent that Tinker hands the ApplicationLike, and logs
 * the loader's result code once.
 */
public final class TinkerCore {

    private static final String TAG = "Tinker.TinkerCore";

    public static Application application;
    public static Intent resultIntent;

    public static synchronized void initTinker(Application app, Intent tinkerResultIntent) {
        // Only the first call is kept; later calls, whatever intent they carry, are ignored.
        if (application != null) {
            return;
        }
        application = app;
        resultIntent = tinkerResultIntent;
        // The result code is logged only when the loader handed an intent.
        if (tinkerResultIntent != null) {
            TinkerLog.i(TAG, "load result code: %d", ShareIntentUtil.getIntentReturnCode(tinkerResultIntent));
        }
    }
}
