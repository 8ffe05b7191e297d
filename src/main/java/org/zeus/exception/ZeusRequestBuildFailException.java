package org.zeus.exception;

import java.io.IOException;

/** A request body could not be built. */
public class ZeusRequestBuildFailException extends IOException {
    /**
     * An IOException, so callers catching IOException also catch this.
     */
    public ZeusRequestBuildFailException(String message) {
        super(message);
    }
}
