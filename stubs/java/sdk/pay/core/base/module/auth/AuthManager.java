package sdk.pay.core.base.module.auth;

/** Stand-in for the pay SDK's authorisation flag (see PayClient): it only keeps what it is told. */
public final class AuthManager {

    private static volatile boolean authorized;

    private AuthManager() {
    }

    public static void setAuthorized(boolean value) {
        authorized = value;
    }

    public static boolean isAuthorized() {
        return authorized;
    }
}
