package org.n.account.net;

/**
 * A failed account request: the server's status code (or a local one, -41xx) and its message.
 */
public class NetException extends Exception {

    /**
     * Negative codes like -4101 are local; all others come from the server.
     */
    public final int errorCode;

    public NetException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
