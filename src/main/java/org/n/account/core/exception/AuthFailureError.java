package org.n.account.core.exception;

/**
 * Thrown when a request can't be signed with the stored account.
 */
public class AuthFailureError extends Exception {

    /**
     * Only a message is kept; no cause.
     */
    public AuthFailureError(String message) {
        super(message);
    }
}
