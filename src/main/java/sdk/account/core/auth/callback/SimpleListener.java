package sdk.account.core.auth.callback;

import android.content.Context;

/**
 * Hears the account server's error answers: the status code and message that a parser got.
 */
public interface SimpleListener {

    /**
     * Gets a context along with the server's status code and message.
     */
    void onEvent(Context context, int code, String message);
}
