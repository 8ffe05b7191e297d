/*
 * An exception that carries an integer error code and a message in its own mutable fields, which
 * toString joins between fixed text. The message is never passed to a superclass constructor, so
 * Throwable.getMessage() stays null; callers read getErrorMessage() instead.
 */
package org.n.account.equity.request;

import kotlin.jvm.internal.Intrinsics;

import app.mobile.core.main.util.ByteStrings;

public final class DataException extends Exception {
    public int errorCode;
    public String errorMessage;

    /**
     * errorCode stays 0 when this constructor is used alone.
     */
    public DataException(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, ByteStrings.decode(new byte[]{}, new byte[]{}));
        this.errorMessage = errorMessage;
    }

    public DataException(int errorCode, String errorMessage) {
        this(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, ByteStrings.decode(new byte[]{}, new byte[]{}));
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        // Joins fixed pieces around the code and the message; for example, code 404 with message x
        // yields 404 and then x, in that order.
        return ByteStrings.decode(new byte[]{}, new byte[]{}) + this.errorCode + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.errorMessage + ByteStrings.decode(new byte[]{}, new byte[]{});
    }
}
