package hotpatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.tinker.entry.ApplicationLike;

/**
 * Holds the installed ApplicationLike and the main-thread handler of the hot-patch service.
 * Message {@link #MSG_CHECK_PATCH} looks for a patch waiting in the inbox ({@link PatchLoadTask}).
 */
public final class AppHolder implements TinkerService {

    public static final int MSG_CHECK_PATCH = 1;

    public ApplicationLike applicationLike;

    /**
     * Bound to the main looper, so PatchLoadTask always runs on the main thread, one message at a
     * time.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_CHECK_PATCH) {
                new PatchLoadTask().run();
                return true;
            }
            // Any other message code is left unhandled.
            return false;
        }
    });

    /**
     * The instance is created the first time Holder is used.
     */
    public static final class Holder {
        public static final AppHolder INSTANCE = new AppHolder();
    }
}
