/*
 * Receives an action's outcome as an integer code with a result bundle.
 */
package sdk.account.core.auth.login;

import android.os.Bundle;

public interface ActionCallback {

    void onResult(int code, Bundle bundle);
}
