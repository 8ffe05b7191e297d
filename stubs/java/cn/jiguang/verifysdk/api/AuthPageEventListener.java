package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification's login page event listener (see JVerificationInterface).
 */
public abstract class AuthPageEventListener {

    public abstract void onEvent(int cmd, String message);
}
