/*
 * Checked exception that carries an integer error code and a message in its own public fields,
 * with setters so either can change after construction.
 */
package trade.intelligence.scanning.matrix.payment.net;

import android.util.Log;

import app.mobile.core.main.util.ByteStrings;

public final class DataException extends Exception {
    public int errorCode;
    public String errorMessage;

    public DataException(int i, String str) {
        this(str);
        this.errorCode = i;
    }

    /**
     * super() gets no message, so Throwable.getMessage returns null and the text lives only in
     * errorMessage; errorCode stays 0 unless the two-argument constructor sets it.
     */
    public DataException(String errorMessage) {
        super();

        this.errorMessage = errorMessage;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Logs the code and message at error level, wrapped in decoded label strings.
     */
    public final void print() {
        Log.e(ByteStrings.decode(new byte[] {},
            new byte[] {}),
        ByteStrings.decode(new byte[] {}, new byte[] {})
            + this.errorCode + ByteStrings.decode(new byte[] {}, new byte[] {}) + this.errorMessage + "]");
    }

    public final void setErrorCode(int i) {
        this.errorCode = i;
    }

    public final void setErrorMessage(String str) {
        this.errorMessage = str;
    }
}
