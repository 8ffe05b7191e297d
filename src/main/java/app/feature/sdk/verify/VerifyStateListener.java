/*
 * Callback contract that VerifyStateHolder.setState invokes with each new state, on the thread
 * that set it.
 */
package app.feature.sdk.verify;

public interface VerifyStateListener {

    public
    void onStateChanged(VerifyState failReason);

}
