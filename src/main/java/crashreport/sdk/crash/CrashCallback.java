/*
 * Callback that can veto handling of a crash, or observe one.
 */
package crashreport.sdk.crash;

public interface CrashCallback {
    void onCrash();

    boolean intercept(Thread thread, Throwable throwable);
}
