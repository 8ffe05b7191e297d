package org.zeus;

import java.io.IOException;

/** The server answered with an HTTP error status. */
public class ZeusHttpException extends IOException {
    /**
     * Only the message says which status was returned.
     */
    public ZeusHttpException(String message) {
        super(message);
    }
}
