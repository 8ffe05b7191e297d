/*
 * Unchecked exception pairing a message with a required cause.
 */
package trade.raptor.matrix.base.util;

import kotlin.jvm.internal.Intrinsics;

import app.mobile.core.main.util.ByteStrings;

public final class InitializeException extends RuntimeException {

    public InitializeException(String msg, Throwable cause) {
        super(msg, cause);
        // A null cause throws here, after the superclass constructor has already run.
        Intrinsics.checkNotNullParameter(cause, ByteStrings.text(new byte[]{}, new byte[]{}));
    }

}
