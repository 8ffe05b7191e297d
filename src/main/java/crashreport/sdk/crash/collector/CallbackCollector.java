package crashreport.sdk.crash.collector;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

import crashreport.sdk.crash.CrashCallback;

public class CallbackCollector extends BaseCollector {
    public CrashCallback callback;

    @Override
    public BaseCollector.InterceptorResult intercept(Thread thread, Throwable ex) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        CrashCallback callback = this.callback;
        if (callback != null && callback.intercept(thread, ex)) {
            // A true result from the callback makes the framework skip this crash. A null callback
            // always continues.
            return InterceptorResult.SKIP;
        }
        return InterceptorResult.CONTINUE;
    }

    @Override
    public void collect(HeraStore store, Thread thread, Throwable ex) {
        CrashCallback callback = this.callback;
        if (callback != null) {
            callback.onCrash();
        }
    }
}
