/*
 * A callback that receives a result code and a Bundle of result data.
 */
package sdk.account.core.auth.callback;

import android.os.Bundle;

public interface TokenListener {

    void onResult(int code, Bundle resultBundle);
}
