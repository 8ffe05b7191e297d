package org.n.account.core.exception;

/**
 * Thrown when a login type is not in the allowed list of the login config.
 */
public class NotAllowLoginException extends Exception {

    /**
     * The login type that was refused.
     */
    public final int loginType;

    public NotAllowLoginException(int loginType, String message) {
        super(message);
        this.loginType = loginType;
    }
}
