/*
 * Receives a result code and error text along with the context.
 */
package sdk.account.core.auth.login;

import android.content.Context;

public interface ResultHandler {

    void onResult(Context activity, int resultCode, String error);
}
